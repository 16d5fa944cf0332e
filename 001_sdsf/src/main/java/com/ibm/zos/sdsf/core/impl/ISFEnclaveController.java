/*
 * Fetches rows for the ENC ALL command from SDSF and builds an ISFEnclaveImpl for each one. get
 * builds an ISFGET line for one token, and getData builds an ISFEXEC line for all rows. Both run
 * the line through a new ISFController with the runner's settings and results. On return code 0
 * they pass the descriptor and row buffers to processDataDesc, which needs objList_ allocated
 * because createInstance appends to it. Every path ends the session with terminateSDSF. getData
 * throws on a non-zero code, while get returns null.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFEnclave;
import com.ibm.zos.sdsf.core.ISFEnclaveRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Enclave implementation.
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFEnclaveController extends ISFBaseController {
    /**
     * The package name.
     */
    private static final String PNAME =
            ISFEnclaveController.class.getPackage().getName();
    private static final String CNAME =
            ISFEnclaveController.class.getName();

    private static final Logger trc =
            Logger.getLogger(PNAME);

    /**
     * The national language support object.
     */
    private static final ISFJNLS nls =
        new ISFJNLS();

    /**
     * Holds the result list for the current call, and each get or getData replaces it. It must be
     * allocated before processDataDesc, because createInstance adds to it without a null check.
     */
    private List<ISFEnclave> objList_;


    /**
     * Get data for one object from SDSF using SDSF ISFGET syntax.
     *
     * @param runner an ISFRunner instance.
     *
     * @return an object instance populated with the current attributes,
     *             or null if the request did not return exactly one object
     */
    protected final ISFEnclave get(ISFBaseRunner runner) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,
                "get"); //$NON-NLS-1$
        }

        // The request settings fill the final parenthesized options, and the results object is
        // passed to invokeSDSF.
        final ISFRequestSettings request = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        ISFEnclave obj = null;

        // Produces:
        // ISFGET command TOKEN('token') (settings)

        final StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFGET);
        cmd.append(" "); //$NON-NLS-1$

        // For an ISFEnclaveImpl caller the primary command is ENC ALL, which gives ISFGET ENC ALL
        // TOKEN('...') followed by the options.
        cmd.append(getPrimaryCommand());
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("TOKEN"); //$NON-NLS-1$
        cmd.append("("); //$NON-NLS-1$
        // The token of the primary base selects the one row to fetch.
        cmd.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmd.append(")"); //$NON-NLS-1$
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("("); //$NON-NLS-1$
        cmd.append(
                request.toInvocationString(ISFConstants.HostCommand.ISFGET));
        cmd.append(")"); //$NON-NLS-1$

        final ISFController controller = new ISFController();

        int rc = controller.invokeSDSF(cmd.toString(),
                request, results);

        // On a non-zero rc obj stays null, so the caller cannot tell a failed call from one that
        // matched nothing.
        if (rc==0) {

            final ByteBuffer cddBuffer = controller.getcddBuf();
            final ByteBuffer rowBuffer = controller.getRowBuf();
            // The capacity is 1 because one token is requested. Zero objects or several objects
            // both leave obj null.
            objList_ = new ArrayList<ISFEnclave>(1);
            processDataDesc(this, runner, cddBuffer,
                    rowBuffer);
            if (objList_!=null && objList_.size() == 1)
                obj = objList_.get(0);
        }

        // Runs whatever rc was, so the controller is always ended before returning.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME,
                "get",rc); //$NON-NLS-1$
        }
        return obj;
    }

    /**
     * Get data from one or more objects from SDSF using
     * SDSF ISFEXEC syntax.
     *
     * @param runner an ISFRunner instance.
     *
     * @return the List of objects populated with their attributes
     *
     * @throws ISFException if the SDSF invocation fails
     */
    public final List<ISFEnclave> getData(final ISFEnclaveRunner runner) throws ISFException {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,
                "getData"); //$NON-NLS-1$
        }

        // Assemble invocation string:
        // ISFEXEC ENC ALL (settings)

        final ISFRequestSettings request = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();

        final StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFEXEC);
        cmd.append(" "); //$NON-NLS-1$

        // ENC_COMMAND already contains a space, so the line reads ISFEXEC ENC ALL followed by the
        // option list.
        cmd.append(ISFEnclaveImpl.ENC_COMMAND);
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("("); //$NON-NLS-1$
        cmd.append(
                request.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")"); //$NON-NLS-1$

        final ISFController controller = new ISFController();

        int rc = controller.invokeSDSF(cmd.toString(),
                request, results);

        if (rc==0) {

            final ByteBuffer cddBuffer = controller.getcddBuf();
            final ByteBuffer rowBuffer = controller.getRowBuf();
            // The row count is used only to presize objList_.
            final int numRows = getNumRows(cddBuffer, rowBuffer);

            objList_ = new ArrayList<ISFEnclave>(numRows);
            processDataDesc(this, runner, cddBuffer,
                    rowBuffer);
        }

        // The session is ended before the rc check, so it is closed even when the exception below
        // is thrown.
        controller.terminateSDSF();

        if (rc!=0) {
            // The text comes from key exc.sdsf_invocation_failed with rc as its argument. The
            // attached results let the caller inspect what was recorded.
            final ISFException e =
                    new ISFException(nls.getText(
                            "exc.sdsf_invocation_failed", rc)); //$NON-NLS-1$
            e.setRequestResults(results);
            trc.throwing(CNAME, "getData", e); //$NON-NLS-1$
            throw e;
        }

        if (trc.isLoggable(Level.FINER)) {
            // rc is always 0 here, because any other value has already thrown.
            trc.exiting(CNAME, "getData",rc); //$NON-NLS-1$
        }

        return objList_;
    }

    @Override
    protected final ISFEnclave createInstance(final ISFBaseRunner runner,
                                       final byte[] token,
                                       final Map<String, ISFColumnMapEntry> colMap) {

        // Runs with a row's token and the column map. The new object keeps the runner, so its
        // quiesce, resume and get calls use the same settings.
        final ISFEnclaveImpl o = new ISFEnclaveImpl();
        o.setRunner(runner);
        o.setToken(token);
        o.setColumnMap(colMap);

        objList_.add(o);

        return o;
    }
}
