/*
 * Wraps one row of a health check's history, whose fixed column is COUNT. getCount reads the count
 * value. browse and the three print forms each turn an action code, plus an optional list of other
 * archive rows, into an action with buildAction. They run it with doAction and return its return
 * code unchanged. get rebuilds a copy of this row through a new controller that is given this
 * object and its SDSF command.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFHealthCheckArchive;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFPrintSysoutSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ISFHealthCheckArchive API Class
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFHealthCheckArchiveImpl extends ISFBaseImpl implements ISFHealthCheckArchive {
	/**
	 * Trace records go to a logger named after the package, not the class; CNAME tags each
	 * entering and exiting record with this class.
	 */
	private static final String PNAME = ISFHealthCheckArchiveImpl.class.getPackage().getName();
	private static final String CNAME = ISFHealthCheckArchiveImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Passed to setFixedFieldColumnName in the constructor; the same column is read in lower case
	 * as "count" by getCount and toString.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME="COUNT";
	
	public ISFHealthCheckArchiveImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
	}

	// Attribute Queries
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getCount() {
		return getValue("count");
	}

	// Actions
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int browse() {
		// Same as calling browse with a null list.
		return browse(null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int browse(List<ISFHealthCheckArchive> list) {
		// The isLoggable guard skips the boxing and the call when FINER tracing is off; entering
		// and exiting write at FINER.
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "browse");

		// S is the browse action code.
		int rc=doAction(buildAction("S", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "browse", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int print(ISFPrintSysoutSettings settings) {
		// Defaults all to true, so the XSC code is sent rather than XS.
		return print(true, settings, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int print(boolean all, ISFPrintSysoutSettings settings, List<ISFHealthCheckArchive> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "print", Boolean.valueOf(all));
 
		// all picks the code: true gives XSC, false gives XS; the array puts the request settings
		// first and the caller's print settings second, so both travel with the one action.
		int rc=doAction(buildAction((all) ? "XSC" : "XS", list),
				new ISFSettings[]{getRequestSettings(), settings});
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "print", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int printDataset(ISFPrintDatasetSettings settings) {
		return printDataset(true, settings, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int printDataset(boolean all, ISFPrintDatasetSettings settings, List<ISFHealthCheckArchive> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "printDataset", Boolean.valueOf(all));
 
		// As in print, all picks XDC over XD, with the dataset settings in the second slot.
		int rc=doAction(buildAction((all) ? "XDC" : "XD", list),
				new ISFSettings[]{getRequestSettings(), settings});
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "printDataset", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int printFile(ISFPrintFileSettings settings) {
		return printFile(true, settings, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int printFile(boolean all, ISFPrintFileSettings settings, List<ISFHealthCheckArchive> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "printFile", Boolean.valueOf(all));
 
		// XFC when all is true, XF otherwise.
		int rc=doAction(buildAction((all) ? "XFC" : "XF", list),
				new ISFSettings[]{getRequestSettings(), settings});
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "printFile", Integer.valueOf(rc));
		return rc;
	}

	// Other Methods
	@Override
	public final ISFHealthCheckArchive get() {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");

		// A new controller is made on each call and set up with this object as primary base and
		// its SDSF command; the copy comes from controller.get using this object's runner.
		ISFHealthCheckArchiveController controller=new ISFHealthCheckArchiveController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());

		final ISFHealthCheckArchive obj=controller.get(getRunner());

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get");
		return obj;
	}

	// Object methods

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final String toString() {
		final StringBuilder sb=new StringBuilder();
		appendToString(sb, "count");
		// The length check keeps deleteCharAt from being called with -1 on an empty builder, which
		// would throw StringIndexOutOfBoundsException.
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
}
