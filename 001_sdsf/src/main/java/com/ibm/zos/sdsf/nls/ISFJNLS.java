package com.ibm.zos.sdsf.nls;

import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides functionality for National Language Support (NLS). Each client loads
 * their own resource bundle (property list) as needed. This class uses the
 * resource bundle to return the appropriate message based on the key provided.
 * 
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ExampleCo 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright SampleWorks 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ExampleCo.")
public class ISFJNLS {

	// Define a static logger variable
	private static final String PNAME = ISFJNLS.class.getPackage().getName();
	private static final String CNAME = ISFJNLS.class.getName();
	/**
	 * This logger is named by the class, while the other classes use a package-level logger.
	 */
	private static final Logger trc = Logger.getLogger(CNAME);
	private static final boolean DEBUG = ISFUtil.getDebugMode(PNAME);
	private ResourceBundle bundle_;
	private String bundleName_;

	/**
	 * Constructor for ISFJNLS using the default message bundle
	 */
	public ISFJNLS() {
		// Ensure the default value for the bundle name is fully qualified
		this("com.ibm.zos.sdsf.nls.ISFMessages");
	}

	/**
	 * Constructor for ISFJNLS
	 * 
	 * @param bundleName
	 *            the name of the resource bundle to load.
	 */
	public ISFJNLS(String bundleName) {
		bundleName_ = bundleName;
		try {
			// Uses the default locale; the bundle name must be fully qualified.
			bundle_ = ResourceBundle.getBundle(bundleName_);
			return;
		} catch (MissingResourceException mre) {
			trc.logp(Level.FINER, CNAME, "constructor-1",
					"unable to load bundle_ {0}", bundleName);
			trc.throwing(CNAME, "constructor-1", mre);
			// Failure is logged and then thrown again, so an instance never exists without a
			// bundle.
			throw mre;
		}
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * 
	 * @return String the text.
	 */

	public final String getText(String key) {
		// Casting to Object[] picks the array overload, which skips formatting when no arguments
		// are passed.
		return getText(key, (Object[]) null);
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * @param arg1
	 *            int argument that will be replaced into the message.
	 * 
	 * @return String the message text with substitution applied
	 */

	public final String getText(String key, int arg1) {
		// The value is boxed, so the single-Object overload wraps it in a one-element array.
		return getText(key, Integer.valueOf(arg1));
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * @param arg1
	 *            boolean argument that will be replaced into the message.
	 * 
	 * @return String the message text with substitution applied
	 */

	public final String getText(String key, boolean arg1) {
		return getText(key, Boolean.valueOf(arg1));
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * @param arg1
	 *            byte argument that will be replaced into the message.
	 * 
	 * @return String the message text with substitution applied
	 */

	public final String getText(String key, byte arg1) {
		return getText(key, Byte.valueOf(arg1));
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * @param arg1
	 *            object argument that will be replaced into the message.
	 * 
	 * @return String the message text with substitution applied
	 */

	public final String getText(String key, Object arg1) {
		// Wrapping the value stops a single array argument from being spread over several
		// placeholders.
		Object args[] = new Object[] { arg1 };
		return getText(key, args);
	}

	/**
	 * Returns the text associated with the specified key.
	 * 
	 * @param key
	 *            the key to use to look up the message text.
	 * @param args
	 *            array of objects that will be replaced into the message.
	 * 
	 * @return String the message text with substitution applied
	 */

	public final String getText(String key, Object args[]) {
		String value = null;
		final StringBuffer result = new StringBuffer();

		// The constructor always sets the bundle or throws, so this branch only guards against
		// state set some other way.
		if (bundle_ != null) {
			try {
				result.append(bundle_.getString(key));
			} catch (MissingResourceException mre) {
				if (trc.isLoggable(Level.FINER)) {
					final String[] parms = { key, bundleName_ };
					trc.logp(Level.FINER, CNAME, "getText",
							"nls.i002_unable_to_find_key", parms);
				}
				// A missing key does not fail; the key itself becomes the message, with one
				// placeholder per argument so the values still show, for example key "x" with two
				// args gives "x {0} {1}".
				result.append(key);
				if (args != null) {
					for (int i = 0; i < args.length; i++) {
						result.append(" {");
						result.append(i);
						result.append("}");
					}
				}
			}
		} else {
			IllegalStateException ise = new IllegalStateException(
					"Resource bundle_ not provided");
			trc.throwing(CNAME, "getText", ise);
			throw ise;
		}
		// Only text with arguments goes through MessageFormat, so quotes and braces in a message
		// with no arguments stay literal.
		if (args != null) {
			// MessageFormat treats a single quote as an escape, so a message with arguments needs
			// doubled quotes to show one.
			value = MessageFormat.format(result.toString(), args);
		} else {
			value = result.toString();
		}

		return value;
	}

}
