package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSMSGroup;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the SMS Group interface.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR")
public class ISFSMSGroupImpl extends ISFBaseImpl implements
        ISFSMSGroup {

    /**
     * Command used both for the list request and as each object's command for token re-reads.
     */
    protected static final String SMSG_COMMAND = "SMSG";
    
    private static final String PNAME = ISFSMSGroupImpl.class
            .getPackage().getName();

    private static final String CNAME = ISFSMSGroupImpl.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);
    
    /**
     * Fixed field column for this panel, passed to the base class.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "STORGRP";
    
    /**
     * Every instance gets the fixed field and command that the base class and get rely on.
     */
    public ISFSMSGroupImpl() {
        this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        this.setSDSFCommand(ISFSMSGroupImpl.SMSG_COMMAND);
    }

    /**
     * Returns the storage group name.
     * 
     * @return The storage group name.
     */
    @Override
    public final String getName() {
        // Field keys are lower case here, unlike the fixed field column name.
        return getValue("storgrp");
    }

    /**
     * Invokes the display action.
     * 
     * @param detail A boolean specifying whether to display additional information.
     * @return The return code from ISFACT.
     */
    @Override
    public final int display(final boolean detail) {
        // A null list means no other resources are passed to buildAction.
        return display(detail, null);
    }

    /**
     * Invokes the display action.
     * 
     * @param detail A boolean specifying whether to display additional information.
     * @param actionOn A list of ISFSMSGroup resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int display(final boolean detail, final List<ISFSMSGroup> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }

        // The detail flag selects the action code: "DL" when true, "D" when false.
        final String actionString = buildAction(detail ? "DL" : "D", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", Integer.valueOf(rc));
        }
        return rc;
    }
    
    /**
     * Invokes the vary disable action.
     * 
     * @param now A boolean specifying whether to vary disable the resource immediately.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyDisable(final boolean now) {
        // Delegates with a null list of other resources.
        return varyDisable(now, null);
    }
    
    /**
     * Invokes the vary disable action.
     * 
     * @param now A boolean specifying whether to vary disable the resource immediately.
     * @param actionOn A list of ISFSMSGroup resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyDisable(final boolean now, final List<ISFSMSGroup> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varyDisable");
        }

        // The now flag selects "VDN" when true and "VD" when false.
        final String actionString = buildAction(now ? "VDN" : "VD", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varyDisable", Integer.valueOf(rc));
        }
        return rc;
    }
    
    /**
     * Invokes the vary enable action.
     * 
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyEnable() {
        // Delegates with a null list of other resources.
        return varyEnable(null);
    }
    
    /**
     * Invokes the vary enable action.
     * 
     * @param actionOn A list of ISFSMSGroup resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyEnable(final List<ISFSMSGroup> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varyEnable");
        }

        // "VE" is the vary enable action code; there is no immediate variant.
        final String actionString = buildAction("VE", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varyEnable", Integer.valueOf(rc));
        }
        return rc;
    }
    
    /**
     * Invokes the vary quiesce action.
     * 
     * @param now A boolean specifying whether to vary quiesce the resource immediately.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyQuiesce(final boolean now) {
        // Delegates with a null list of other resources.
        return varyQuiesce(now, null);
    }
    
    /**
     * Invokes the vary quiesce action.
     * 
     * @param now A boolean specifying whether to vary quiesce the resource immediately.
     * @param actionOn A list of ISFSMSGroup resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varyQuiesce(final boolean now, final List<ISFSMSGroup> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varyQuiesce");
        }

        // The now flag selects "VQN" when true and "VQ" when false.
        final String actionString = buildAction(now ? "VQN" : "VQ", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varyQuiesce", Integer.valueOf(rc));
        }
        return rc;
    }
    
    /**
     * Invokes the vary space action.
     * 
     * @return The return code from ISFACT.
     */
    @Override
    public final int varySpace() {
        // Delegates with a null list of other resources.
        return varySpace(null);
    }
    
    /**
     * Invokes the vary space action.
     * 
     * @param actionOn A list of ISFSMSGroup resources. <code>null</code> if no resources 
     *                 are specified.
     * @return The return code from ISFACT.
     */
    @Override
    public final int varySpace(final List<ISFSMSGroup> actionOn) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "varySpace");
        }

        // "VS" is the vary space action code, with no immediate variant.
        final String actionString = buildAction("VS", actionOn);
        int rc = doAction(actionString);
        
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "varySpace", Integer.valueOf(rc));
        }
        return rc;
    }

    /**
     * Performs a get data operation.
     *  
     * @return An object containing information about SDSF Storage Group.
     */
    @Override
    @SuppressWarnings("cast")
    public final ISFSMSGroup get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // A new controller per call, bound to this object so its token selects the row.
        ISFSMSGroupController controller = new ISFSMSGroupController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());
        // Null when the SDSF request fails or does not return exactly one row.
        ISFSMSGroup retVal = controller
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

        this.appendToString(sb, "name");
        this.appendToString(sb, "type");
        this.appendToString(sb, "status");
        this.appendToString(sb, "desc");

        // Drops the trailing separator that appendToString leaves; an empty builder is left
        // unchanged.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
