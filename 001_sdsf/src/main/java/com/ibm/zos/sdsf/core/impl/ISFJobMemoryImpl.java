package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JobMemory implementation class.
 *
 * @version %I%
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobMemoryImpl
    extends ISFBaseImpl
    implements ISFJobMemory
{

    private static final String PNAME = ISFJobMemoryImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobMemoryImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * TYPE is the fixed field, matching the "type" value key read by getType.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "TYPE";

    public ISFJobMemoryImpl()
    {
        // Set the fixed field name.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    }

    /*
     * Public entry methods. (ISFJobMemory)
     */

    /**
     * @return the type
     */
    @Override
    public final String getType()
    {
        return getValue("type");
    }

    /**
     * @return the subpool
     */
    @Override
    public final String getSubpool()
    {
        return getValue("subpool");
    }

    /**
     * Refresh this instance in place by retrieving the data from the host SDSF service.
     * 
     * For more information, see the {@link com.ibm.zos.sdsf.core.ISFBase#get get} method in the API
     * reference.
     * 
     */
    @Override
    public final ISFJobMemory get()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");
        ISFJobMemoryController ctrlr = new ISFJobMemoryController();
        ctrlr.setPrimaryBase(this);
        ctrlr.setPrimaryCommand(getSDSFCommand());
        // Delegates to the controller, which returns null if the host does not give back exactly
        // one row.
        ISFJobMemory newJobMemory = ctrlr.get(getRunner());
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get");
        return newJobMemory;
    }

    @Override
    public final String toString()
    {
        StringBuilder buff = new StringBuilder();
        appendToString(buff, "type");
        appendToString(buff, "subpool");
        // These keys are read through the generic value lookup and have no getters here.
        appendToString(buff, "key");

        appendToString(buff, "fixed");
        appendToString(buff, "fprot");

        appendToString(buff, "total");
        appendToString(buff, "total24");
        appendToString(buff, "total31");
        appendToString(buff, "total64");
        // Remove the trailing comma.
        if (buff.length() > 0)
        {
            buff.deleteCharAt(buff.length() - 1);
        }
        return buff.toString();
    }


}
