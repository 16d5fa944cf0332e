package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the ISFJobDDName interface.
 *
 * @see com.ibm.zos.sdsf.core.ISFJobDDName
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. ALL RIGHTS RESERVED.")
public class ISFJobDDNameImpl extends ISFBaseImpl implements ISFJobDDName {
    private static final String PNAME = ISFJobDDNameImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobDDNameImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * DDNAME is the fixed-field key that the base class uses to look up this object's row in the
     * column map.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "DDNAME";

    /**
     * Constructor without parameters
     */
    public ISFJobDDNameImpl()
    {
        // Need to let the base know what the primary key is for the column map
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    }

    //  ISFJobDDName interface methods.
    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    public final String getDDName()
    {
        // Column lookups use the lower-case column name.
        return getValue("ddname");
    }

    /**
     * Gets all the information for this job ddname by invoking SDSF.
     *
     * @return
     *      An ISFJobDDName object representing this job ddname if successful; otherwise null.
     */
    public final ISFJobDDName get()
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        ISFJobDDNameController ctl = new ISFJobDDNameController();
        ctl.setPrimaryBase(this);
        ctl.setPrimaryCommand(getSDSFCommand());
        ISFJobDDName returnObj = ctl.get(getRunner());

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get");
        return returnObj;
    }

    /**
     * The fields are listed in a fixed order, with one separator appended after each value by
     * appendToString.
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        appendToString(sb, "ddname");
        appendToString(sb, "seq");
        appendToString(sb, "status");
        appendToString(sb, "dsname");
        appendToString(sb, "volser");
        appendToString(sb, "unit");

        // snip off the trailing separator
        //
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }
}
