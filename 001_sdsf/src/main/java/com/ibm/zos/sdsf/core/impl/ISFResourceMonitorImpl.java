package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFResourceMonitor;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the resource monitor interface.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR")
public class ISFResourceMonitorImpl extends ISFBaseImpl implements
        ISFResourceMonitor {

    /**
     * Sent as the ISFEXEC command in getData and stored as each object's SDSF command, which get
     * then reissues with the token.
     */
    protected static final String RM_COMMAND = "RM ALL";
    
    private static final String PNAME = ISFResourceMonitorImpl.class
            .getPackage().getName();

    private static final String CNAME = ISFResourceMonitorImpl.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);
    
    /**
     * Column name passed to the base class as this panel's fixed field.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "RESNAME";
    
    /**
     * Sets the fixed field and command that the base class and get depend on; every instance
     * carries them.
     */
    public ISFResourceMonitorImpl() {
        this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        this.setSDSFCommand(ISFResourceMonitorImpl.RM_COMMAND);
    }

    /**
     * Returns the resource name.
     * 
     * @return The resource name.
     */
    @Override
    public final String getResName() {
        // Field keys are lower case, unlike the upper case fixed field column name.
        return getValue("resname");
    }

    /**
     * Returns the system ID.
     * 
     * @return The system ID.
     */
    @Override
    public final String getSysID() {
        return getValue("dsysid");
    }

    /**
     * Invokes the display action.
     * 
     * @return The return code from ISFACT.
     */
    @Override
    public final int display() {
        // A null list passes no extra resources to buildAction.
        return display(null);
    }

    /**
     * Invokes the display action.
     * 
     * @param actionOn A list of ISFResourceMonitor resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int display(final List<ISFResourceMonitor> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }

        // "D" is the display action code passed to buildAction.
        final String actionString = buildAction("D", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", Integer.valueOf(rc));
        }
        return rc;
    }

    /**
     * Performs a get data operation.
     *  
     * @return An object containing information about SDSF resource monitor.
     */
    @Override
    @SuppressWarnings("cast")
    public final ISFResourceMonitor get() {
        // Each call uses a new controller bound to this object, so its token and command select
        // the row to re-read.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        ISFResourceMonitorController controller = new ISFResourceMonitorController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());
        // Null when the SDSF request fails or does not return exactly one row.
        ISFResourceMonitor retVal = controller
                .get(this.getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return retVal;
    }

    /**
     * Returns a formatted list of field names and values
     * 
     * @return A string containing field names and values of this object
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        this.appendToString(sb, "resname");
        this.appendToString(sb, "dsysid");

        // Drops the last character, the trailing separator that appendToString leaves; an empty
        // builder is left unchanged.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
