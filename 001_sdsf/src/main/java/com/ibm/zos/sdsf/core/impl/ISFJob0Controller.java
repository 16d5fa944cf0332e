package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJob0;
import com.ibm.zos.sdsf.core.ISFJob0Runner;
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
 * A controller class for handling J0 objects and related invocations.
 */
@Version(value = "%I%")
@Copyright(value="LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFJob0Controller extends ISFBaseController
{
    private static final String PNAME = ISFJob0Controller.class.getPackage().getName();
    private static final String CNAME = ISFJob0Controller.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Holds the objects built by createInstance during the latest get or getData call; it is
     * replaced at the start of each successful invocation, so one controller is not meant to serve
     * two requests at once.
     */
    private List<ISFJob0> objList_;
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Get a job object on the host system.
     *
     * @param runner The associated runner object
     *
     * @return the job object populated by data in the cdd buffer
     */
	protected final ISFJob0 get(final ISFBaseRunner runner)
    {
        final String METHOD_NAME = "get";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        //setup request pointers from runner, get request settings
        ISFRequestSettings rs = runner.getRequestSettings();
        ISFRequestResults rr = runner.getRequestResults();

        // Stays null when the invocation fails or the response yields anything other than exactly
        // one object.
        ISFJob0 rc = null;

        //build command string
        StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFGET);
        cmd.append(" ");
        cmd.append(getPrimaryCommand());
        cmd.append(" ");
        cmd.append("TOKEN");
        cmd.append("(");
        // The token of the primary base names the single host row to fetch; setPrimaryBase must
        // have been called before get, or this dereference fails.
        cmd.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmd.append(")");
        cmd.append(" ");
        cmd.append("(");
        cmd.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
        cmd.append(")");

        ISFController c = new ISFController();
        int rcInvoke = c.invokeSDSF(cmd.toString(), rs, rr);
        if (rcInvoke == 0) {
            ByteBuffer cBuf = c.getcddBuf();
            ByteBuffer rBuf = c.getRowBuf();
            // Must be created before processDataDesc, because createInstance appends to this list
            // for each row it receives.
            objList_ = new ArrayList<>(1);
            //build the cdd
            processDataDesc(this, runner, cBuf, rBuf);
            // A single-row request can only produce one object, so zero or several rows are
            // treated as no result rather than picking one.
            if (objList_ != null && objList_.size() == 1) {
                rc = objList_.get(0);
            }
        }
        //clean up
        c.terminateSDSF();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rcInvoke);
        }
        return rc;
    }

    /**
     * Gets job data from the host system.
     *
     * @param runner The associated runner object
     *
     * @return a list of job data objects
     *
     * @throws ISFException if the data request fails
     */
    public final List<ISFJob0> getData(final ISFJob0Runner runner) throws ISFException
    {
        final String METHOD_NAME = "getData";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        //setup request pointers from runner, get request settings
        ISFRequestSettings rs = runner.getRequestSettings();
        ISFRequestResults rr = runner.getRequestResults();

        //build command string
        StringBuffer cmd = new StringBuffer();
        cmd.append(ISFConstants.HostCommand.ISFEXEC);
        cmd.append(" ");
        cmd.append(ISFJob0Impl.J0_COMMAND);
        cmd.append(" ");
        cmd.append("(");
        cmd.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")");

        ISFController c = new ISFController();
        int rcInvoke = c.invokeSDSF(cmd.toString(), rs, rr);
        if (rcInvoke == 0) {
            ByteBuffer cBuf = c.getcddBuf();
            ByteBuffer rBuf = c.getRowBuf();
            // Sizes the list to the row count up front; with zero rows the list is empty, and that
            // empty list is what the caller receives.
            int numRows = getNumRows(cBuf, rBuf);
            objList_ = new ArrayList<>(numRows);
            processDataDesc(this, runner, cBuf, rBuf);
        }
        // Released before the failure check so that a thrown exception does not skip cleanup.
        c.terminateSDSF();
        if (rcInvoke != 0) {
            // The request results are attached so the caller can inspect host messages for the
            // failed return code.
            ISFException ie = new ISFException(nls.getText("exc.sdsf_invocation_failed", rcInvoke));
            ie.setRequestResults(rr);
            trc.throwing(CNAME, METHOD_NAME, ie);
            throw ie;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rcInvoke);
        }

        // Only reached when rcInvoke is 0, so the list was created in this call.
        return objList_;
    }

    /**
     * Create a new object
     *
     * @param runner The runner object
     * @param token The base token to set on the new object
     * @param columnMap The column map to add to the new object
     *
     * @return the new object
     */
    @Override
    protected final ISFJob0 createInstance(final ISFBaseRunner runner,
                                           final byte[] token,
                                           final Map<String, ISFColumnMapEntry> columnMap)
    {
        // Called back once per row during processDataDesc; the new object is also recorded in
        // objList_, which must already exist.
        ISFJob0Impl obj = new ISFJob0Impl();
        obj.setRunner(runner);
        obj.setToken(token);
        obj.setColumnMap(columnMap);
        objList_.add(obj);
        return obj;
    }
}
