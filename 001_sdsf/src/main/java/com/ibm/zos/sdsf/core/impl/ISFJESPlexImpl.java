package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJESPlex;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/*-----------------------------------------------------------------
* Class: ISFJESPlexImpl - Object to represent JESPLEX information
*
*  The JESPLEX object is intended to be used to get JESPLEX
*    information.
*
*-----------------------------------------------------------------
*/
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECORP 5650-ZOS Copyright ExampleCorp 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECORP.")
public class ISFJESPlexImpl extends ISFBaseImpl
    implements ISFJESPlex {

	private static final String PNAME = 
		ISFJESPlexImpl.class.getPackage().getName();
	private static final String CNAME = 
		ISFJESPlexImpl.class.getName();
	/**
	 * Both getData and get() use "JP ALL" through setSDSFCommand, so every row object reissues the
	 * same command.
	 */
	protected static final String JP_COMMAND = "JP ALL";
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";
	
	private static final Logger trc = Logger.getLogger(PNAME);
  
	/**
	 * Sets the fixed-field column and the command before any action or refresh can use them.
	 */
	public ISFJESPlexImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(JP_COMMAND);
	}
  
	/** {@inheritDoc} */
	@Override
	public final String getName() { 
		return getValue("name"); 
	}
    
	/** {@inheritDoc} */
	@Override
	public final String getStatus() { 
		return getValue("status"); 
	}
  
	/** {@inheritDoc} */
	@Override
	public final int display(boolean details) {
		// The overloads with no list pass null, so the action covers only this object. The other
		// no-argument methods in this class do the same.
		return display(details, null);
	}

	/** {@inheritDoc} */
	@Override
	public final int display(boolean details, 
			List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "display", details);
		// details picks "DL" over "D"; the rest of the action is built the same way.
		int rc = doAction( buildAction((details ? "DL" : "D"), plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "display", rc);
		return rc; 
	}

  	/** {@inheritDoc} */
  	@Override
  	public final int flush() {
  		return flush(null);
  	}
  	
  	/** 
  	 * Starts flushing all or selected jobs in a SYSOUT queue.
  	 * 
  	 * @return Returns an integer return code to the caller
  	 */                 
  	@Override
  	public final int flush (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "flush");
  		// Each action method here sends a short code through buildAction and returns doAction's
  		// return code unchanged. Only the code differs, so a wrong code silently runs a different
  		// action.
  		int rc = doAction( buildAction("F", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "flush", rc);
  		return rc; 
  	} 

  	/** {@inheritDoc} */
  	@Override
  	public final int monitor() {
  		return monitor( null );
  	}
  	
  	/**
  	* Starts monitoring JESplex and displaying information on all active objects.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int monitor (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitor");
  		// "J", "JD", "JH", "JJ" and "JS" pick the monitor views; "SM" and "ZM" start and end the
  		// monitor session.
  		int rc = doAction( buildAction("J", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitor", rc);
  		return rc; 
  	}

  	/** {@inheritDoc} */
  	@Override
  	public final int monitorDetails() {
  		return monitorDetails(null);
  	}  	
  	
  	/**
  	* Starts the monitor details view of JESplex and display detailed information on all 
  	* active objects.
  	*
  	* @return Returns an integer return code to the caller.
  	*/                 
  	@Override
  	public final int monitorDetails (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorDetails");
  		int rc = doAction( buildAction("JD", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorDetails", rc);
  		return rc; 
  	} 

  	/** {@inheritDoc} */
	@Override
	public final int monitorHistory() {
		return monitorHistory(null);
	}
	  
  	/**
  	* Starts the monitor history view of JESplexes.
  	*
  	* @return Returns an integer return code to the caller.
  	*/                 
  	@Override
  	public final int monitorHistory (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorHistory");
  		int rc = doAction( buildAction("JH", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorHistory", rc);
  		return rc; 
  	}
	
  	/** {@inheritDoc} */
	@Override
	public final int monitorStart() {
		return monitorStart(null);
	}
	
  	/**
  	* Start SDSF monitor ALL session.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int monitorStart (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorStart");
  		int rc = doAction( buildAction("SM", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorStart", rc);
  		return rc; 
  	}  	

    /**  {@inheritDoc} */
    @Override
    public final int monitorState() { 
        return monitorState(null);
    }
	
	/**
    * Starts monitoring and display the state of active JESplexes.
    *
    * @return Returns an integer return code to the caller.
    */                 
    @Override
    public final int monitorState (List<ISFJESPlex> plexList) { 
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorState");
        int rc = doAction( buildAction("JJ", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorState", rc);
        return rc; 
    }

    /** {@inheritDoc} */
    @Override
    public final int monitorStatus() {
    	return monitorStatus(null);
    }
    
	/**
    * Starts monitoring JESplexes by displaying status information (limits, 
    * consumption, and so on).
    *
    * @return Returns an integer return code to the caller.
    */                 
    @Override
    public final int monitorStatus (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorStatus");
        int rc = doAction( buildAction("JS", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorStatus", rc);
        return rc; 
    }
    
    /** {@inheritDoc} */
    @Override
    public final int monitorStop() {
    	return monitorStop(null);
    }
    
	/**
    * Exits the monitor session.
    * 
    * @return Returns an integer return code to the caller
    */                 
    @Override
    public final int monitorStop (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "monitorStop");
        int rc = doAction( buildAction("ZM", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "monitorStop", rc);
        return rc; 
    }
    
  	/** {@inheritDoc} */
    @Override
    public final int reset() {
    	return reset(null);
    }

	/** {@inheritDoc} */
	@Override
	public final int reset(List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "reset");
		int rc = doAction( buildAction("ER", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "reset", rc);
		return rc;
	}
    
	/** {@inheritDoc} */
    @Override
    public final int restart() {
    	return restart(null);
    }

	/** {@inheritDoc} */
	@Override
	public final int restart(List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "restart");
		int rc = doAction( buildAction("E", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "restart", rc);
		return rc;
	}
    
	/** {@inheritDoc} */
    @Override
    public final int start() {
    	return start(null);
    }

	/** {@inheritDoc} */
	@Override
	public final int start(List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "start");
		int rc = doAction( buildAction("S", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "start", rc);
		return rc;
	}

	/** {@inheritDoc} */
	@Override
	public final int startScheduling() {
		return startScheduling(null);
	}

  	/**
  	* Starts a JESPLEX object scheduling to be scheduled by the Job and Scheduler.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int startScheduling (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "startScheduling");
  		int rc = doAction(buildAction("SX", plexList));
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "startScheduling", rc);
  		return rc; 
  	}

  	/** {@inheritDoc} */
  	@Override
  	public final int stop() { 
  		return stop(null);
  	}

  	/** 
  	* Stops a JESPLEX object by using a normal termination.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int stop (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "stop");
  		// "P", "PA", "PQ" and "PT" are the stop variants. Only the code separates a normal stop
  		// from one that purges unfinished jobs, so codes must not be swapped.
  		int rc = doAction(buildAction("P", plexList));
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "stop", rc);        
  		return rc; 
  	} 
  
  	/** {@inheritDoc} */
	@Override
	public final int stopAbend() {
		return stopAbend(null);
	}
	
  	/** 
  	* Stops a JESPLEX object by using an abnormal abend termination.  
  	* Cancellation begins with a primary abend, then a recovery routine (if all the proper 
  	* conditions are met), and finally a secondary ABEND.  All required dump process are performed.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int stopAbend (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "stopAbend");
  		int rc = doAction( buildAction("PA", plexList) );
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "stopAbend", rc);
  		return rc; 
  	} 
  
  	/** {@inheritDoc} */
	@Override
	public final int stopQuick() {
		return stopQuick(null);
	}

  	/** 
  	* Stops a JESPLEX object without waiting for any active tasks to complete.
  	* WARNING - Jobs that are not completed, or active at stop(Quick) time, are purged 
  	* from spool and are lost.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
	@Override
	public final int stopQuick (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "stopQuick");
  		// The purge warning in the Javadoc above applies to every object in plexList as well as
  		// this one.
  		int rc = doAction( buildAction("PQ", plexList) );
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "stopQuick", rc);
  		return rc; 
  	}

  	/** {@inheritDoc} */
	@Override
	public final int stopScheduling() {
		return stopScheduling(null);
	}
	
  	/**
  	* Stops a JESPLEX object from being scheduled by the Job and Scheduler.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int stopScheduling (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "stopScheduling");
  		int rc = doAction( buildAction("PX", plexList) );
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "stopScheduling", rc);
  		return rc; 
  	}

  	/** {@inheritDoc} */
  	@Override
  	public final int stopTerminate() {
  		return stopTerminate(null);
  	}
  	
  	/**
  	* Shuts down a JESPLEX object by ending all active system tasks.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int stopTerminate (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "stopTerminate");
  		int rc = doAction( buildAction("PT", plexList) );
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "stopTerminate", rc);
  		return rc; 
  	}
  
  	/** {@inheritDoc} */
	@Override
	public final int varyOffline() {
		return varyOffline(null);
	}

	/** 
  	* Draining JOEs from the JESplex.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int varyOffline (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "varyOffline");
  		// "VF" and "V" are a pair, so changing one means checking the other.
  		int rc = doAction( buildAction("VF", plexList) );
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "varyOffline", rc);
  		return rc; 
  	}

	/** {@inheritDoc} */
	@Override
	public final int varyOnline() {
		return varyOnline(null);
	}

	/** 
  	* Allowing JOEs to work for the JESplex.
  	* 
  	* @return Returns an integer return code to the caller
  	*/                 
  	@Override
  	public final int varyOnline (List<ISFJESPlex> plexList) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "varyOnline");
  		int rc = doAction( buildAction("V", plexList) );
        if (trc.isLoggable(Level.FINER))
        	trc.exiting(CNAME, "varyOnline", rc);
  		return rc; 
  	}
  	
	/** {@inheritDoc} */
	@Override
	public final ISFJESPlex get() {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");
		// Builds a new controller with this object as the primary base; its token names the row to
		// refresh.
		ISFJESPlexController controller = new ISFJESPlexController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(this.getSDSFCommand());
		// Returns a new object, or null when the refresh does not produce exactly one row; this
		// object is not updated.
		ISFJESPlex obj = controller.get(this.getRunner());
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get");
		return obj;
	}
	
    /** {@inheritDoc} */
	@Override
	public final String toString() {
    	
        StringBuilder sbuf = new StringBuilder();
        appendToString(sbuf, "name");
        appendToString(sbuf, "status");
        // Removes the trailing character that appendToString leaves after each field, but only
        // when at least one field was appended.
        if (sbuf.length() > 0)
        	sbuf.deleteCharAt(sbuf.length()-1);
        
        return sbuf.toString();
    }

}
