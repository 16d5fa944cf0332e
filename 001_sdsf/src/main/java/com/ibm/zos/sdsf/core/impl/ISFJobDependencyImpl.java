package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJobDependency;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation class of the {@link ISFJobDependency} interface.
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
public class ISFJobDependencyImpl extends ISFBaseImpl implements ISFJobDependency {

    private static final String PNAME = ISFJobDependencyImpl.class.getPackage().getName();
    private static final String CNAME = ISFJobDependencyImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * This is the default command, used until a controller assigns its own primary command through
     * createInstance.
     */
    protected static final String JP_COMMAND = "JP";
    /**
     * JOBNAME is the identifying column for ISFBaseImpl, while getJobName reads the column map
     * entry named "jname".
     */
    private final static String FIXED_FIELD_COLUMN_NAME = "JOBNAME";

    /**
     * Default constructor that adds the {@link ISFJobDependencyImpl#FIXED_FIELD_COLUMN_NAME} to
     * the fixed field name list of the {@link ISFBaseImpl} class. 
     */ 
    public ISFJobDependencyImpl() {
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // controller needs to know which command it should use in order to get data
        setSDSFCommand(JP_COMMAND);
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDependency#getJobName()
     */
    public final String getJobName() {
        return getValue("jname");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDependency#getJobID()
     */
    public final String getJobID() {
        return getValue("jobid");
    }

    /**
     * @see com.ibm.zos.sdsf.core.ISFJobDependency#get()
     */
    public final ISFJobDependency get() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,"get");
        }

        // A new controller for each refresh keeps this call apart from any list built earlier.
        ISFJobDependencyController controller = new ISFJobDependencyController();

        // Set values so controller knows which row to refresh
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(this.getSDSFCommand());

        // Run the refresh operation
        ISFJobDependency jobDependency = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,"get");
        }

        return jobDependency;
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
        appendToString(strBuf, "jname");
        appendToString(strBuf, "jobid");

        // Drop the trailing character after the last field
        if (strBuf.length() > 0) {
            // The trailing separator after the last field is removed; an empty buffer is left
            // unchanged.
            strBuf.deleteCharAt(strBuf.length()-1);
        }

        return strBuf.toString();
    }
}
