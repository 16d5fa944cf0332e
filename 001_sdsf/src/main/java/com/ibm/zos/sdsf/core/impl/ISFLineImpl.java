/*
 * Represents one row of SDSF line data, created for the LI command, with the DEVNAME column set as
 * the field that supplies the row's token. Each action method turns a short action code into an
 * action string with buildAction, runs it through doAction and returns that method's int code
 * unchanged. The no-list overloads pass a null list, and what a null list means is left to
 * buildAction. get() asks a fresh ISFLineController for the row, using this object as the primary
 * base and its command. toString joins the jname, jobid and pid values.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFLine;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation object class represents a row from a request for line data.
 * <p>
 * See {@link ISFLine} or full definition of fields for a SDSF row of data.
 * 
 * 
 * @see ISFLine
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFLineImpl extends ISFBaseImpl implements ISFLine {

	/**
	 * The SDSF command associated with the record.
	 */
	protected static final String LI_COMMAND = "LI";
	
	// Trace vars.
	private static final String PNAME = ISFLineImpl.class.getPackage().getName();
	private static final String CNAME = ISFLineImpl.class.getName();
	/**
	 * The logger is looked up by package name, so every class that asks for that name writes
	 * through this same Logger instance.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);
	
	
	// Determines which field in a SDSF row is this object's token.
	private static final String FIXED_FIELD_COLUMN_NAME ="DEVNAME";

	
	
	/**
	 * Constructs a LineImpl.
	 */
	public ISFLineImpl() {
		super();
		// The fixed-field column must be set here, before any token is read, because it decides
		// which field in a returned row becomes this object's token.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// The command stored here is the one get() later hands to the controller as its primary
		// command.
		setSDSFCommand(LI_COMMAND);
	}
	
	

	/*
	 *  Convenience methods to return typical field values.
	 */
	
	public final String getDevName()	{ return getValue("devname"); }
	public final String getStatus() 	{ return getValue("status"); }
	public final String getUnit()		{ return getValue("unit"); }

	
	
	/*
	 * Action commands.
	 */
	
	public final int cancel() {
		// Delegates with a null list, so the single-row and list forms share one code path.
		return cancel(null);
	}
	public final int cancel(List<ISFLine> lines) {
		// Tracing is guarded by a FINER check, so entering and exiting records are only built when
		// that level is enabled.
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "cancel");
	    }
		// The list, when given, goes into buildAction together with the code, so one action string
		// can cover several lines at once.
		final String action = buildAction("C", lines);
		// The int from doAction is returned to the caller as is; no exception is thrown here for a
		// nonzero value.
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "cancel", rc);
	    }
		return rc;
	}
	
	
	
	public final int display() {
		return display(false);
	}
	public final int display(boolean dumpLines) {
		return display(dumpLines, null);
	}
	public final int display(List<ISFLine> lines) {
		return display(false, lines);
	}
	public final int display(boolean dumpLines, List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "display", dumpLines);
	    }
		// The flag picks the code, so display(true) builds its action from "DL" and display(false)
		// builds it from "D".
		final String action = buildAction(dumpLines ? "DL" : "D" , lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "display", rc);
	    }
		return rc;
	}
	
	
	public final int displayErrors() {
		return displayErrors(null);
	}
	public final int displayErrors(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "displayErrors");
	    }
		// Uses the code "DE"; otherwise the steps are the same as for display.
		final String action = buildAction("DE", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "displayErrors", rc);
	    }
		return rc;
	}
	
	
	public final int displayStatus() {
		return displayStatus(null);
	}
	public final int displayStatus(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "displayStatus");
	    }
		final String action = buildAction("DS", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "displayStatus", rc);
	    }
		return rc;
	}
	
	
	public final int fail(boolean dumpLines) {
		return fail(dumpLines, null);
	}
	public final int fail(boolean dumpLines, List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "fail", dumpLines);
	    }
		// With dumpLines set the code is "LD", and without it the code is "L".
		final String action = buildAction(dumpLines ? "LD" : "L" , lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "fail", rc);
	    }
		return rc;
	}
	
	
	public final int interrupt() {
		return interrupt(null);
	}
	public final int interrupt(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "interrupt");
	    }
		// Builds its action from the code "I" and runs it the same way as the other actions.
		final String action = buildAction("I", lines);
		final int rc = doAction(action);
		trc.exiting(CNAME, "interrupt", rc);
		return rc;
	}
	
	
	public final int quiesce() {
		return quiesce(null);
	}
	public final int quiesce(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "quiesce");
	    }
		final String action = buildAction("Q", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "quiesce", rc);
	    }
		return rc;
	}
	
	
	public final int restart() {
		return restart(null);
	}
	public final int restart(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "restart");
	    }
		// Restart uses the code "E".
		final String action = buildAction("E", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "restart", rc);
	    }
		return rc;
	}

	
	public final int start() {
		return start(null);
	}
	public final int start(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "start");
	    }
		final String action = buildAction("S", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "start", rc);
	    }
		return rc;
	}

	
	public final int startLine(boolean addLine) {
		return startLine(addLine, null);
	}
	public final int startLine(boolean addLine, List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "startLine", addLine);
	    }
		// addLine true gives "SL" and false gives "SNL"; both go through the same buildAction and
		// doAction steps.
		final String action = buildAction(addLine ? "SL" : "SNL", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "startLine", rc);
	    }
		return rc;
	}
	
	
    public final int startReceive(boolean startReceive) {
    	return startReceive(startReceive, null);
    }
    public final int startReceive(boolean startReceive, List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "startReceive", startReceive);
	    }
		// The parameter shadows the method name; true yields "SR" and false yields "SNR".
		final String action = buildAction(startReceive ? "SR" : "SNR", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "startReceive", rc);
	    }
		return rc;
	}
	
    public final int startRJP() {
    	return startRJP(null);
    }
    public final int startRJP(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "startRJP");
	    }
		// The RJP start uses the four-letter code "SRJP", and startNetworking below uses "SN".
		final String action = buildAction("SRJP", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "startRJP", rc);
	    }
		return rc;
	}
    
  	public final int startNetworking() {
  		return startNetworking(null);
  	}	
	public final int startNetworking(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "startNetworking");
	    }
		final String action = buildAction("SN", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "startNetworking", rc);
	    }
		return rc;
	}
	
	
	public final int stop() {
		return stop(null);
	}
	public final int stop(List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "stop");
	    }
		// Stop uses the code "P", not "S", which start already uses.
		final String action = buildAction("P", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "stop", rc);
	    }
		return rc;
	}
	
	
	public final int vary(boolean enable) {
		return vary(enable, null);
	}
	public final int vary(boolean enable, List<ISFLine> lines) {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "vary", enable);
	    }
		// enable true builds "V" and false builds "VF".
		final String action = buildAction(enable ? "V" : "VF", lines);
		final int rc = doAction(action);
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "vary", rc);
	    }
		return rc;
	}
	
	
	
	/*
	 *  Refresh the line.
	 */
	
	public final ISFLine get() {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "get");
	    }
		// Each call builds its own controller, so no controller state carries over between
		// refreshes.
		final ISFLineController cntlr = new ISFLineController();
		cntlr.setPrimaryBase(this);
		cntlr.setPrimaryCommand(getSDSFCommand());
		// The result is whatever object the controller returns for this object's runner; this
		// method's own code does not copy the result into this instance.
		ISFLine slim = cntlr.get(getRunner());
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "get");
	    }		
		return slim;
	}
	
	
	
	@Override
	public final String toString() {
		final StringBuilder b = new StringBuilder();
		appendToString(b, "jname");
		appendToString(b, "jobid"); 
		appendToString(b, "pid");
		// Trims the last character of the built text; the length check stops deleteCharAt from
		// throwing on an empty builder when none of the three values were appended.
		if (b.length() > 0) b.deleteCharAt(b.length()-1);
		return b.toString();
	}

	
	
}
