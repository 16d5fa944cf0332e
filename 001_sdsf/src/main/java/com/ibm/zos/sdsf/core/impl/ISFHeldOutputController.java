/*
 * Fetches held-output rows from the host and wraps each returned row in an ISFHeldOutputImpl.
 * getData runs the list command ISFHeldOutputImpl.H_COMMAND, returns every row, and throws
 * ISFException on a nonzero return code. get re-reads a single object by the token of the primary
 * base and returns null instead of throwing. Both methods build a command string, pass it to a new
 * ISFController, and feed the returned descriptor and row buffers to the inherited
 * processDataDesc, which calls createInstance back once per row. createInstance appends to
 * objList_, so that list must exist before processDataDesc runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFHeldOutput;
import com.ibm.zos.sdsf.core.ISFHeldOutputRunner;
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

@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright ACME Ltd. 2010, 2019. "
        + "Copyright Beacon Systems, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE "
        + "RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME LTD.")
@Version("%I%")
public class ISFHeldOutputController extends ISFBaseController {

    // -------------------------------------------------------------------------
    // private fields
    // -------------------------------------------------------------------------

    private static final String PNAME = ISFHeldOutputController.class.getPackage().getName();
    private static final String CNAME = ISFHeldOutputController.class.getName();

    /**
     * The logger is named after the package rather than the class, so classes in this package that
     * do the same share one logger; CNAME tells their entering and exiting records apart.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * List of Held Output information retrieved from SDSF.
     */
    private List<ISFHeldOutput> objList_;

    /**
     * Message catalog helper services
     */
    private static ISFJNLS nls = new ISFJNLS();


    // -------------------------------------------------------------------------
    // protected/package/public methods
    // -------------------------------------------------------------------------

    protected final ISFHeldOutput get(ISFBaseRunner conduit) {
        // The command built below has the shape ISFGET, the primary command, TOKEN(quoted token of
        // the primary base), then the GET options in parentheses, so the query is narrowed to the
        // row that token identifies; setPrimaryBase and setPrimaryCommand must be called before
        // this.
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        ISFRequestSettings settings_ = conduit.getRequestSettings();
        ISFRequestResults results_ = conduit.getRequestResults();

        ISFHeldOutput hld = null;

        StringBuffer buffer = new StringBuffer();
        buffer.append(ISFConstants.HostCommand.ISFGET);
        buffer.append(" ");
        buffer.append(getPrimaryCommand());
        buffer.append(" ");
        buffer.append("TOKEN");
        buffer.append("(");
        // The token comes from the primary base, so a controller with no primary base set fails
        // here with a NullPointerException before any host call.
        buffer.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        buffer.append(")");
        buffer.append(" ");
        buffer.append("(");
        buffer.append(settings_.toInvocationString(ISFConstants.HostCommand.ISFGET));
        buffer.append(")");

        ISFController rpcController = new ISFController();
        int rc = rpcController.invokeSDSF(buffer.toString(), settings_, results_);

        // if the invocation was successful, process the data that was returned
        if (rc == 0) {
            ByteBuffer cddBuff = rpcController.getcddBuf();
            ByteBuffer rowBuff = rpcController.getRowBuf();

            // Capacity one because a token lookup expects a single row; the list is replaced on
            // each call, so objects from an earlier call on this controller are not mixed in.
            objList_ = new ArrayList<ISFHeldOutput>(1);

            processDataDesc(this, conduit, cddBuff, rowBuff);

            // processDataDesc fills objList_ through createInstance. if only one
            // object was created, then that is what the caller was requesting.
            if (objList_ != null)
                if (objList_.size() == 1)
                    hld = objList_.get(0);
        }

        // done with Controller so terminate it
        rpcController.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get", rc);

        // Null comes back when rc is nonzero or when zero or several objects were built; no
        // ISFException is declared, so a failed lookup is visible only as null plus whatever
        // invokeSDSF stored in the conduit's results.
        return hld;
    }

    public final List<ISFHeldOutput> getData(ISFHeldOutputRunner cnduit)
            throws ISFException {
        // Sends ISFEXEC, then H_COMMAND, then the EXEC options in parentheses, and returns one
        // object per returned row.
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getData");

        ISFRequestSettings settings_ = cnduit.getRequestSettings();
        ISFRequestResults results_ = cnduit.getRequestResults();

        StringBuffer buffer = new StringBuffer();
        buffer.append(ISFConstants.HostCommand.ISFEXEC);
        buffer.append(" ");
        buffer.append(ISFHeldOutputImpl.H_COMMAND);
        buffer.append(" ");
        buffer.append("(");
        buffer.append(settings_.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        buffer.append(")");

        ISFController rpcController = new ISFController();
        int rc = rpcController.invokeSDSF(buffer.toString(), settings_, results_);

        // if the invocation is successful, process data that was returned
        if (rc == 0) {
            ByteBuffer cddBuff = rpcController.getcddBuf();
            ByteBuffer rowBuff = rpcController.getRowBuf();

            // Presizes the list to the row count so the appends made by createInstance during
            // processDataDesc do not regrow it.
            int rows = getNumRows(cddBuff, rowBuff);
            objList_ = new ArrayList<ISFHeldOutput>(rows);

            processDataDesc(this, cnduit, cddBuff, rowBuff);
        }
        // terminateSDSF runs on success and failure alike, after the buffers have been processed
        // and before rc is checked, so the host session is ended even when this method goes on to
        // throw.
        rpcController.terminateSDSF();

        // if the command wasn't successful, throw an exception
        if (rc != 0) {
            // The exception carries results_, so a caller that catches it can still read the
            // messages and return details of this invocation.
            String msg = nls.getText("exc.sdsf_invocation_failed", rc);
            ISFException ex = new ISFException(msg);
            ex.setRequestResults(results_);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData", rc);

        // Returns the controller's own list, not a copy; a later get or getData on the same
        // controller assigns a new list rather than clearing this one.
        return objList_;
    }

    // -------------------------------------------------------------------------
    // overridden methods
    // -------------------------------------------------------------------------

    @Override
    protected final ISFHeldOutput createInstance(ISFBaseRunner conduit,
            byte[] token, Map<String, ISFColumnMapEntry> colMap) {
        // Called back by processDataDesc once per row; the new object keeps the runner for later
        // actions, the row token that refresh and navigation send back, and the column map passed
        // in.
        ISFHeldOutputImpl hld = new ISFHeldOutputImpl();
        hld.setRunner(conduit);
        hld.setToken(token);
        hld.setColumnMap(colMap);

        // objList_ must already be non-null here; get and getData both create it before calling
        // processDataDesc.
        objList_.add(hld);

        return hld;
    }

} // ISFHeldOutputController
