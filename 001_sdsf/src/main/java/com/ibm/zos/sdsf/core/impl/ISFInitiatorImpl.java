/*
 * Represents one initiator row and turns its operations into SDSF requests. The constructor sets
 * the fixed field column and the primary command, which the later calls read back through
 * getSDSFCommand. Each action method picks an action code, passes it with an optional list of
 * further initiators to buildAction, and returns the code from doAction. The no-argument overloads
 * pass null for that list. The job device, DD name, memory and get calls each build a new
 * controller tied to this row and drive it with the row's runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFInitiator;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class implementing the ISFInitiator interface.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP.")
public class ISFInitiatorImpl extends ISFBaseImpl implements ISFInitiator
{
	/**
	 * SDSF initiator command
	 */
	protected static final String INIT_COMMAND = "INIT ALL";

	/**
	 * Package name.
	 */
	private static final String PNAME = 
        ISFInitiatorImpl.class.getPackage().getName();

	/**
	 * Class name.
	 */
	private static final String CNAME = 
		ISFInitiatorImpl.class.getName();

    /**
	 * Trace.
	 */
    private static final Logger trc = Logger.getLogger(PNAME);
	
    /**
     * Fixed field column name
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "INTNAME";

	/**
	 * Constructor
	 */
	public ISFInitiatorImpl()
	{
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);	
		
		// Every controller built below copies this command through getSDSFCommand, so the sub-list
		// and get requests use the same primary command.
		setSDSFCommand(INIT_COMMAND);
	}

	/**
	 * Returns the initiator.
	 * 
	 * @return initiator
	 */
	@Override
	public final String getIntName(){
		return getValue("intname"); 
	}
	
	/**
	 * Returns the status of this initiator.
	 * 
	 * @return Initiator status
	 */
	@Override
	public final String getStatus(){
		return getValue("status");
	}

	@Override
	public final int display(boolean confirm)
	{
		return(display(confirm, null));
	}
	
	@Override
	public final int display(boolean confirm, List <ISFInitiator> parms)
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "display", confirm);
		}
		
        int rc = 0;

        // With confirm true the code is DL, otherwise D; for example, display(true) calls
        // buildAction("DL", null).
        String actionType = confirm?"DL":"D";

        // The code from doAction is returned unchanged, so the initial 0 in rc is always
        // overwritten.
        rc = doAction(buildAction(actionType, parms));
        
        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "display", rc);
		}
        
        return(rc);
	}
	
	@Override
	public final int halt()
	{
		// Forwarding null makes halt() and halt(null) build the same action.
		return(halt(null));
	}
	
	@Override
	public final int halt(List<ISFInitiator> parms)
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "halt");
		}
		
        int rc = 0;
        
        // Z is the code used for halt; unlike display, there is no confirm variant here.
        rc = doAction(buildAction("Z", parms));
        
        if(trc.isLoggable(Level.FINER)){
        	trc.exiting(CNAME, "halt", rc);
        }
        
        return(rc);
	}

	@Override
	public final int start()
	{
		return(start(null));
	}
	
	@Override
	public final int start(List<ISFInitiator> parms)
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "start");
		}

        int rc = 0;

        // S is the code used for start.
        rc = doAction(buildAction("S", parms));
        
        if(trc.isLoggable(Level.FINER)){
        	trc.exiting(CNAME, "start", rc);
        }
        
        return(rc);
	}

	@Override
	public final int stop()
	{
		return(stop(null));
	}
	
	@Override
	public final int stop(List<ISFInitiator> parms)
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "stop");
		}

        int rc = 0;

        // P is the code used for stop.
        rc = doAction(buildAction("P", parms));
        
        if(trc.isLoggable(Level.FINER)){
        	trc.exiting(CNAME, "stop", rc);
        }
        
        return(rc);
	}

	@Override
	public final List<ISFJobDevice> getJobDevice() throws ISFException
	{	
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "getJobDevice");
		}
		
        ISFJobDeviceController ctlr = new ISFJobDeviceController();
        
        // The controller needs this row as its primary base and the primary command set before
        // getData runs; a new controller per call means no state is shared between requests.
        ctlr.setPrimaryBase(this);
        ctlr.setPrimaryCommand(getSDSFCommand());
        
        // An ISFException thrown by getData propagates to the caller, and the exit trace is then
        // skipped.
        List<ISFJobDevice> jdl = ctlr.getData(getRunner());
        
        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "getJobDevice");
		}
        
        return(jdl);
	}

	@Override
	public final List<ISFJobDDName> getJobDDName() throws ISFException
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "getJobDDName");
		}
		
        ISFJobDDNameController ctlr = new ISFJobDDNameController();

        ctlr.setPrimaryBase(this);
        ctlr.setPrimaryCommand(getSDSFCommand());

        List<ISFJobDDName> jddl = ctlr.getData(getRunner());
        
        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "getJobDDName");
		}
        
        return(jddl);
	}
	
	@Override
	public final List<ISFJobMemory> getJobMemory() throws ISFException
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "getJobMemory");
		}
		
        ISFJobMemoryController ctlr = new ISFJobMemoryController();

        ctlr.setPrimaryBase(this);
        ctlr.setPrimaryCommand(getSDSFCommand());

        List<ISFJobMemory> jml = ctlr.getData(getRunner());
        
        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "getJobMemory");
		}
        
        return(jml);
	}
	
	@Override
	public final ISFInitiator get()
	{
		if(trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "get");
		}
		
		ISFInitiatorController ctlr = new ISFInitiatorController();
        
        ctlr.setPrimaryBase(this);
        ctlr.setPrimaryCommand(getSDSFCommand());
        
        // The initiator comes back as an object from the controller; this method does not copy its
        // values into this row.
        ISFInitiator init = ctlr.get(getRunner());
        
        if(trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "get");
		}
		
		return(init);
	}


	@Override
	public final String toString()
	{		
		StringBuilder b = new StringBuilder();
		appendToString(b, "intname");
		appendToString(b, "status");
        
		// If the builder ends with a separator after its last field, only that final character is
		// dropped; an empty builder is left as is, so deleteCharAt is never called with index -1.
		if (b.length() > 0) { // remove trailing separator
			b.deleteCharAt(b.length() - 1);
		}

		return b.toString();
	}	

}
