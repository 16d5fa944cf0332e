package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFParmlib;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFParmlibImpl extends ISFBaseImpl implements ISFParmlib {

    /**
     * Unlike the page command this one carries its own quotes, and the same string is sent for
     * both the list request and this object's refresh.
     */
    protected static final String PARM_COMMAND = "'PARM'";

    private static final String PNAME = ISFParmlibImpl.class.getPackage()
            .getName();
    private static final String CNAME = ISFParmlibImpl.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // fixed field
    private static final String FIXED_FIELD_COLUMN_NAME = "DSNAME";

    /**
     * Create a blank ISFParmlibImpl
     */
    public ISFParmlibImpl() {
        // Actions and refresh rely on the fixed field column and command set here.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(PARM_COMMAND);
    }

    /**
     * Get the DSName data.
     * 
     * @return String representing field
     */
    @Override
    public final String getDSName() {
        return getValue("dsname");
    }

    /**
     * Display the attributes for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int display() {
        return display((List<ISFParmlib>) null);
    }

    /**
     * Display the attributes for this row and the rows listed in status.
     * 
     * @param status
     *            List of other ISFParmlib objects to act on
     * @return return code of the action
     */
    @Override
    public final int display(List<ISFParmlib> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }

        // A null status list means only this row is displayed.
        int rc = doAction(buildAction("D", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rc);
        }

        return rc;
    }

    /**
     * Display the errors for this row.
     * 
     * @return return code of the action
     */
    @Override
    public final int displayErrors() {
        return displayErrors((List<ISFParmlib>) null);
    }

    /**
     * Display the errors for this row and the rows listed in status.
     * 
     * @param status
     *            List of other ISFParmlib objects to act on
     * @return return code of the action
     */
    @Override
    public final int displayErrors(List<ISFParmlib> status) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayErrors");
        }

        // Errors are shown with the action code DE.
        int rc = doAction(buildAction("DE", status));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayErrors", rc);
        }

        return rc;
    }

    /**
     * Get a fresh ISFParmlib with the data currently in SDSF. Data for this
     * ISFParmlib is treated as transient, so there is no guarantee that the
     * parmlib this ISFParmlib represents is still in SDSF. Also, later in
     * SDSF the parmlib may be changed. Design your application to verify it has
     * the correct parmlib just before doing a subsequent action.
     * 
     * @return ISFParmlib object with latest data
     */
    @Override
    public final ISFParmlib get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Refresh builds a fresh controller keyed by this object's token and command; it returns
        // null when no single row comes back.
        ISFParmlibController controller = new ISFParmlibController();
        controller.setPrimaryBase(this);
        final String cmd = this.getSDSFCommand();
        controller.setPrimaryCommand(cmd);

        ISFParmlib parmlib = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }

        return parmlib;
    }

    /**
     * @see Object#toString()
     * @return the string representation of this ISFParmlib.
     */
    @Override
    public final String toString() {
        StringBuilder bldr = new StringBuilder();

        appendToString(bldr, "dsname");
        appendToString(bldr, "volser");
        appendToString(bldr, "seq");
        appendToString(bldr, "sysname");

        // Delete the trailing separator
        if (bldr.length() > 0) {
            // Drops the separator appended after the last field, only when something was appended.
            bldr.deleteCharAt(bldr.length() - 1);
        }

        return bldr.toString();
    }

}
