package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobDelay;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**  
 * The implementation of the {@link ISFJobDelay} interface.
 * 
 * @version %I%
 */
@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS " +
            "Copyright IBM Corp. 2010, 2019. " +
            "Copyright Rocket Software, Inc. 2015, 2019. " +
            "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION " +
            "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE " +
            "CONTRACT WITH IBM CORP.")
public class ISFJobDelayImpl extends ISFBaseImpl implements ISFJobDelay {
    
    private static final String PNAME = ISFJobDelayImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobDelayImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * The fixed field is the column that identifies a row, given to ISFBaseImpl as the row's key
     * column.
     */
    private final static String FIXED_FIELD_COLUMN_NAME = "DESC";
    
    /**
    * Default constructor that adds the {@link ISFJobDelayImpl#FIXED_FIELD_COLUMN_NAME} to
    * the fixed field name list of the {@link ISFBaseImpl} class. 
    */
    public ISFJobDelayImpl() {
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDelay#getType()
     */
    public final String getType() {

        // Values are looked up by column name in the column map set by the controller; a name
        // absent from that map is not resolved here.
        return getValue("type");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDelay#getSource()
     */
    public final String getSource() {

        return getValue("source");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDelay#get()
     */
    public final ISFJobDelay get() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,"get");
        }

        // A new controller is built for each refresh, so a refresh never reuses the list of an
        // earlier getData call.
        ISFJobDelayController controller = new ISFJobDelayController();

        // Set values so controller knows which row to refresh
        controller.setPrimaryBase(this);
        // The command stored on this row is reused, so the refresh asks the same display that
        // produced the row.
        controller.setPrimaryCommand(this.getSDSFCommand());

        // Run the refresh operation
        ISFJobDelay delayInst = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,"get");
        }

        return delayInst;
    }

    /**
     * The ToString method returns the values of the specified java bean fields. 
     * This method needs to know about all the fields that you want to print.
     * 
     * @return the appropriate string rendering of the supported fields
     */
    public final String toString() {

        StringBuilder strBuf = new StringBuilder();
     
        // Append each field by its column name
        appendToString(strBuf, "type");
        appendToString(strBuf, "subpool");

        // Drop the trailing character after the last field
        if (strBuf.length() > 0) {
            // Each appended field ends with a separator; removing the last character drops the one
            // after the final field, and an empty buffer is left unchanged.
            strBuf.deleteCharAt(strBuf.length()-1);
        }

        return strBuf.toString();
    }
}
