/*
 * Runs the PS command through a fresh ISFController and turns the returned buffers into
 * ISFProcessImpl objects. getData issues an ISFEXEC for every row and throws ISFException on a
 * nonzero return code. get issues an ISFGET keyed by the primary base's token and returns one
 * object or null. Both allocate objList_ right before processDataDesc, and createInstance appends
 * each object it builds to that list, so the list must exist before any object is created. Every
 * request ends its ISFController with terminateSDSF before returning.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFProcess;
import com.ibm.zos.sdsf.core.ISFProcessRunner;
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
 * Class to handle the ISFPROCESS API requests to SDSF
 * 
 */
@Version( "%I%" )
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFProcessController extends ISFBaseController
{
    private static final String PNAME = ISFProcessController.class.getPackage().getName();
    private static final String CNAME = ISFProcessController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Holds the objects from the most recent get or getData; each request replaces it, and getData
     * hands this same list to its caller.
     */
    private List<ISFProcess> objList_;

    /**
     * Message lookup used only to build the exception text when getData sees a nonzero return
     * code.
     */
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Method to handle a GET request and return a single Process object that matches the internal
     * TOKEN value of the 'this' Process object.
     * 
     * @return The matching Process object
     */
    protected final ISFProcess get(ISFBaseRunner r)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        // ProcessImpl to be returned
        ISFProcess retObj = null;

        // Text is ISFGET, the primary command, TOKEN(...) holding the primary base's token after
        // ISFUtil.encloseQuotes, then the ISFGET request options in parentheses; setPrimaryBase
        // and setPrimaryCommand are expected to have been called first, as ISFProcessImpl.get
        // does.
        StringBuffer sdsfCmd = new StringBuffer();
        sdsfCmd.append(ISFConstants.HostCommand.ISFGET);
        sdsfCmd.append(" ");
        sdsfCmd.append(this.getPrimaryCommand());
        sdsfCmd.append(" ");
        sdsfCmd.append("TOKEN");
        sdsfCmd.append("(");
        sdsfCmd.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
        sdsfCmd.append(")");
        sdsfCmd.append(" ");
        sdsfCmd.append("(");
        sdsfCmd.append(req.toInvocationString(ISFConstants.HostCommand.ISFGET));
        sdsfCmd.append(")");

        // Each request uses its own ISFController, whose buffers are read only after invokeSDSF
        // returns zero.
        ISFController ctrl = new ISFController();
        int rc = ctrl.invokeSDSF(sdsfCmd.toString(), req, res);
        if (rc == 0)
        {
            // Get the 'raw' byte buffers that were returned from SDSF
            ByteBuffer cddBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
            // Capacity one, since a token lookup is expected to yield a single row.
            objList_ = new ArrayList<ISFProcess>(1);
            processDataDesc(this, r, cddBuf, rowBuf);
            // Zero rows or several rows both leave retObj null; only exactly one object is
            // returned.
            if (objList_ != null && objList_.size() == 1)
            {
                retObj = objList_.get(0);
            }
        }
        // Runs whatever rc was, so the SDSF session is ended on the success path and the failure
        // path alike.
        ctrl.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "get", rc);
        }

        // Null covers both an SDSF failure and a row count other than one; unlike getData, no
        // exception is raised here.
        return retObj;
    }

    /**
     * Method to obtain data for multiple rows from the ISFPROCESS API
     * 
     * @return The list of Process objects
     */
    public final List<ISFProcess> getData(ISFProcessRunner r) throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        // Text is ISFEXEC, a space, PS, a space, then the ISFEXEC request options in parentheses.
        StringBuffer sdsfCmd = new StringBuffer();
        sdsfCmd.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfCmd.append(" ");
        sdsfCmd.append(ISFProcessImpl.PS_COMMAND);
        sdsfCmd.append(" ");
        sdsfCmd.append("(");
        sdsfCmd.append(req.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        sdsfCmd.append(")");

        ISFController ctrl = new ISFController();
        int rc = ctrl.invokeSDSF(sdsfCmd.toString(), req, res);
        if (rc == 0)
        {
            // Get the 'raw' byte buffers that were returned from SDSF
            ByteBuffer cddBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
            // Presizes the list from the row count in the buffers, e.g. 40 rows gives capacity 40
            // so the appends in createInstance need not grow it.
            int size = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFProcess>(size);
            processDataDesc(this, r, cddBuf, rowBuf);
        }
        // Called before the rc check below so the session is closed even when the exception
        // follows.
        ctrl.terminateSDSF();

        if (rc != 0)
        {
            ISFException ee = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
            // Attaches the results object that invokeSDSF filled in, so the caller can inspect
            // what SDSF returned for the failing rc.
            ee.setRequestResults(res);
            trc.throwing(CNAME, "getData", ee);
            throw ee;
        }

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "getData", rc);
        }

        // Returns the controller's own list field rather than a copy.
        return objList_;
    }

    @Override
    protected final ISFProcess createInstance(ISFBaseRunner r, byte[] t, Map<String, ISFColumnMapEntry> cm)
    {
        // Binds the new object to the runner, the row token t and the shared column map cm, then
        // appends it to objList_, which must already be allocated by get or getData.
        ISFProcessImpl obj = new ISFProcessImpl();

        obj.setRunner(r);
        obj.setToken(t);
        obj.setColumnMap(cm);

        objList_.add(obj);

        return obj;
    }

}
