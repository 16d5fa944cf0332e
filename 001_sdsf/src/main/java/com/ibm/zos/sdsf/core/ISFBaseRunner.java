package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * The <code>ISFBaseRunner</code> class is the parent of all of the domain
 * specific runner classes for requests performed through batch SDSF. The class
 * holds the settings and results information for a specific request sent
 * through the underlying back-end server (SDSF).
 * </p>
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public class ISFBaseRunner {
	/**
	 * The fully qualified name of this package.
	 */
	private static final String PNAME = ISFBaseRunner.class.getPackage()
			.getName();
	/**
	 * The fully qualified name of this class.
	 */
	private static final String CNAME = ISFBaseRunner.class.getName();

	/**
	 * The logger for this class.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * The settings for this request.
	 */
	private ISFRequestSettings settings_;

	/**
	 * The results for this request.
	 */
	private ISFRequestResults results_ = new ISFRequestResults();

	/**
	 * Creates an ISFBaseRunner object with default settings.
	 */
	public ISFBaseRunner() {
		// Routes through the null branch of setRequestSettings. With no settings present yet, that
		// branch creates default settings.
		this(null);
	}

	/**
	 * Creates an ISFBaseRunner object with the specified settings.
	 * 
	 * @param settings
	 *            The settings for this request.
	 */
	public ISFBaseRunner(ISFRequestSettings settings) {
		super();
		// All construction paths pass through here, so settings_ is non-null once the object
		// exists.
		setRequestSettings(settings);
	}

	/**
	 * Returns the settings for this request.
	 * 
	 * @return The settings for this request.
	 */
	public final ISFRequestSettings getRequestSettings() {
		return settings_;
	}

	/**
	 * Sets the settings for this request. A null argument resets the existing
	 * settings, or creates default settings if there are none yet.
	 * 
	 * @param settings
	 *            The settings for this request.
	 */
	public final void setRequestSettings(ISFRequestSettings settings) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "setRequestSettings", settings);
		}
		// A non-null argument replaces the settings object outright. The runner then shares that
		// instance with the caller, so later changes the caller makes are seen here.
		if (settings != null) {
			settings_ = settings;
		} else if (getRequestSettings() == null) {
			settings_ = new ISFRequestSettings();
		} else {
			// Null with existing settings resets them in place rather than swapping in a new
			// object. Any other holder of that instance sees the reset too.
			getRequestSettings().reset();
		}
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "setRequestSettings");
		}
	}

	/**
	 * Resets the settings for this request.
	 */
	public final void removeRequestSettings() {
		// Resets in place and never sets the field to null. getRequestSettings therefore keeps
		// returning the same object.
		if (getRequestSettings() != null) {
			getRequestSettings().reset();
		}
	}

	/**
	 * Runs the request and returns its rows. Each domain specific runner
	 * overrides this; a runner without a panel has no rows to return.
	 * 
	 * @return The rows of the request.
	 * @throws ISFException
	 *             If the request fails.
	 */
	public List<? extends ISFBase> exec() throws ISFException {
		throw new UnsupportedOperationException(CNAME + ".exec");
	}

	/**
	 * Returns the results bucket for this request runner.
	 * 
	 * @return The results bucket for this request runner.
	 */
	public final ISFRequestResults getRequestResults() {
		return results_;
	}

	/**
	 * Returns the string representation of the batch SDSF Rexx request settings
	 * and the batch SDSF Rexx request response results.
	 * 
	 * @return The string representation of the batch SDSF Rexx request settings
	 *         and the batch SDSF Rexx request response results.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getRequestSettings());
		// Appending a settings object, or even null as "null", always adds text. In practice the
		// comma is therefore always written before the results.
		if (sb.length() > 0) {
			sb.append(",");
		}
		sb.append(getRequestResults());
		return sb.toString();
	}

	/**
	 * Returns a verbose string representation of the batch SDSF Rexx request
	 * settings and the batch SDSF Rexx request response results, followed by
	 * the result messages, if any.
	 * 
	 * @return The verbose string representation of the batch SDSF Rexx request
	 *         settings and the batch SDSF Rexx request response results.
	 */
	public final String toVerboseString() {
		StringBuilder sb = new StringBuilder();
		sb.append(toString());
		// The message list is appended only when it is non-empty. With no messages, the output is
		// identical to toString.
		if (results_.getMessageList().size() > 0) {
			sb.append(",");
			sb.append(Arrays.toString(results_.getMessageList().toArray()));
		}
		return sb.toString();
	}

}
