/*
 * Runs the PUN command through a fresh ISFController and turns the returned buffers into
 * ISFPunchImpl objects. getData requests all rows with ISFEXEC and throws ISFException on a
 * nonzero return code. get requests the single row matching the primary base's token with ISFGET
 * and returns null when SDSF fails or the row count is not one. Both allocate objList_ before
 * processDataDesc because createInstance appends each object it builds to that list. Every request
 * ends its controller with terminateSDSF before returning or throwing.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFPunch;
import com.ibm.zos.sdsf.core.ISFPunchRunner;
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
 * Class to handle the ISFPUNCH API requests to SDSF
 * 
 */
@Version( "%I%" )
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFPunchController extends ISFBaseController
{
    private static final String PNAME = ISFPunchController.class.getPackage().getName();
    private static final String CNAME = ISFPunchController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Filled by createInstance during a request and replaced by the next one; getData returns it
     * directly.
     */
    private List<ISFPunch> objList_;

    /**
     * Source of the message text for the invocation-failure exception.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Method to handle a GET request and return a single Punch object that matches the internal TOKEN value of the 'this' Punch object.
     * 
     * @return The matching Punch object
     */
    protected final ISFPunch get(ISFBaseRunner r)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        // PunchImpl to be returned
        ISFPunch retObj = null;

        // Text is ISFGET, the command set through setPrimaryCommand, TOKEN(...) with the quoted
        // token of the primary base, then the ISFGET options in parentheses.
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

        ISFController ctrl = new ISFController();
        int rc = ctrl.invokeSDSF(sdsfCmd.toString(), req, res);
        if (rc == 0)
        {
            // Get the 'raw' byte buffers that were returned from SDSF
            ByteBuffer cddBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
            // Sized for the one row a token lookup should produce.
            objList_ = new ArrayList<ISFPunch>(1);
            processDataDesc(this, r, cddBuf, rowBuf);
            // Exactly one object is required; zero or several leave retObj null.
            if (objList_ != null && objList_.size() == 1)
            {
                retObj = objList_.get(0);
            }
        }
        // Called regardless of rc so the session always ends.
        ctrl.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "get", rc);
        }

        // A null result means either an SDSF failure or an unexpected row count.
        return retObj;
    }

    /**
     * Method to obtain data for multiple rows from the ISFPUNCH API
     * 
     * @return The list of Punch objects
     */
    public final List<ISFPunch> getData(ISFPunchRunner r) throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        StringBuffer sdsfCmd = new StringBuffer();
        sdsfCmd.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfCmd.append(" ");
        // The command name is the literal PUN written here, whereas get uses the primary command
        // set by its caller.
        sdsfCmd.append("PUN");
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
            // Presizes the list to the row count, e.g. 5 rows gives capacity 5.
            int size = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFPunch>(size);
            processDataDesc(this, r, cddBuf, rowBuf);
        }
        // Ends the session before the rc check, so it is closed even when the exception is thrown.
        ctrl.terminateSDSF();

        if (rc != 0)
        {
            // Carries the rc in its message and the filled-in request results for the caller to
            // inspect.
            ISFException ee = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
            ee.setRequestResults(res);
            trc.throwing(CNAME, "getData", ee);
            throw ee;
        }

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "getData", rc);
        }

        return objList_;
    }

    @Override
    protected final ISFPunch createInstance(ISFBaseRunner r, byte[] t, Map<String, ISFColumnMapEntry> cm)
    {
        // The new object is bound to the runner, token and column map and appended to objList_,
        // which must already exist.
        ISFPunchImpl obj = new ISFPunchImpl();

        obj.setRunner(r);
        obj.setToken(t);
        obj.setColumnMap(cm);

        objList_.add(obj);

        return obj;
    }

}
