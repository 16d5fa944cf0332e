/*
 * One row of the OMVS option (BPXO) panel, whose values are read by column name from the map the
 * controller supplies. displayOMVS and nolimit send the action codes DO and NO through buildAction
 * and doAction, either for this row alone or with a list of rows. get reloads the row by its token
 * through an ISFOMVSOptionController bound to this object.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFOMVSOption;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class ISFOMVSOptionImpl.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFOMVSOptionImpl extends ISFBaseImpl implements ISFOMVSOption {

	/**
	 * Also used by ISFOMVSOptionController.getData as the panel command in its ISFEXEC string.
	 */
	protected static final String BPXO_COMMAND = "BPXO";

	private static final String PNAME = ISFOMVSOptionImpl.class.getPackage().getName();
	private static final String CNAME = ISFOMVSOptionImpl.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	/** The Constant FIXED_FIELD_COLUMN_NAME. */
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

	/**
	 * Instantiates a new ISFOMVSOption impl.
	 */
	public ISFOMVSOptionImpl() {
		// Set in the constructor, so every instance has these values, including those created by
		// the controller for each row.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(BPXO_COMMAND);
	}
	
	@Override
	public final String getName() {
		return getValue("name");
	}

	@Override
	public final int displayOMVS() {
		// Passes null for the row list.
		return displayOMVS(null);
	}
	
	@Override
	public final int displayOMVS(List<ISFOMVSOption> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}
		int retcode = doAction(buildAction("DO", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int nolimit() {
		return nolimit(null);
	}
	
	@Override
	public final int nolimit(List<ISFOMVSOption> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "nolimit");
		}
		int retcode = doAction(buildAction("NO", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "nolimit", retcode);
		}
		return retcode;
	}
	
	@Override
	public final ISFOMVSOption get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// A new controller on each call; the result is a separate object, or null if the lookup
		// failed or did not return exactly one row.
		ISFOMVSOptionController oc = new ISFOMVSOptionController();
		oc.setPrimaryBase(this);
		oc.setPrimaryCommand(getSDSFCommand());
		ISFOMVSOption ret = oc.get(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return ret;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		
		appendToString(sb, "name");
		appendToString(sb, "numvalue");
		appendToString(sb, "value");
		appendToString(sb, "sysname");
		
		// The empty check keeps deleteCharAt from throwing on an empty builder; otherwise the last
		// character, taken as the separator left by the final appendToString, is dropped.
		if (sb.length()>0) {
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}
	
}
