/*
 * Represents one health check row, keyed by its NAME column, and runs SDSF actions against it.
 * Each action method hands a fixed action code, sometimes chosen by the all flag, plus an optional
 * list of other checks, to buildAction. It runs the result with doAction and returns that int
 * return code. The no-list overloads delegate with a null list. get and getHealthCheckHistory
 * instead build a controller, give it this object and its SDSF command, and run it on this
 * object's runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFHealthCheck;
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
 * ISFHealthCheck API Class
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFHealthCheckImpl extends ISFBaseImpl implements ISFHealthCheck {
	/**
	 * Trace records go to the package-named logger; CNAME tags each entering and exiting record
	 * with this class.
	 */
	private static final String PNAME = ISFHealthCheckImpl.class.getPackage().getName();
	private static final String CNAME = ISFHealthCheckImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * ISFHealthCheckController.getData places this after ISFEXEC to list every check, and the
	 * constructor stores it as each instance's SDSF command.
	 */
	protected static final String CK_COMMAND = "CK ALL";

	/**
	 * Passed to setFixedFieldColumnName; the same column is read in lower case as "name" by
	 * getName and toString.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME="NAME";
	
	public ISFHealthCheckImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get and getHealthCheckHistory pass getSDSFCommand to their controllers; here each new
		// instance is set to CK ALL.
		setSDSFCommand(CK_COMMAND);
	}

	// Attribute Queries
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getName() {
		return getValue("name");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getOwner() {
		return getValue("owner");
	}

	// Actions
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int activate() {
		return activate(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int activate(List<ISFHealthCheck> list) {
		// The isLoggable guard avoids the trace call, and any boxing of arguments, when FINER
		// tracing is off.
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "activate");

		// A is the activate action code.
		int rc=doAction(buildAction("A", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "activate", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int browse() {
		return browse(null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int browse(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "browse");

		int rc=doAction(buildAction("S", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "browse", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int display(boolean all) {
		return display(all, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int display(boolean all, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "display", Boolean.valueOf(all));
 
		// all set to true sends DL; false sends D.
		int rc=doAction(buildAction((all) ? "DL" : "D", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "display", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayDiag() {
		return displayDiag(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayDiag(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "displayDiag");
 
		// DD is the diagnostic display code.
		int rc=doAction(buildAction("DD", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "displayDiag", Integer.valueOf(rc));
		return rc;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayPolicies(boolean all) {
		return displayPolicies(all, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayPolicies(boolean all, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "displayPolicy", Boolean.valueOf(all));
 
		// DPO when all is true, DP otherwise; both write their trace records under the name
		// displayPolicy.
		int rc=doAction(buildAction((all) ? "DPO" : "DP", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "displayPolicy", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayStatus() {
		return displayStatus(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int displayStatus(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "displayStatus");
 
		// DS is the status display code.
		int rc=doAction(buildAction("DS", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "displayStatus", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int refresh() {
		return refresh(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int refresh(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "refresh");
 
		// E is the refresh action code.
		int rc=doAction(buildAction("E", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "refresh", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int deactivate() {
		return deactivate(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int deactivate(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "deactivate");

		// H is the deactivate action code.
		int rc=doAction(buildAction("H", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "deactivate", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * Runs the L action on this health check.
	 */
	public final int list() {
		return list(null);
	}
	
	/**
	 * Runs the L action on this health check and the given list.
	 */
	public final int list(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "list");

		// L is the list action code.
		int rc=doAction(buildAction("L", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "list", Integer.valueOf(rc));
		return rc;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int delete(boolean all) {
		return delete(all, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int delete(boolean all, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "delete", Boolean.valueOf(all));
 
		// all set to true sends PF; false sends P.
		int rc=doAction(buildAction((all) ? "PF" : "P", list));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "delete", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int print(ISFPrintSysoutSettings settings) {
		// Defaults all to true, so XSC is sent rather than XS.
		return print(true, settings, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int print(boolean all, ISFPrintSysoutSettings settings, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "print", Boolean.valueOf(all));
 
		// all picks XSC or XS; the array holds the request settings first and then the caller's
		// print settings, so both go with the single action.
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
	public final int printDataset(boolean all, ISFPrintDatasetSettings settings, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "printDataset", Boolean.valueOf(all));
 
		// XDC when all is true, XD otherwise, with the dataset settings second.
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
	public final int printFile(boolean all, ISFPrintFileSettings settings, List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "printFile", Boolean.valueOf(all));
 
		// XFC when all is true, XF otherwise, with the file settings second.
		int rc=doAction(buildAction((all) ? "XFC" : "XF", list),
				new ISFSettings[]{getRequestSettings(), settings});
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "printFile", Integer.valueOf(rc));
		return rc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int run() {
		return run(null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int run(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "run");

		// R is the run action code.
		int rc=doAction(buildAction("R", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "run", Integer.valueOf(rc));
		return rc;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int removeCategories() {
		return removeCategories(null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int removeCategories(List<ISFHealthCheck> list) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "removeCategories");

		// U is the action code for removing categories.
		int rc=doAction(buildAction("U", list));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "removeCategories", Integer.valueOf(rc));
		return rc;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final List<ISFHealthCheckArchive> getHealthCheckHistory() throws ISFException {
		// A new archive controller on each call takes this check as primary base and its SDSF
		// command, so the history is tied to this check.
		ISFHealthCheckArchiveController controller=new ISFHealthCheckArchiveController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());

		// An ISFException from getData is not caught and reaches the caller.
		return controller.getData(getRunner());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final ISFHealthCheck get() {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");

		// The controller builds an ISFGET command from the primary command, this object's token in
		// quotes and the request settings. It then invokes SDSF and parses the returned rows.
		// terminateSDSF runs whether or not the call succeeded.
		ISFHealthCheckController controller=new ISFHealthCheckController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());

		// Null when SDSF returns a non-zero code or not exactly one row comes back; unlike
		// getData, a failed lookup throws no exception here.
		final ISFHealthCheck obj=controller.get(getRunner());

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get");
		return obj;
	}
	

	// Object methods

	/**
	 * The toString method returns the List:Name, Owner, State, Status.  The details for 
	 * a specific Health Check can be returned by calling the GET method for the individual
	 * health check.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final String toString() {
		final StringBuilder sb=new StringBuilder();
		// Fields are appended in the order name, owner, state, status.
		appendToString(sb, "name");
		appendToString(sb, "owner");
		appendToString(sb, "state");
		appendToString(sb, "status");
		// The length check keeps deleteCharAt from receiving -1 when nothing was appended.
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
}
