/*
 * Wraps one reader row returned by the RDR panel and sends SDSF actions against it. Column getters
 * read values by lowercase key through the inherited getValue, from the column map that
 * ISFReaderController's createInstance attaches. Each action method turns its options or boolean
 * into an action string, passes it with the optional list of readers to the inherited buildAction,
 * and returns doAction's return code unchanged. get() hands this object to a new
 * ISFReaderController, which issues ISFGET RDR with this object's token and returns a single
 * reader or null.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFReader;
import com.ibm.zos.sdsf.core.ISFReaderConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation class for the ISFReader interface
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE COMPANY " +
           "5650-ZOS " + 
           "Copyright Example Company 2010, 2019. " +
           "Copyright Sample Vendor 2015, 2019. " +
           "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY " +
           "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE COMPANY.")
public class ISFReaderImpl extends ISFBaseImpl implements ISFReader  {
	private static final String PNAME = ISFReaderImpl.class.getPackage().getName();
	private static final String CNAME = ISFReaderImpl.class.getName();
	/**
	 * One logger per package name, so every class in the package traces to the same logger; CNAME
	 * tags the entries with this class.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Protected so ISFReaderController, in the same package, can use it when building the ISFEXEC
	 * request that lists readers; get() reaches the same value through getSDSFCommand.
	 */
	protected static final String RDR_COMMAND = "RDR";

	private static final String FIXED_FIELD_COLUMN_NAME = "DEVNAME";

	/**
	 * Constructor for the ISFReaderImpl
	 *
	 */
	public ISFReaderImpl() {
		super();
		// Both settings are made here, before the object is used: get() reads the command back to
		// build its ISFGET request.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(RDR_COMMAND);
	}

	@Override
	public final String getDevName()
	{
		return getValue("devname");
	}

	@Override
	public final String getStatus()
	{
		return getValue("status");
	}

	@Override
	public final String getUnit()
	{
		return getValue("runit");
	}

	@Override
	public final int call() {
		// NONE is not a listed case in the switch below, so it reaches default and this sends
		// plain X with a null list.
		return call(ISFReaderConstants.CallOptions.NONE, null);
	}
	
	@Override
	public final int call(ISFReaderConstants.CallOptions options) {
		return call (options, null);
	}

	@Override
	public final int call(ISFReaderConstants.CallOptions options, List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "call", options);
		}
		// A null options value keeps X. Each listed constant adds its own suffix, and NONE or any
		// unlisted constant reaches default and gives X again; for example PURGE gives XKN.
		String doc_options = "X";
		if ( options != null ) {
			switch( options ) {
			case CARDIMAGE:
				doc_options = "XC";
				break;
			case HOLD:
				doc_options = "XH";
				break;
			case NOHOLD:
				doc_options = "XHN";
				break;
			case ALLOC:
				doc_options = "XK";
				break;
			case PURGE:
				doc_options = "XKN";
				break;
			default:
				doc_options = "X";
			}
		}
		// A nonzero return code is returned to the caller as is; nothing here throws on it.
		int rc =  doAction(buildAction(doc_options, rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "call", rc);
		}		
		return rc;
	}

	@Override
	public final int cancel() {
		// NONE reaches the default branch of the switch, so this sends C, the same string
		// cancel(List) sends.
		return cancel(ISFReaderConstants.CancelOptions.NONE, null);
	}

	@Override
	public final int cancel(List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "cancel");
		}	
		int rc =  doAction(buildAction("C", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "cancel", rc);
		}
		return rc;
	}
	
	@Override
	public final int cancel(ISFReaderConstants.CancelOptions options) {
		return cancel (options, null);
	}
	
	@Override
	public final int cancel(ISFReaderConstants.CancelOptions options, List<ISFReader> rdrs) {
		trc.entering(CNAME, "cancel", options);
		// Adds the same suffixes to C that call adds to X, except there is no CARDIMAGE case; null
		// or an unlisted constant gives C.
		String doc_options = "C";
		if ( options != null ) {
			switch( options ) {
			case HOLD:
				doc_options = "CH";
				break;
			case NOHOLD:
				doc_options = "CHN";
				break;
			case ALLOC:
				doc_options = "CK";
				break;
			case PURGE:
				doc_options = "CKN";
				break;
			default:
				doc_options = "C";
			}
		}
		int rc =  doAction(buildAction(doc_options, rdrs));
		trc.exiting(CNAME, "cancel", rc);
		return rc;
	}

	@Override
	public final int display(boolean longForm) {
		return display(longForm, null);
	}
	
	@Override
	public final int display(boolean longForm, List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "display", longForm);
		}		
		// There is no options enum for display; the boolean alone picks between two fixed action
		// strings.
		int rc =  doAction(buildAction(longForm ? "DL" : "D", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "display", rc);
		}	
		return rc;
	}

	@Override
	public final int fail(boolean longForm) {
		return fail(longForm, null);
	}
	
	@Override
	public final int fail(boolean longForm, List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "fail", longForm);
		}		
		// The long form here is LD, with the letters in the reverse order of display's DL.
		int rc =  doAction(buildAction(longForm ? "LD" : "L", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "fail", rc);
		}	
		return rc;
	}

	@Override
	public final int halt() {
		return halt(null);
	}
	
	@Override
	public final int halt(List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "halt");
		}	
		int rc =  doAction(buildAction("Z", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "halt", rc);
		}	
		return rc;
	}

	@Override
	public final int start() {
		// NONE reaches the default branch, so start() sends S, as start(List) does.
		return start(ISFReaderConstants.StartOptions.NONE, null);
	}

	@Override
	public final int start(List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "start");
		}	
		int rc =  doAction(buildAction("S", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "start", rc);
		}	
		return rc;
	}
	
	@Override
	public final int start(ISFReaderConstants.StartOptions options) {
		return start(options, null);
	}
	
	@Override
	public final int start(ISFReaderConstants.StartOptions options, List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "start", options);
		}	
		String doc_options = "S";
		if ( options != null ) {
			switch( options ) {
			case HOLD:
				doc_options = "SH";
				break;
			case NOHOLD:
				doc_options = "SHN";
				break;
			case ALLOC:
				doc_options = "SK";
				break;
			case PURGE:
				doc_options = "SKN";
				break;
			default:
				doc_options = "S";
			}
		}
		int rc =  doAction(buildAction(doc_options, rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "start", rc);
		}	
		return rc;
	}

	@Override
	public final int stop() {
		return stop(null);
	}
	
	@Override
	public final int stop(List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "stop");
		}	
		int rc =  doAction(buildAction("P", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "stop", rc);
		}	
		return rc;
	}
	
	@Override
	public final int vary(boolean longForm) {
		return vary(longForm, null);
	}

	@Override
	public final int vary(boolean longForm, List<ISFReader> rdrs) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "vary", longForm);
		}	
		int rc =  doAction(buildAction(longForm ? "VF" : "V", rdrs));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "vary", rc);
		}	
		return rc;
	}

	@Override
	public final ISFReader get() {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "get");
		}		
		// A new controller is made on each call; the primary base supplies the token and the
		// primary command the panel name for the ISFGET string, so both setters must run before
		// get.
		ISFReaderController rdrController = new ISFReaderController();
		rdrController.setPrimaryBase(this);
		rdrController.setPrimaryCommand(getSDSFCommand());    
		// Null when SDSF gives a nonzero return code or the result is not exactly one row; the
		// controller ends the SDSF session before returning in every case. The result is a new
		// object, not this one refreshed.
		ISFReader rdr = rdrController.get(getRunner());
		
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "get");
		}	

		return rdr;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		appendToString(sb, "devname");
		appendToString(sb, "status");
		appendToString(sb, "unit");
		/* remove trailing separator */
		if (sb.length() > 0) { sb.deleteCharAt(sb.length() - 1);}
		return sb.toString();
	}
}
