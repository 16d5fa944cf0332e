package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJESCheckpoint;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the ISFJESCheckpoint Entity.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJESCheckpointImpl extends ISFBaseImpl implements ISFJESCheckpoint {
    // package and class name for use in trace
    private static final String PNAME = ISFJESCheckpointImpl.class.getPackage()
            .getName();
    private static final String CNAME = ISFJESCheckpointImpl.class.getName();

    /** The SDSF trace logger */
    private static final Logger trc = Logger.getLogger(PNAME);

    // the name of the field of this entity to use in the SDSFAPI ISFGET call
    private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

    /**
     * Constructor.
     */
    public ISFJESCheckpointImpl() {
        // set the name of the field of this entity to use in the SDSFAPI ISFGET
        // call
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    }

    /**
     * Returns the Name field associated with the JES2 checkpoint definition.
     * 
     * @return Name for the JES2 Checkpoint entity.
     */
    @Override
    public final String getName() {
        // Returns the value of the name column for this row, as recorded in its column map.
        return getValue("name");
    }

    /**
     * Performs an ISFGET for this entity by calling the get() method of the
     * ISFJESCheckpointController class.
     * 
     * @return An updated ISFJESCheckpoint impl for this entity.
     */
    @Override
    public final ISFJESCheckpoint get() {
        // Uses a new controller with this object as primary base, so the ISFGET uses this row's
        // token and command; null is returned when the refresh does not yield exactly one row.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        // create an ISFJESCheckpointController object to use for ISFGET
        ISFJESCheckpointController controller = new ISFJESCheckpointController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // invoke the get method of the controller
        ISFJESCheckpoint impl = controller.get(getRunner());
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
        appendToString(sb, "dsname");
        appendToString(sb, "volser");
        appendToString(sb, "strname");
        appendToString(sb, "cf");
        appendToString(sb, "mode");
        appendToString(sb, "duplex");
        appendToString(sb, "size");
        appendToString(sb, "sizepct");
        appendToString(sb, "sysname");
        // delete the last char if necessary
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // return the completed String
        return sb.toString();
    }
}
