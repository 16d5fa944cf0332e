package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFParmlib;
import com.ibm.zos.sdsf.core.ISFParmlibRunner;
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
 * Provide logic to handle showing data for ISFParmlibRunner.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFParmlibController extends ISFBaseController {

    private static final String PNAME = ISFParmlibController.class.getPackage()
            .getName();
    private static final String CNAME = ISFParmlibController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Filled by createInstance during processDataDesc; it must be created before each request or
     * createInstance fails on null.
     */
    private List<ISFParmlib> objList_;
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Get an single ISFParmlib object with the data currently in SDSF.
     * <p>
     * 
     * This is a convenience or performance method. SDSF data is treated as
     * transient, so there is no guarantee that the data represented in the
     * returned object is still current. It is possible that the PARM in SDSF
     * may have changed since the request was started. Also, later in SDSF the
     * ISFParmlib may be refreshed. Design your application to verify critical
     * data just before usage.
     * 
     * @return the ISFParmlib object, or null if it could not be retrieved
     * @param runner
     *            a ISFBaseRunner instance that handles the request
     */
    protected final ISFParmlib get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Create a request object
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        ISFParmlib parmlib = null;

        // Build request
        StringBuffer strbuff = new StringBuffer();
        strbuff.append(ISFConstants.HostCommand.ISFGET);
        strbuff.append(" ");
        strbuff.append(this.getPrimaryCommand());
        strbuff.append(" ");
        strbuff.append("TOKEN");
        strbuff.append("(");
        strbuff.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
        strbuff.append(")");
        strbuff.append(" ");
        strbuff.append("(");
        strbuff.append(requestSettings
                .toInvocationString(ISFConstants.HostCommand.ISFGET));
        strbuff.append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(strbuff.toString(), requestSettings,
                requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // A capacity of one suits a refresh by token; the list is assigned before
            // processDataDesc because createInstance appends to it.
            objList_ = new ArrayList<ISFParmlib>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Zero rows or more than one both give a null result.
            if (objList_ != null && objList_.size() == 1) {
                parmlib = objList_.get(0);
            }
        }

        // Clean up resources
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return parmlib;
    }

    /**
     * Query the names and status values of parmlibs using an ISFParmlibRunner.
     * 
     * @return a List of ISFParmlib objects
     * @throws ISFException
     *             if unable to process the request. The associated
     *             ISFRequestResults is set in the ISFException.
     * @param runner
     *            ISFParmlibRunner that handles the request
     */
    public final List<ISFParmlib> getData(ISFParmlibRunner runner)
            throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        // Build request
        StringBuffer strbuff = new StringBuffer();
        strbuff.append(ISFConstants.HostCommand.ISFEXEC);
        strbuff.append(" ");
        strbuff.append(ISFParmlibImpl.PARM_COMMAND);
        strbuff.append(" ");
        strbuff.append("(");
        strbuff.append(requestSettings
                .toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        strbuff.append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(strbuff.toString(), requestSettings,
                requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFParmlib>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // Clean up resources
        controller.terminateSDSF();

        // Thrown only after terminateSDSF, with the request results attached for the caller.
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText(
                    "exc.sdsf_invocation_failed", rc));
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData");
        }

        return objList_;
    }

    /**
     * Create an object that implements the ISFParmlib interface. This method is
     * called from the base controller processDataDesc and processRow methods.
     * Once created, the ISFParmlib is stored in an internal List, objList_.
     * 
     * @return an object implementing the ISFParmlib interface
     * @param runner
     *            a ISFBaseRunner object that is used to communicate with SDSF.
     */
    @Override
    protected final ISFParmlib createInstance(ISFBaseRunner runner,
            byte[] rowtoken, Map<String, ISFColumnMapEntry> colmap) {

        ISFParmlibImpl parmlib = new ISFParmlibImpl();
        parmlib.setRunner(runner);
        parmlib.setToken(rowtoken);
        parmlib.setColumnMap(colmap);
        // This append is the only way rows are collected for getData and get.
        objList_.add(parmlib);

        return parmlib;
    }

}
