/*
 * Represents one DYNX row from SDSF and sends actions against it or fetches a fresh copy. Each
 * action method passes a short action code to buildAction and returns the rc from doAction
 * unchanged. The no-argument form of each action delegates to its list form with null. get points
 * a new ISFDynxController at this object and its command to refetch the row by token. Column
 * values are read by lower-case name through getValue, and toString joins five of them.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFDynx;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFDynxImpl extends ISFBaseImpl implements ISFDynx {
    /**
     * The DYNX command.
     */
    protected static final String DYNX_COMMAND = "DYNX"; //$NON-NLS-1$

    /**
     * The package name.
     */
    private static final String PNAME = ISFDynxImpl.class.getPackage().getName();

    private static final String CNAME = ISFDynxImpl.class.getName();

    private static final Logger trc =
            Logger.getLogger(PNAME);

    /**
     * Passed to the base class as the fixed field column. getName reads the same column under the
     * lower-case name exitname.
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "EXITNAME";

    /**
     * The constructor.
     */
    public ISFDynxImpl() {
        super();
        // Both settings are made here, before any use of the object. get later passes the command
        // returned by getSDSFCommand to its controller as the primary command.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        setSDSFCommand(DYNX_COMMAND);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#getName()
     */
    @Override
    public final String getName() {
        // Returns whatever getValue yields for the exitname column.
        return getValue("exitname");
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#display()
     */
    @Override
    public final int display() {
        // Same action as display(List) with a null list.
        return display(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#display(java.util.List)
     */
    @Override
    public final int display(List<ISFDynx> dynxs) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display"); //$NON-NLS-1$
        }

        // Action code D. The display variants differ only in the code they pass: DA, DAI, DD, DI,
        // DNP and DP.
        int rc = doAction(buildAction("D", dynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "display", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayAll()
     */
    @Override
    public final int displayAll() {
        // Same action as displayAll(List) with a null list.
        return displayAll(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayAll(java.util.List)
     */
    @Override
    public final int displayAll(List<ISFDynx> dynxs) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayAll"); //$NON-NLS-1$
        }

        int rc = doAction(buildAction("DA", dynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayAll", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayAllImp()
     */
    @Override
    public final int displayAllImp() {
        return displayAllImp(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayAllImp(java.util.List)
     */
    @Override
    public final int displayAllImp(List<ISFDynx> ISFDynxs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayAllImp"); //$NON-NLS-1$
        }

        // Action code DAI, which sends the same request shape as display with a different code.
        int rc = doAction(buildAction("DAI", ISFDynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayAllImp", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayDiag()
     */
    @Override
    public final int displayDiag() {
        return displayDiag(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayDiag(java.util.List)
     */
    @Override
    public final int displayDiag(List<ISFDynx> ISFDynxs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayDiag"); //$NON-NLS-1$
        }

        // Action code DD, and the rc from doAction is returned as is.
        int rc = doAction(buildAction("DD", ISFDynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayDiag", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayInstallation()
     */
    @Override
    public final int displayInstallation() {
        return displayInstallation(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayInstallation(java.util.List)
     */
    @Override
    public final int displayInstallation(List<ISFDynx> ISFDynxs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayInstallation"); //$NON-NLS-1$
        }

        // Action code DI, and the rc from doAction is returned as is.
        int rc = doAction(buildAction("DI", ISFDynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayInstallation", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayNotProgram()
     */
    @Override
    public final int displayNotProgram() {
        return displayNotProgram(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayNotProgram(java.util.List)
     */
    @Override
    public final int displayNotProgram(List<ISFDynx> ISFDynxs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayNotProgram"); //$NON-NLS-1$
        }

        // Action code DNP, and the rc from doAction is returned as is.
        int rc = doAction(buildAction("DNP", ISFDynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayNotProgram", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayProgram()
     */
    @Override
    public final int displayProgram() {
        return displayProgram(null);
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#displayProgram(java.util.List)
     */
    @Override
    public final int displayProgram(List<ISFDynx> ISFDynxs) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayProgram"); //$NON-NLS-1$
        }

        // Action code DP, and the rc from doAction is returned as is.
        int rc = doAction(buildAction("DP", ISFDynxs));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                    "displayProgram", rc); //$NON-NLS-1$
        }

        return rc;
    }

    /* (non-Javadoc)
     * @see com.ibm.zos.sdsf.core.ISFDynx#get()
     */
    @Override
    public final ISFDynx get() {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get"); //$NON-NLS-1$
        }

        // Uses a fresh controller per call. Setting the primary base to this is what supplies the
        // token in the ISFGET command, and the primary command is the DYNX value set in the
        // constructor.
        final ISFDynxController controller =
                new ISFDynxController();

        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // The result is a new ISFDynxImpl built from the fetched row, and this object is not
        // updated. It is null when rc is non-zero or the fetch does not yield exactly one object.
        ISFDynx ISFDynx = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get"); //$NON-NLS-1$
        }

        return ISFDynx;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        final StringBuilder s = new StringBuilder();

        appendToString(s, "exitname"); //$NON-NLS-1$
        appendToString(s, "seq"); //$NON-NLS-1$
        appendToString(s, "modname"); //$NON-NLS-1$
        appendToString(s, "active"); //$NON-NLS-1$
        appendToString(s, "sysname"); //$NON-NLS-1$

        // Drops the single character that appendToString left after the last field. The length
        // check keeps an empty builder from calling deleteCharAt(-1), so an empty string is
        // returned instead.
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }

        return s.toString();
    }

}
