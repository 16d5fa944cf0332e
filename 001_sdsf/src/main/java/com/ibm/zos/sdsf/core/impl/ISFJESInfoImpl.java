package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJESInfo;
import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the ISFJESInfo Entity.
 */
@Version("%I%")
@Apar("PH09954")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJESInfoImpl extends ISFBaseImpl implements ISFJESInfo {
    // package and class name for use in trace
    private static final String PNAME = ISFJESInfoImpl.class.getPackage().getName();
    private static final String CNAME = ISFJESInfoImpl.class.getName();

    /** The SDSF trace logger */
    private static final Logger trc = Logger.getLogger(PNAME);

    // the SDSF command to use for this entity when calling SDSF
    protected static final String JRI_COMMAND = "JRI";
    // the name of the field of this entity to use in the SDSFAPI ISFGET call
    private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

    /**
     * Constructor.
     */
    public ISFJESInfoImpl() {
        // set the name of the field of this entity to use in the SDSFAPI ISFGET
        // call
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // Setting JRI here lets rows built by the controller issue ISFGET and actions without
        // being given a command.
        setSDSFCommand(JRI_COMMAND);
    }

    /**
     * Returns the name of this JES resource entity.
     * 
     * @return Name for the JES resource entity.
     */
    @Override
    public final String getName() {
        return getValue("name");
    }

    /**
     * Perform the display action against this entity.
     * 
     * @param detailed flag indicating if detailed display should be performed
     *        <code>true</code> - do detailed display <code>false</code> - do
     *        not do detailed display
     * 
     * @return The return code from performing the action.
     */
    @Override
    public final int display(boolean detailed) {
        // Delegates with a null list, which is handed on to buildAction to act on this entity
        // alone.
        return display(detailed, null);
    }

    /**
     * Perform the display action against a list of entities of the same type.
     * 
     * @param detailed flag indicating if detailed display should be performed
     *        <code>true</code> - do detailed display <code>false</code> - do
     *        not do detailed display
     * @param entityList - a list of entities for the mass action command
     * @return the return code for the action
     */
    @Override
    public final int display(boolean detailed, List<ISFJESInfo> entityList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display", detailed);
        }
        // D requests a normal display and DL a detailed one; the chosen code is passed to
        // buildAction with the optional list for a mass action.
        String command = "D";
        if (detailed) {
            command = "DL";
        }
        String action = buildAction(command, entityList);
        int rc = doAction(action);
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rc);
        }
        return rc;
    }

    /**
     * Performs an ISFGET for this entity by calling the get() method of the
     * ISFJESInfoController class.
     * 
     * @return An updated ISFJESInfo impl for this entity.
     */
    @Override
    public final ISFJESInfo get() {
        // Refreshes this row through a new controller; null settings on the runner cause a failure
        // in the controller's get.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        // create an ISFJESInfoController object to use for ISFGET
        ISFJESInfoController controller = new ISFJESInfoController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // invoke the get method of the controller
        ISFJESInfo impl = controller.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return impl;
    }

    /**
     * Return a String-formatted version of the entity field values.
     * 
     * @return The String representation of this entity.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendToString(sb, "name");
        appendToString(sb, "resshort");
        appendToString(sb, "nprivshort");
        appendToString(sb, "nprivmax");
        appendToString(sb, "nprivuse");
        appendToString(sb, "nprivpct");
        appendToString(sb, "privmax");
        appendToString(sb, "privuse");
        appendToString(sb, "privpct");
        appendToString(sb, "desc");
        // delete the last char if necessary
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // return the completed String
        return sb.toString();
    }
}
