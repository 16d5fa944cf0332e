/*
 * Represents one row of the common storage remaining panel. The constructor registers JNAME as the
 * fixed field and CSR as the SDSF command. get hands this object to a new
 * ISFCommonStorageRemainingController as primary base, so its token selects the row to refetch.
 * toString joins the strname, type and status values.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFCommonStorageRemaining;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides API for SDSF Common Storage Remaining
 * 
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Vendor 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Vendor.")
public class ISFCommonStorageRemainingImpl extends ISFBaseImpl implements ISFCommonStorageRemaining {

    /**
     * Also read by the controller's getData to build the ISFEXEC command.
     */
    protected static final String CSR_COMMAND = "CSR";
    private static final String PNAME = ISFCommonStorageRemainingImpl.class.getPackage().getName();
    private static final String CNAME = ISFCommonStorageRemainingImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    // fixed field column name
    private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";

    // initialize fixed field column
    public ISFCommonStorageRemainingImpl() {
        super.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        super.setSDSFCommand(CSR_COMMAND);
    }

    @Override
    public final String getName() {
        return getValue("jname");
    }

    @Override
    public final ISFCommonStorageRemaining get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        ISFCommonStorageRemaining obj;
        ISFCommonStorageRemainingController controller = new ISFCommonStorageRemainingController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // Returns a new object rather than updating this one, or null when the request fails or
        // does not yield exactly one row.
        obj = controller.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return obj;
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder();
        super.appendToString(buf, "strname");
        super.appendToString(buf, "type");
        super.appendToString(buf, "status");

        // remove last separator
        if (buf.length() > 0) {
            // Skipped when nothing was appended, because deleteCharAt(-1) would throw
            // StringIndexOutOfBoundsException.
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

}
