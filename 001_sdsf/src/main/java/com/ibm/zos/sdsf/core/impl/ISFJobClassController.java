/*
 * Issues JC requests to the host and turns the returned descriptor and row buffers into job class
 * objects. getData runs an ISFEXEC for the JC command and returns every object built, while get
 * runs an ISFGET keyed by the primary base's token and expects a single object back. Both allocate
 * objList_ before processDataDesc is given this controller, because createInstance appends each
 * new object to that list. Both call terminateSDSF after the invocation whatever its return code.
 * The primary base and primary command must be set before get is called, since get reads both.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobClass;
import com.ibm.zos.sdsf.core.ISFJobClassRunner;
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
 * A controller class for handling JC objects and related invocations.
 */
@Version(value = "%I%")
@Copyright(value="LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFJobClassController extends ISFBaseController
{
    private static final String PNAME = ISFJobClassController.class.getPackage().getName();
    private static final String CNAME = ISFJobClassController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Objects from the most recent successful request; each successful call replaces it, and on a
     * fresh controller whose request failed it stays null.
     */
    private List<ISFJobClass> objList_;
    /**
     * Supplies the text of the invocation-failure exception thrown by getData.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Get a job class object on the host system.
     *
     * @param runner The associated runner object
     *
     * @return the job class object populated by data in the cdd buffer
     */
	protected final ISFJobClass get(final ISFBaseRunner runner)
    {
        final String METHOD_NAME = "get";
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, METHOD_NAME);
        }

        //setup request pointers from runner, get request settings
        ISFRequestSettings rs = runner.getRequestSettings();
        ISFRequestResults rr = runner.getRequestResults();

        ISFJobClass rc = null;

        //build command string
        StringBuffer cmd = new StringBuffer();
        // The command is the ISFGET host command constant, the primary command, TOKEN with the
        // quoted token, then the request settings in parentheses; with primary command JC it has
        // the shape ISFGET JC TOKEN(...) (...).
        cmd.append(ISFConstants.HostCommand.ISFGET);
        cmd.append(" ");
        cmd.append(getPrimaryCommand());
        cmd.append(" ");
        cmd.append("TOKEN");
        cmd.append("(");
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
            // Capacity one, as only a single object is accepted as a result.
            objList_ = new ArrayList<>(1);
            //build the cdd
            processDataDesc(this, runner, cBuf, rBuf);
            // Any object count other than one, such as zero or two, leaves rc null, so callers see
            // the same null as for a failed invocation.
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
     * Gets job class data from the host system.
     *
     * @param runner The associated runner object
     *
     * @return a list of job class data objects
     *
     * @throws ISFException if the data request fails
     */
    public final List<ISFJobClass> getData(final ISFJobClassRunner runner) throws ISFException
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
        cmd.append(ISFJobClassImpl.JC_COMMAND);
        cmd.append(" ");
        cmd.append("(");
        cmd.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")");

        ISFController c = new ISFController();
        int rcInvoke = c.invokeSDSF(cmd.toString(), rs, rr);
        if (rcInvoke == 0) {
            ByteBuffer cBuf = c.getcddBuf();
            ByteBuffer rBuf = c.getRowBuf();
            // Pre-sizes the list from the row count in the buffers before objects are added to it.
            int numRows = getNumRows(cBuf, rBuf);
            objList_ = new ArrayList<>(numRows);
            processDataDesc(this, runner, cBuf, rBuf);
        }
        // Called before the return code is checked, so it runs on both the success path and the
        // path that throws below.
        c.terminateSDSF();
        if (rcInvoke != 0) {
            // A nonzero return code becomes an ISFException carrying rr, so callers can inspect
            // the request results.
            ISFException ie = new ISFException(nls.getText("exc.sdsf_invocation_failed", rcInvoke));
            ie.setRequestResults(rr);
            trc.throwing(CNAME, METHOD_NAME, ie);
            throw ie;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, METHOD_NAME, rcInvoke);
        }

        return objList_;
    }

    /**
     * Binds each new object to the runner, its token and its column map, then appends it to
     * objList_, which must already be allocated or the add fails.
     */
    @Override
    protected final ISFJobClass createInstance(final ISFBaseRunner runner,
                                               final byte[] token,
                                               final Map<String, ISFColumnMapEntry> columnMap)
    {
        ISFJobClassImpl obj = new ISFJobClassImpl();
        obj.setRunner(runner);
        obj.setToken(token);
        obj.setColumnMap(columnMap);
        objList_.add(obj);
        return obj;
    }
}
