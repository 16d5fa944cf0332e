package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSMSGroup;
import com.ibm.zos.sdsf.core.ISFSMSGroupRunner;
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
 * Controller code for SDSF SMS group.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR")
public class ISFSMSGroupController extends ISFBaseController {

    private static final String PNAME = ISFSMSGroupController.class
    .getPackage().getName();

    private static final String CNAME = ISFSMSGroupController.class
    .getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Set by get or getData before processDataDesc runs; createInstance appends to it.
     */
    private List<ISFSMSGroup> objList_;
    
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Performs a get data operation.
     * 
     * @param runner A reference to a runner object.
     * @return An object containing information about SDSF SMS group.
     */
    @SuppressWarnings("cast")
    protected final ISFSMSGroup get(final ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        final ISFRequestSettings settings = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        ISFSMSGroup retVal = null;
        // Builds "ISFGET <command> TOKEN('<token>') (<options>)" to re-read the single row the
        // token names.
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
        // A nonzero return code gives a null result rather than an exception.
        int rc = controller.invokeSDSF(sb.toString(), settings, results);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            objList_ = new ArrayList<ISFSMSGroup>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // A null result unless exactly one row was created.
            if ((objList_ != null) && (objList_.size() == 1)) {
                retVal = objList_.get(0);
            }
        }
        // Always runs after invokeSDSF so the session is released.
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
     * @return A list containing information about SDSF SMS groups.
     * @throws ISFException If an exception occurs while issuing the request to the SDSF server.
     */
    @SuppressWarnings("cast")
    public final List<ISFSMSGroup> getData(
            final ISFSMSGroupRunner runner) throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }
        final ISFRequestSettings requestSettings = runner.getRequestSettings();
        final ISFRequestResults results = runner.getRequestResults();
        int rc;
        StringBuffer sb = new StringBuffer();
        // Builds "ISFEXEC SMSG (<options>)" to list every storage group row.
        sb.append(ISFConstants.HostCommand.ISFEXEC).append(" ").append(
                ISFSMSGroupImpl.SMSG_COMMAND);
        sb.append(" ");
        sb.append("(").append(
                requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC))
                .append(")");
        ISFController controller = new ISFController();
        rc = controller.invokeSDSF(sb.toString(), requestSettings, results);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // Presizes the list to the row count reported by the descriptors.
            int numrow = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFSMSGroup>(numrow);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // Terminated before the error check so a thrown exception does not leave the session open.
        controller.terminateSDSF();
        // Any nonzero return code throws, with the request results attached for the caller to
        // inspect.
        if (rc != 0) {
            ISFException isfe = new ISFException(nls.getText(
                    "exc.sdsf_invocation_failed", rc));
            isfe.setRequestResults(results);
            trc.throwing(CNAME, "getData", isfe);
            throw isfe;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData");
        }
        
        return objList_;
    }

    /**
     * Creates an instance of {@link ISFSMSGroup}.
     * 
     * @param runner A reference to a {@link ISFSMSGroupRunner} object.
     * @param token A reference to an SDSF token.
     * @param columnMap A reference to a column map.
     * @return A reference to an instance of {@link ISFSMSGroup}
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(
     *      com.ibm.zos.sdsf.core.ISFBaseRunner, byte[], java.util.Map)
     */
    @Override
    @SuppressWarnings("cast")
    protected final ISFSMSGroup createInstance(
            final ISFBaseRunner runner, final byte[] token,
            final Map<String, ISFColumnMapEntry> columnMap) {
        ISFSMSGroupImpl impl = new ISFSMSGroupImpl();
        impl.setRunner(runner);
        impl.setToken(token);
        impl.setColumnMap(columnMap);
        // Called once per row by processDataDesc; relies on objList_ being allocated first.
        objList_.add(impl);
        return impl;
    }

}
