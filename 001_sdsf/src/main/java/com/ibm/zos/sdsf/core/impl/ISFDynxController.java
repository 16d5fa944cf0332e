/*
 * Fetches DYNX rows from SDSF and builds an ISFDynxImpl for each row. get and getData both build a
 * host command string and pass it to a new ISFController, together with the runner's request
 * settings and results. When the return code is 0, they pass the descriptor and row buffers to
 * processDataDesc. createInstance is the only code here that adds to objList_, so each method
 * allocates that list before processing starts. terminateSDSF runs on every path. getData reports
 * a non-zero return code with an exception, while get reports it by returning null.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFDynx;
import com.ibm.zos.sdsf.core.ISFDynxRunner;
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

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFDynxController extends ISFBaseController {
    private static final String PNAME = ISFDynxController.class.getPackage().getName();
    private static final String CNAME = ISFDynxController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Holds the result list for the current call, and each get or getData replaces it.
     * createInstance appends to it without a null check, so it must be allocated before
     * processDataDesc runs.
     */
    private List<ISFDynx> objList_;

    /**
     * The national language support object.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Get data for one object from SDSF using SDSF ISFGET syntax.
     *
     * @param runner
     *            an ISFRunner instance.
     * @return an object instance populated with the current attributes,
     *         or null if the request did not return exactly one object
     */
    protected final ISFDynx get(final ISFBaseRunner runner) {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,
                    "get"); //$NON-NLS-1$
        }

        // The settings become the option list inside the final parentheses, and the results object
        // goes to invokeSDSF along with the command.
        final ISFRequestSettings request = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        ISFDynx obj = null;

        // Produces:
        // ISFGET command TOKEN('token') (settings)

        final StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFGET);
        cmd.append(" "); //$NON-NLS-1$

        // The primary command and primary base are set by the caller before get runs.
        // ISFDynxImpl.get sets them to its DYNX command and to itself.
        cmd.append(getPrimaryCommand());
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("TOKEN"); //$NON-NLS-1$
        cmd.append("("); //$NON-NLS-1$
        // The primary base's token selects the single row to fetch. encloseQuotes wraps it so it
        // sits quoted inside TOKEN(...).
        cmd.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmd.append(")"); //$NON-NLS-1$
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("("); //$NON-NLS-1$
        cmd.append(
                request.toInvocationString(ISFConstants.HostCommand.ISFGET));
        cmd.append(")"); //$NON-NLS-1$

        // Each call uses its own ISFController, which terminateSDSF below ends whatever the return
        // code.
        final ISFController controller = new ISFController();

        int rc = controller.invokeSDSF(cmd.toString(),
                request, results);

        // On a non-zero rc no buffers are read and obj stays null. To the caller, a failed ISFGET
        // therefore looks the same as one that matched nothing.
        if (rc == 0) {

            final ByteBuffer cddBuffer = controller.getcddBuf();
            final ByteBuffer rowBuffer = controller.getRowBuf();
            // The capacity is 1 because ISFGET targets one token. If processing builds zero
            // objects or several, get returns null rather than picking one.
            objList_ = new ArrayList<ISFDynx>(1);
            processDataDesc(this, runner, cddBuffer, rowBuffer);
            if (objList_ != null && objList_.size() == 1)
                obj = objList_.get(0);
        }

        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            // The exit trace records rc because get returns no error indication of its own.
            trc.exiting(CNAME, "get", rc); //$NON-NLS-1$
        }
        return obj;
    }

    /**
     * Get data from one or more objects from SDSF using
     * SDSF ISFEXEC syntax.
     *
     * @param runner
     *            an ISFRunner instance.
     * @return the List of objects populated with their attributes
     * @throws ISFException
     *            if the SDSF invocation fails
     */
    public final List<ISFDynx> getData(
            final ISFDynxRunner runner) throws ISFException {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME,
                    "getData"); //$NON-NLS-1$
        }

        // Assemble invocation string:
        // ISFEXEC DYNX (settings)

        final ISFRequestSettings request = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();

        final StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFEXEC);
        cmd.append(" "); //$NON-NLS-1$

        // This is the same constant ISFDynxImpl sets as its SDSF command, so list requests and
        // single-object requests name the same command.
        cmd.append(ISFDynxImpl.DYNX_COMMAND);
        cmd.append(" "); //$NON-NLS-1$

        cmd.append("("); //$NON-NLS-1$
        cmd.append(
                request.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")"); //$NON-NLS-1$

        final ISFController controller = new ISFController();

        int rc = controller.invokeSDSF(cmd.toString(),
                request, results);

        if (rc == 0) {

            final ByteBuffer cddBuffer = controller.getcddBuf();
            final ByteBuffer rowBuffer = controller.getRowBuf();
            // The row count is read first only to size objList_.
            final int numRows = getNumRows(cddBuffer, rowBuffer);

            objList_ = new ArrayList<ISFDynx>(numRows);
            processDataDesc(this, runner, cddBuffer, rowBuffer);
        }

        // The session is ended before the rc check, so it is closed even when the exception below
        // is thrown.
        controller.terminateSDSF();

        if (rc != 0) {
            // The message comes from key exc.sdsf_invocation_failed with rc as its argument.
            // Attaching results lets the caller inspect what was recorded for the failed request.
            final ISFException e =
                    new ISFException(nls.getText(
                            "exc.sdsf_invocation_failed", rc)); //$NON-NLS-1$
            e.setRequestResults(results);
            trc.throwing(CNAME, "getData", e); //$NON-NLS-1$
            throw e;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData"); //$NON-NLS-1$
        }

        // Holds the objects added by createInstance during processDataDesc. It is empty if no row
        // was built.
        return objList_;
    }

    @Override
    protected final ISFDynx createInstance(final ISFBaseRunner runner,
            final byte[] token,
            final Map<String, ISFColumnMapEntry> colMap) {

        // Runs with a row's token and the column map. The new object keeps the runner, so its
        // later actions and get calls use the same request settings and results.
        final ISFDynxImpl o = new ISFDynxImpl();
        o.setRunner(runner);
        o.setToken(token);
        o.setColumnMap(colMap);

        objList_.add(o);

        return o;
    }
}
