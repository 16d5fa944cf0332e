package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSpoolOffload;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of {@link ISFSpoolOffload}.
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
 * @see			ISFSpoolOffload
 * @see			ISFSpoolOffloadController
 * @see			ISFSpoolOffloadRunner
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFSpoolOffloadImpl extends ISFBaseImpl 
        implements ISFSpoolOffload {

    // =======================================
    // ============== constants ==============
    // =======================================
    protected final static String         SO_COMMAND  = "SO";


    // =======================================
    // ========== static declarations ==========
    // =======================================
    private final static String         PNAME = ISFSpoolOffloadImpl.class.getPackage().getName();
    /**
     * Used as the source class name in the trace records of this class's action methods.
     */
    private final static String         CNAME = ISFSpoolOffloadImpl.class.getName();
    private final static Logger         trc    = Logger.getLogger(PNAME);

    // fixed field column name
    private final static String     FIXED_FIELD_COLUMN_NAME  = "DEVNAME";  


    // =======================================
    // ============= constructors ============
    // =======================================
    public ISFSpoolOffloadImpl()  {
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // DEVNAME is the fixed field identifying each row. SO is the command used for lookups and
        // row actions.
        setSDSFCommand(SO_COMMAND);
    }



    // =======================================
    // ================ getters ==============
    // =======================================

    /**
     * The device name.
     * @return device name.
     */
    @Override
    public final String getDevName()  {
        // The value is read from the column map under the lower-case key devname.
        return getValue("devname");
    }
    
    /**
     * The status of the device.
     * @return status of the device.
     */
    @Override
    public final String getStatus()  {
        return getValue("status");
    }
 
    /**
     * The type of the device.
     * @return type of the device.
     */
    @Override
    public final String getType()  {
        return getValue("type");
    }
    
    
    // =======================================
    // ================ misc methods =========
    // =======================================

    /**
     * Cancels the current spool offload. 
     */
    @Override
    public final int cancel()  {
    	// A null rows list limits the action to this object. The same holds for every no-argument
    	// overload here.
    	return cancel(null);
    }

    /**
     * Cancels the current spool offload. 
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int cancel(List<ISFSpoolOffload> rows)  {
        // Sends the C action. The SDSF return code is passed back unchanged.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "cancel"); }

        // run the action
        int retcode = doAction(buildAction("C", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "cancel", Integer.valueOf(retcode)); }
        return retcode;
    }

    /**
     * Displays details of the current spool offload.
     */
    @Override
    public final int display()  {
    	return display(null);
    }

    /**
     * Displays details of the current spool offload.
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int display(List<ISFSpoolOffload> rows)  {
        // Sends the D action.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "display"); }

        // run the action
        int retcode = doAction(buildAction("D", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "display", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Restarts the current spool offload
    */
    @Override
    public final int restart()  {
    	return restart(null);
    }

    /**
     * Restarts the current spool offload
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int restart(List<ISFSpoolOffload> rows)  {
        // Restart uses the E action code.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "restart"); }

        // run the action
        int retcode = doAction(buildAction("E", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "restart", Integer.valueOf(retcode)); }
        return retcode;
    }

    /**
     * Starts the current spool offload
    */
    @Override
    public final int start()  {
    	return start(null);
    }

    /**
     * Starts the current spool offload
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int start(List<ISFSpoolOffload> rows)  {
        // Sends the S action. startReceive and startTransmit use SR and ST instead.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "start"); }

        // run the action
        int retcode = doAction(buildAction("S", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "start", Integer.valueOf(retcode)); }
        return retcode;
    }

    /**
     * Starts the current spool offload in receive mode.
     */
    @Override
    public final int startReceive()  {
    	return startReceive(null);
    }

    /**
     * Starts the current spool offload in receive mode.
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int startReceive(List<ISFSpoolOffload> rows) {
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "startReceive"); }

        // run the action
        int retcode = doAction(buildAction("SR", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "startReceive", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Starts the current spool offload in transmit mode.
     */
    @Override
    public final int startTransmit()  {
        return startTransmit(null);
    }

    /**
     * Starts the current spool offload in transmit mode.
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int startTransmit(List<ISFSpoolOffload> rows) {
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "startTransmit"); }

        // run the action
        int retcode = doAction(buildAction("ST", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "startTransmit", Integer.valueOf(retcode)); }
        return retcode;
    }


    /**
     * Stops the current spool offload
    */
    @Override
    public final int stop()  {
    	return stop(null);
    }

    /**
     * Stops the current spool offload
     * 
     * @param 	rows 		list of spool offload objects to run the 
     * 					command against, or <tt>null</tt>.
     */
    @Override
    public final int stop(List<ISFSpoolOffload> rows)  {
        // Stop is sent as the P action code.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "stop"); }

        // run the action
        int retcode = doAction(buildAction("P", rows));

        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "stop", Integer.valueOf(retcode)); }
        return retcode;
    }



    // misc
    
    /**
     * Retrieve the spool offload object with this object's token.
     * 
     * @return  object, or <tt>null</tt> if it was not found
     */
    @Override
    public final ISFSpoolOffload get()  {
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "get"); }
        // Stays null when no single row matches this object's token.
        ISFSpoolOffload     retVal     = null;

        // Looks up a fresh object by token, using this object's SO command and runner. This object
        // is left unchanged.
        ISFSpoolOffloadController controller = new ISFSpoolOffloadController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());
        retVal = controller.get(this.getRunner());

        // done.
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "get"); }
        return retVal;
    }

    
    /**
     * The <tt>toString()</tt> implementation for this object 
     * returns a string representation of the object's state.
     * 
     * @return string representation of this object.
     */
    @Override
    public final String toString()
    {
        // Each appended field is expected to end with a separator, and the final one is trimmed
        // below.
        StringBuilder buf = new StringBuilder();

        appendToString(buf, "devame");
        appendToString(buf, "status");
        appendToString(buf, "type");

        // The guard avoids calling deleteCharAt on an empty buffer.
        if (buf.length() > 0)
            buf.deleteCharAt(buf.length() - 1);

        return buf.toString();
    }


}
