package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobQueueSettings;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.core.ISFStatus;
import com.ibm.zos.sdsf.core.ISFStatusRunner;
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
 * Implementation of a controller that retrieves information in the JobStatus model. This class is designed from ISFBaseController.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Corp. 2010, 2019. " + "Copyright Widget Soft, Inc. 2015, 2019. " + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME CORP.")
public class ISFStatusController extends ISFBaseController {

    /**
     * The logger is keyed by package name so that tracing for every class in this package is
     * enabled together.
     */
    private static final String PNAME = ISFStatusController.class.getPackage().getName();
    private static final String CNAME = ISFStatusController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    private List<ISFStatus> objList_; // container of returned entities

    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Retrieves a single JobStatus object determined by the settings mask.
     * 
     * @param runner Instance of a JobStatusRunner.
     * @return the single JobStatus instance returned by JSB
     */
    protected final ISFStatus get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        ISFRequestSettings requestSettings = runner.getRequestSettings();

        ISFRequestResults requestResults = runner.getRequestResults();

        ISFStatus retObj = null; // return value

        StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFGET); // startup command
        sb.append(" ").append(getPrimaryCommand()); // base command
        sb.append(" ").append("TOKEN"); // token prefix
        // The token of the primary object is quoted so that the GET addresses exactly the row that
        // object came from.
        sb.append("(").append(ISFUtil.encloseQuotes(getPrimaryBase().getToken())).append(")"); // token argument
        sb.append(" ").append("(").append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET)).append(")"); // invocation args

        ISFController isfc = new ISFController();

        // invoke JSB
        int rc = isfc.invokeSDSF(sb.toString(), requestSettings, requestResults);

        // If successful, build dataset
        if (rc == 0) {
            ByteBuffer cddBuf = isfc.getcddBuf();
            ByteBuffer rowBuf = isfc.getRowBuf();

            // The new list replaces any earlier one, so get() only returns an entry when this
            // request produced exactly one row; zero or several rows leave the result null.
            objList_ = new ArrayList<ISFStatus>(1);

            // using the column descriptions, construct the data rows into the JobStatus objects
            processDataDesc(this, runner, cddBuf, rowBuf);

            // If there is a return object, set it
            if (objList_ != null && objList_.size() == 1)
                retObj = objList_.get(0);
        }

        // terminate the session with JSB
        isfc.terminateSDSF();
        // Unlike getData, a nonzero return code is not thrown here; the caller receives null
        // instead.
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get", Integer.valueOf(rc));
        return retObj;
    }

    /**
     * Retrieves a list of JobStatus objects determined by the settings mask and limit.
     * 
     * @param runner Instance of a JobStatusRunner.
     * @return collection of JobStatus instances returned by JSB
     * @throws ISFException if the SDSF invocation fails
     */
    public final List<ISFStatus> getData(ISFStatusRunner runner) throws ISFException {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getData");

        ISFRequestSettings requestSettings = runner.getRequestSettings();

        ISFRequestResults requestResults = runner.getRequestResults();

        StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFEXEC); // startup command
        sb.append(" ").append("ST"); // base command
        sb.append(" ").append("(").append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")"); // invocation

        // The job queue settings are passed alongside the request settings so that both profiles
        // are applied to the ST invocation.
        ISFJobQueueSettings isf = new ISFJobQueueSettings(requestSettings);
        ISFSettings[] profiles = new ISFSettings[] { requestSettings, isf };

        ISFController isfc = new ISFController();

        // invoke JSB
        int rc = isfc.invokeSDSF(sb.toString(), profiles, requestResults);

        // If successful, build dataset
        if (rc == 0) {
            ByteBuffer cddBuf = isfc.getcddBuf();
            ByteBuffer rowBuf = isfc.getRowBuf();

            // get total number of rows returned
            int numRows = getNumRows(cddBuf, rowBuf);

            // numRows only presizes the list; the actual size still comes from the createInstance
            // calls made while rows are processed.
            objList_ = new ArrayList<ISFStatus>(numRows);

            // using the column descriptions, construct the data rows into the JobStatus objects
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // terminate the session with JSB
        isfc.terminateSDSF();
        // Failure surfaces only after cleanup, and the request results are attached so callers can
        // inspect the messages behind the nonzero return code.
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData", Integer.valueOf(rc));
        // On success this is the list filled during this call; it may be empty when the command
        // returned no rows.
        return objList_;
    }

    /**
     * Instantiate a single ISFStatus instance.
     * 
     * @param runner - {@link com.ibm.zos.sdsf.core.ISFBaseRunner}
     * @param uid byte array representing the status row token
     * @param columnMap Reference to column map
     * @return a single ISFStatus instance
     */
    @Override
    protected final ISFStatus createInstance(ISFBaseRunner runner, byte[] uid, Map<String, ISFColumnMapEntry> columnMap) {
        // Each row becomes an entry that keeps its runner, row token and shared column map, which
        // lets it be queried or acted on later.
        ISFStatusImpl isfJSI = new ISFStatusImpl();
        isfJSI.setRunner(runner);
        isfJSI.setToken(uid);
        isfJSI.setColumnMap(columnMap);

        // Rows are collected here as processDataDesc builds them, so objList_ must be assigned a
        // fresh list before each processDataDesc call; a leftover list from an earlier request
        // would mix old rows into the new result.
        objList_.add(isfJSI);
        return isfJSI;
    }
}
