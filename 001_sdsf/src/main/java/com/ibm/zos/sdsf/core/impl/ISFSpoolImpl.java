package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSpool;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of {@link ISFSpool}.
 * 
 *
 * <dl>
 *   <dt><span class="hint">Programming Note</span>
 *   <dd>This is an <span class="hint">internal class</span>: 
 *     applications should not use it directly.
 * </dl>
 * 
 * @version 	%I%
 * @see			ISFBase
 * @see			ISFBaseImpl
 * @see			ISFSpool
 * @see			ISFSpoolController
 * @see			ISFSpoolRunner
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFSpoolImpl extends ISFBaseImpl 
        implements ISFSpool {

    // =======================================
    // ============== constants ==============
    // =======================================
    protected final static String         SP_COMMAND  = "SP";


    // =======================================
    // ========== static declarations ==========
    // =======================================
    private final static String         PNAME = ISFSpoolImpl.class.getPackage().getName();
    /**
     * Used as the source class name in the trace records of every action method below.
     */
    private final static String         CNAME = ISFSpoolImpl.class.getName();
    private final static Logger         trc    = Logger.getLogger(PNAME);

    // fixed field column name
    private final static String     FIXED_FIELD_COLUMN_NAME  = "DEVNAME";  


    // =======================================
    // ============= constructors ============
    // =======================================
    public ISFSpoolImpl()  {
        super();
        // DEVNAME is the fixed field that identifies each row. SP is the SDSF command used for
        // ISFGET lookups and row actions on this object.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(SP_COMMAND);
    }



    // =======================================
    // ================ getters ==============
    // =======================================
 
 
    /**
     * The name of the spool DD.
     * 
     * @return name of spool DD
     */
    @Override
    public final String getName()  {
        // Values are read by lower-case column name from the column map set when the row was
        // created.
        return getValue("devname");
    }


    /**
     * The spool DD status.
     * 
     * @return status of spool DD
     */
    @Override
    public final String getStatus()  {
        return getValue("status");
    }


    /**
     * The type of spool data set.
     * 
     * @return type of spool data set
     */
    @Override
    public final String getType()  {
        return getValue("type");
    }


    // =======================================
    // ================ misc methods =========
    // =======================================

    // SP actions


    /**
     * Displays information about the current spool data set. 
     */
    @Override
    public final int display(boolean detail)  {
    	// Passing null rows means the action applies to this object only. The same convention
    	// holds for every no-argument overload below.
    	return display(detail, null);
    }


    /**
     * Displays information about the current spool data set.
     * 
     * @param   detail      <tt>true</tt> for detail, <tt>false</tt> for summary
     * @param   rows       list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int display(boolean detail, List<ISFSpool> rows)  {
        // The action code is DL when detail is true and D otherwise. The rows list, when given,
        // lists the objects the command runs against.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "display", Boolean.valueOf(detail)); }

        // run the action
        int retcode = doAction(buildAction((detail) ? "DL" : "D", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "display", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Halts the current spool data set. 
     */
    @Override
    public final int halt()  {
        // Runs the Z action against this spool data set alone.
        return halt(null);
    }

    /**
     * Halts the current spool data set. 
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int halt(List<ISFSpool> rows)  {
        // Sends the Z action. The return code comes straight from doAction and is not checked
        // here.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "halt"); }

        // run the action
        int retcode = doAction(buildAction("Z", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "halt", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Holds the current spool data set.
     */
    @Override
    public final int hold()  {
    	return hold(null);
    }

    /**
     * Holds the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int hold(List<ISFSpool> rows)  {
        // Sends the H action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "hold"); }

        // run the action
        int retcode = doAction(buildAction("H", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "hold", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Issues the hold cancel (HC) action for the current spool data set.
     */
    @Override
    public final int holdCancel()  {
    	return holdCancel(null);
    }

    /**
     * Issues the hold cancel (HC) action for the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int holdCancel(List<ISFSpool> rows)  {
        // Sends the HC action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "holdCancel"); }

        // run the action
        int retcode = doAction(buildAction("HC", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "holdCancel", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Issues the hold stop (HP) action for the current spool data set.
     */
    @Override
    public final int holdStop()  {
    	return holdStop(null);
    }

    /**
     * Issues the hold stop (HP) action for the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int holdStop(List<ISFSpool> rows)  {
        // Sends the HP action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "holdStop"); }

        // run the action
        int retcode = doAction(buildAction("HP", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "holdStop", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Issues the job queue (J) action for the current spool data set.
     */
    @Override
    public final int jobQueue()  {
    	return jobQueue(null);
    }

    /**
     * Issues the job queue (J) action for the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int jobQueue(List<ISFSpool> rows)  {
        // Sends the J action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "jobQueue"); }

        // run the action
        int retcode = doAction(buildAction("J", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "jobQueue", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Purges the current spool data set.  
     * If the parameter is <tt>true</tt> then the request is 
     * equivalent to the <span class="spec">(PC)</span> command,
     * otherwise, it's equivalent to the 
     * <span class="spec">(P)</span> command.
     * 
     * @param   complete      <tt>true</tt> for <tt>PC</tt>, 
     * 							<tt>false</tt> for <tt>P</tt>	
     */
    @Override
    public final int purge(boolean complete) {
        
    	// complete selects PC rather than P. No rows list is passed, so only this object is
    	// affected.
    	return purge(complete, null);
    }
    
    /**
     * Purges the current spool data set.  
     * If the parameter is <tt>true</tt> then the request is 
     * equivalent to the <span class="spec">(PC)</span> command,
     * otherwise, it's equivalent to the 
     * <span class="spec">(P)</span> command.
     * 
     * @param   complete      <tt>true</tt> for <tt>PC</tt>, 
     * 							<tt>false</tt> for <tt>P</tt>	
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int purge(boolean complete, List<ISFSpool> rows) {
            // The action code is PC when complete is true and P otherwise.
            if (trc.isLoggable(Level.FINER)) { 
                trc.entering(CNAME, "purge", Boolean.valueOf(complete)); 
            }


        // run the action & get the results.
        int retcode = doAction(buildAction((complete) ? "PC" : "P", rows));

        // done.
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "purge", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Releases the current spool data set.
     */
    @Override
    public final int release()  {
    	return release(null);
    }

    /**
     * Releases the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int release(List<ISFSpool> rows)  {
        // Release uses the A action code, not an R.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "release"); }

        // run the action
        int retcode = doAction(buildAction("A", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "release", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Starts the current spool data set.
     */
    @Override
    public final int start()  {
    	return start(null);
    }

    /**
     * Starts the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int start(List<ISFSpool> rows)  {
        // Sends the S action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "start"); }

        // run the action
        int retcode = doAction(buildAction("S", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "start", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Issues the use (U) action for the current spool data set.
     */
    @Override
    public final int use()  {
    	return use(null);
    }
    
    /**
     * Issues the use (U) action for the current spool data set.
     * 
     * @param 	rows 		list of spool objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int use(List<ISFSpool> rows) {
        // Sends the U action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "use"); }

        // run the action
        int retcode = doAction(buildAction("U", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "use", Integer.valueOf(retcode)); }
        return retcode;
    }


    // misc
    
    /**
     * Retrieve the spool object with this object's token.
     * 
     * @return  object, or <tt>null</tt> if it was not found
     */
    @Override
    public final ISFSpool get()  {
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "get"); }
        // Stays null if the controller finds no single matching row.
        ISFSpool     retVal     = null;

        // The new controller looks up a fresh copy by this object's token, using this object's
        // SDSF command (SP) and runner. The current object itself is not updated.
        ISFSpoolController controller = new ISFSpoolController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());
        retVal = controller.get(this.getRunner());

        // done.
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "get"); }
        return retVal;
    }

    
    /**
     * The <tt>toString()</tt> implementation for this object 
     * returns a string representation of the object's state, 
     * returning at least the spool name in the representation.
     * 
     * @return string representation of this object.
     */
    @Override
    public final String toString()
    {
        // Each appendToString call is expected to leave a trailing separator, which is why the
        // last character is removed below.
        StringBuilder buf = new StringBuilder();

        appendToString(buf, "name");
        appendToString(buf, "type");
        appendToString(buf, "status");

        // The length guard stops deleteCharAt from throwing when nothing was appended.
        if (buf.length() > 0)
            buf.deleteCharAt(buf.length() - 1);

        return buf.toString();
    }


}
