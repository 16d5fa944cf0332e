package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFResourceMonitor;
import com.ibm.zos.sdsf.core.ISFResourceMonitorRunner;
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
 * Controller code for SDSF resource monitor.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR")
public class ISFResourceMonitorController extends ISFBaseController {

    /**
     * Package name, used as the logger name so every class in this package shares one trace
     * logger.
     */
    private static final String PNAME = ISFResourceMonitorController.class
            .getPackage().getName();

    private static final String CNAME = ISFResourceMonitorController.class
            .getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Filled by createInstance while processDataDesc runs; it is replaced on each get or getData
     * call, so one controller instance is not meant to run two requests at once.
     */
    private List<ISFResourceMonitor> objList_;

    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Performs a get data operation.
     * 
     * @param runner A reference to a runner object.
     * @return An object containing information about SDSF resource monitor.
     */
    @SuppressWarnings("cast")
    protected final ISFResourceMonitor get(final ISFBaseRunner runner) {
        // The level check keeps entry tracing from costing anything when FINER is off.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        final ISFRequestSettings settings = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        ISFResourceMonitor retVal = null;
        // Builds "ISFGET <command> TOKEN('<token>') (<options>)", which re-fetches the one row
        // that the primary object's token names.
        StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFGET).append(" ").append(
                getPrimaryCommand());
        sb.append(" ").append("TOKEN").append("(")
                .append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()))
                .append(")");
        sb.append(" ").append("(").append(
                settings.toInvocationString(ISFConstants.HostCommand.ISFGET))
                .append(")");
        ISFController controller = new ISFController();
        // A nonzero return code leaves retVal null; this method reports failure by returning null,
        // not by throwing.
        int rc = controller.invokeSDSF(sb.toString(), settings, results);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // Capacity 1 because a token request yields at most one row.
            objList_ = new ArrayList<ISFResourceMonitor>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Anything other than exactly one created row, including none, gives a null result.
            if ((objList_ != null) && (objList_.size() == 1)) {
                retVal = objList_.get(0);
            }
        }
        // Runs on every path after invokeSDSF, success or not, so the SDSF session is always
        // released.
        controller.terminateSDSF();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", Integer.valueOf(rc));
        }
        return retVal;
    }

    /**
     * Performs a get data operation.
     * 
     * @param runner A reference to a runner object.
     * @return A list containing information about SDSF resource monitors.
     * @throws ISFException If an exception occurs while issuing the request to the SDSF server.
     */
    @SuppressWarnings("cast")
    public final List<ISFResourceMonitor> getData(
            final ISFResourceMonitorRunner runner) throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }
        final ISFRequestSettings requestSettings = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        int rc;
        StringBuffer sb = new StringBuffer();
        // Builds "ISFEXEC RM ALL (<options>)" to list every resource monitor row.
        sb.append(ISFConstants.HostCommand.ISFEXEC).append(" ").append(
                ISFResourceMonitorImpl.RM_COMMAND);
        sb.append(" ");
        sb.append("(").append(
                requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC))
                .append(")");
        ISFController controller = new ISFController();
        objList_ = new ArrayList<ISFResourceMonitor>();
        rc = controller.invokeSDSF(sb.toString(), requestSettings, results);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // Sizes the list from the row count so createInstance appends without regrowth.
            int numrow = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFResourceMonitor>(numrow);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // Terminated before the return code check, so the session is released even when the call
        // then throws.
        controller.terminateSDSF();
        // Only return codes above 4 throw; a code from 1 to 4 returns an empty list, because rows
        // are read only for code 0.
        if (rc > 4) {
            ISFException isfe = new ISFException(nls.getText(
                    "exc.sdsf_invocation_failed", rc));
            isfe.setRequestResults(results);
            trc.throwing(CNAME, "getData", isfe);
            throw isfe;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData", Integer.valueOf(rc));
        }
        
        return objList_;
    }

    /**
     * Creates an instance of {@link ISFResourceMonitor}.
     * 
     * @param runner A reference to a {@link ISFResourceMonitorRunner} object.
     * @param token A reference to an SDSF token.
     * @param columnMap A reference to a column map.
     * @return A reference to an instance of {@link ISFResourceMonitor}
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(
     *      com.ibm.zos.sdsf.core.ISFBaseRunner, byte[], java.util.Map)
     */
    @Override
    @SuppressWarnings("cast")
    protected final ISFResourceMonitor createInstance(
            final ISFBaseRunner runner, final byte[] token,
            final  Map<String, ISFColumnMapEntry> columnMap) {
        ISFResourceMonitorImpl impl = new ISFResourceMonitorImpl();
        impl.setRunner(runner);
        impl.setToken(token);
        impl.setColumnMap(columnMap);
        // Callback from processDataDesc, once per row; objList_ must already be allocated by get
        // or getData.
        objList_.add(impl);
        return impl;
    }

}
