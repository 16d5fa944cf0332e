/*
 * Wraps one alert row returned by the RMA panel and sends monitor actions against it. The type
 * getter reads the lowercase key from the column map attached by
 * ISFResourceMonitorAlertController. Each monitor method passes a fixed action string and the
 * optional list to the inherited buildAction and returns doAction's return code unchanged. get()
 * hands this object to a new ISFResourceMonitorAlertController, which issues ISFGET RMA with this
 * object's token; although that controller's getData accepts return codes up to 4 as an empty
 * list, its get returns null on any nonzero code.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFResourceMonitorAlert;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation class for the ISFResourceMonitorAlert interface
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE COMPANY " +
           "5650-ZOS " + 
           "Copyright Example Company 2010, 2019. " +
           "Copyright Sample Vendor 2015, 2019. " +
           "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY " +
           "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE COMPANY.")
public class ISFResourceMonitorAlertImpl extends ISFBaseImpl implements ISFResourceMonitorAlert  {
	private static final String PNAME = ISFResourceMonitorAlertImpl.class.getPackage().getName();
	private static final String CNAME = ISFResourceMonitorAlertImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Protected so ISFResourceMonitorAlertController can use it when building its ISFEXEC request;
	 * get() reads the same value back through getSDSFCommand.
	 */
	protected static final String RMA_COMMAND = "RMA";
	private static final String FIXED_FIELD_COLUMN_NAME = "TYPE";
	
	/**
	 * Constructor for the ISFResourceMonitorAlertImpl
	 *
	 */
	public ISFResourceMonitorAlertImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// Set at construction, before get() reads it back to name the panel in the ISFGET request.
		setSDSFCommand(RMA_COMMAND);
	}

	@Override
	public final String getType()
	{
		return getValue("type");
	}

	@Override
	public final int monitor() {
		// Passes a null list, the same value every shorter monitor overload passes.
		return monitor(null);
	}
	
	@Override
	public final int monitor(List<ISFResourceMonitorAlert> jobList) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "monitor");
		}	
		// The bare J string carries no suffix; the other monitor methods add one letter to it, D,
		// H, J or S.
		int rc = doAction(buildAction("J", jobList));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "monitor", rc);
		}
		return rc;
	}
	
	@Override
	public final int monitorDetails() {
		return monitorDetails(null);
	}

	@Override
	public final int monitorDetails(List<ISFResourceMonitorAlert> jobList) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "monitorDetails");
		}		
		int rc =  doAction(buildAction("JD", jobList));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "monitorDetails", rc);
		}	
		return rc;
	}
	
	@Override
	public final int monitorHistory() {
		return monitorHistory(null);
	}

	@Override
	public final int monitorHistory(List<ISFResourceMonitorAlert> jobList) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "monitorHistory");
		}		
		int rc =  doAction(buildAction("JH", jobList));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "monitorHistory", rc);
		}	
		return rc;
	}
	
	@Override
	public final int monitorState() {
		return monitorState(null);
	}

	@Override
	public final int monitorState(List<ISFResourceMonitorAlert> jobList) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "monitorState");
		}		
		int rc =  doAction(buildAction("JJ", jobList));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "monitorState", rc);
		}	
		return rc;
	}
	@Override
	public final int monitorStatus() {
		return monitorStatus(null);
	}

	@Override
	public final int monitorStatus(List<ISFResourceMonitorAlert> jobList) {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "monitorStatus");
		}		
		int rc =  doAction(buildAction("JS", jobList));
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "monitorStatus", rc);
		}	
		return rc;
	}

	@Override
	public final ISFResourceMonitorAlert get() {
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "get");
		}		
		// A new controller is made on each call, with this object as the primary base so its token
		// and command go into the ISFGET string.
		ISFResourceMonitorAlertController rdrController = new ISFResourceMonitorAlertController();
		rdrController.setPrimaryBase(this);
		rdrController.setPrimaryCommand(getSDSFCommand());    
		// Null when the return code is nonzero or the result is not exactly one row; the result is
		// a new object, not this one refreshed.
		ISFResourceMonitorAlert rdr = rdrController.get(getRunner());
		
		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "get");
		}	

		return rdr;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// The type comes first, then the four message lines in order; the trailing separator is
		// dropped below only when something was appended.
		appendToString(sb, "type");
		appendToString(sb, "msgline1");
		appendToString(sb, "msgline2");
		appendToString(sb, "msgline3");
		appendToString(sb, "msgline4");
		/* remove trailing separator */
		if (sb.length() > 0) { sb.deleteCharAt(sb.length() - 1);}
		return sb.toString();
	}
}
