/*
 * Represents one row of the ENC ALL command and sends quiesce or resume actions for it or fetches
 * a fresh copy. Each action method passes an action code to buildAction and returns the rc from
 * doAction. The no-argument forms delegate to the list forms with null. get points an
 * ISFEnclaveController at this object's token and command.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFEnclave;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Enclave implementation.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFEnclaveImpl extends ISFBaseImpl implements ISFEnclave {
    /**
     * The ENC ALL command.
     */
    protected static final String ENC_COMMAND = "ENC ALL"; //$NON-NLS-1$

    private static final String PNAME = ISFEnclaveImpl.class.getPackage().getName();

    private static final String CNAME =
            ISFEnclaveImpl.class.getName();

    private static final Logger trc =
            Logger.getLogger(PNAME);

    /**
     * NAME is the fixed field column, and getName reads the same column under the lower-case name.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

    /**
     * The constructor.
     */
    public ISFEnclaveImpl() {
        super();
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // The command is ENC ALL, and get later hands it to the controller as the primary command.
        setSDSFCommand(ENC_COMMAND);
    }

    @Override
    public final String getName() {
        return getValue("name");
    }

    @Override
    public final String getOwnerJob() {
        // The owner job is read from the jname column.
        return getValue("jname");
    }

    @Override
    public final int quiesce() {
        return quiesce(null);
    }

    @Override
    public final int quiesce(List<ISFEnclave> enclves) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "quiesce"); //$NON-NLS-1$
        }

        // Action code RQ, while resume sends R through the same path.
        int rc = doAction(buildAction("RQ", enclves));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                "quiesce", rc); //$NON-NLS-1$
        }

        return rc;
    }

    @Override
    public final int resume() {
        return resume(null);
    }

    @Override
    public final int resume(List<ISFEnclave> enclves) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "resume"); //$NON-NLS-1$
        }

        int rc = doAction(buildAction("R", enclves));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                "resume", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /**
     * Get this object's data.
     *
     * @return a new instance of this same object with current data.
     */
    @Override
    public final ISFEnclave get() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get"); //$NON-NLS-1$
        }

        final ISFEnclaveController controller =
                new ISFEnclaveController();

        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // Null when rc is non-zero or the fetch does not yield exactly one object. Otherwise it is
        // a new ISFEnclaveImpl, and this one is left unchanged.
        ISFEnclave obj = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get"); //$NON-NLS-1$
        }

        return obj;
    }

    @Override
    public final String toString() {
        final StringBuilder s = new StringBuilder();

        appendToString(s, "name"); //$NON-NLS-1$
        appendToString(s, "jname"); //$NON-NLS-1$

        // Trims the character left after the last field. When no fields were appended, the empty
        // string is returned untouched.
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }

        return s.toString();
    }

}
