package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJESCheckpoint;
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
 * Controller class for the ISFJESCheckpoint Entity.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJESCheckpointController extends ISFBaseController {
    // package and class name for use in trace
    private static final String PNAME = ISFJESCheckpointController.class
            .getPackage().getName();
    private static final String CNAME = ISFJESCheckpointController.class.getName();

    /** The SDSF trace logger */
    private static final Logger trc = Logger.getLogger(PNAME);

    // the List of ISFJESCheckpoint objects
    private List<ISFJESCheckpoint> objList_;

    // the NLS utility
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Obtains the specified ISFJESCheckpoint data via the SDSF API using the
     * ISFGET command and updates the specified ISFJESCheckpoint object with the
     * results.
     * 
     * @param runner
     *            The ISFBaseRunner object specifying the request.
     * 
     * @return The specified ISFJESCheckpoint object updated with the data via
     *         the SDSF ISFGET command.
     */
    protected final ISFJESCheckpoint get(ISFBaseRunner runner) {
        // Builds an ISFGET for the single row named by the primary base's token and returns that
        // row, or null when SDSF fails or does not yield exactly one row; unlike getData, a
        // nonzero return code is not thrown.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // used for storing results
        ISFJESCheckpoint result = null;
        StringBuffer sdsfBuf = new StringBuffer();
        sdsfBuf.append(ISFConstants.HostCommand.ISFGET);
        sdsfBuf.append(" ");
        sdsfBuf.append(getPrimaryCommand());
        sdsfBuf.append(" ");
        sdsfBuf.append("TOKEN");
        sdsfBuf.append("(");
        sdsfBuf.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        sdsfBuf.append(")");
        // Settings are optional here: with null settings no option group is appended, so the
        // command ends after the TOKEN clause.
        if (requestSettings != null) {
            sdsfBuf.append(" ");
            sdsfBuf.append("(");
            sdsfBuf.append(requestSettings
                    .toInvocationString(ISFConstants.HostCommand.ISFGET));
            sdsfBuf.append(")");
        }
        ISFController sdsf = new ISFController();
        // invoke SDSF
        int retCode = sdsf.invokeSDSF(sdsfBuf.toString(), requestSettings,
                requestResults);
        // Only on return code zero are the buffers read; any other code leaves result null.
        if (retCode == 0) {
            // retrieve the CDD and row buffers
            ByteBuffer cddBuf = sdsf.getcddBuf();
            ByteBuffer rowBuf = sdsf.getRowBuf();
            // initialize list
            objList_ = new ArrayList<ISFJESCheckpoint>(1);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
            // return the single ISFJESCheckpoint obj, if it exists
            if (objList_ != null && objList_.size() == 1) {
                // More than one row is treated the same as none, because only a size of exactly
                // one is accepted.
                result = objList_.get(0);
            }
        }
        // free the directory and row buffers
        sdsf.terminateSDSF();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", retCode);
        }
        // return result
        return result;
    }

    /**
     * Retrieves the requested data from SDSF using the ISFACT method.
     * 
     * @param runner
     *            The ISFBaseRunner object specifying the request.
     * 
     * @return The List of ISFJESCheckpoint objects built from the data retrieved
     *         from SDSF.
     * @throws ISFException
     *             if the requested SDSF data cannot be retrieved.
     */
    protected final List<ISFJESCheckpoint> getData(ISFBaseRunner runner)
            throws ISFException {
        // Runs ISFACT against the primary base's token with PARM(NP JC) and returns every row
        // built while processing the buffers; a nonzero return code is raised as an ISFException.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // now create the ISFACT invocation
        StringBuffer sdsfBuf = new StringBuffer();
        sdsfBuf.append(ISFConstants.HostCommand.ISFACT);
        sdsfBuf.append(" ");
        sdsfBuf.append(getPrimaryCommand());
        sdsfBuf.append(" ");
        sdsfBuf.append("TOKEN");
        sdsfBuf.append("(");
        // The token is wrapped in plain quotes here rather than through encloseQuotes as in get,
        // so any quote inside the token is passed through as is.
        sdsfBuf.append("'");
        sdsfBuf.append(getPrimaryBase().getToken());
        sdsfBuf.append("'");
        sdsfBuf.append(")");
        sdsfBuf.append(" PARM(NP JC)");
        if (requestSettings != null) {
            sdsfBuf.append(" ");
            sdsfBuf.append("(");
            sdsfBuf.append(requestSettings
                    .toInvocationString(ISFConstants.HostCommand.ISFACT));
            sdsfBuf.append(")");
        }
        ISFController sdsf = new ISFController();
        // invoke SDSF
        int retCode = sdsf.invokeSDSF(sdsfBuf.toString(), requestSettings,
                requestResults);
        if (retCode == 0) {
            // retrieve the CDD and row buffers
            ByteBuffer cddBuf = sdsf.getcddBuf();
            // The list is sized from the row count before processing, because createInstance
            // appends to objList_ and would fail on a null list.
            ByteBuffer rowBuf = sdsf.getRowBuf();
            // get the number of rows, from cdd header
            int numRows = getNumRows(cddBuf, rowBuf);
            // initialize list
            objList_ = new ArrayList<ISFJESCheckpoint>(numRows);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // free the directory and row buffers
        sdsf.terminateSDSF();
        // The exception is built only after terminateSDSF so the buffers are freed even when the
        // call fails.
        ISFException sdsfException = null;
        // create the exception if the retcode is not successful
        if (retCode != 0) {
            // create the message text
            String msgText = nls.getText("exc.sdsf_invocation_failed",
                    new Object[] { retCode });
            sdsfException = new ISFException(msgText);
            // Attaching the results lets the caller read SDSF messages for the failed call.
            sdsfException.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", sdsfException);
            throw sdsfException;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData", retCode);
        }
        // return result
        return objList_;
    }

    /**
     * Generate a new ISFJESCheckpointImpl object.
     * 
     * @param runner
     *            The runner object specifying the parameters.
     * @param token
     *            The token to use for the row.
     * @param columnMap
     *            The column map to use for the row.
     * 
     * @return A new ISFJESCheckpointImpl object.
     */
    @Override
    protected final ISFJESCheckpoint createInstance(ISFBaseRunner runner,
            byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
        // Called once per row during processDataDesc; objList_ must already be initialised by get
        // or getData.
        ISFJESCheckpointImpl impl = new ISFJESCheckpointImpl();
        impl.setRunner(runner);
        impl.setToken(token);
        impl.setColumnMap(columnMap);
        // The controller's primary command is copied onto each row so a later get on that row
        // issues the same command.
        impl.setSDSFCommand(getPrimaryCommand());
        // add to the List
        objList_.add(impl);
        // return new impl object
        return impl;
    }
}
