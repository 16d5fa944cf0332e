/*
 * Runs the PROC command through a fresh ISFController and builds ISFProclibImpl objects from the
 * returned buffers. getData asks ISFEXEC for every row and throws ISFException when the return
 * code is not zero. get asks ISFGET for the row matching the primary base's token and returns it,
 * or null on failure or when the row count is not one. createInstance appends to objList_, so both
 * request methods allocate that list just before processDataDesc. Each request calls terminateSDSF
 * on its controller before returning.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFProclib;
import com.ibm.zos.sdsf.core.ISFProclibRunner;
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
 * Class to handle the ISFPROCLIB API requests to SDSF
 * 
 */
@Version( "%I%" )
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFProclibController extends ISFBaseController
{
    private static final String PNAME = ISFProclibController.class.getPackage().getName();
    private static final String CNAME = ISFProclibController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Shared between a request and createInstance; reassigned at the start of every successful
     * request.
     */
    private List<ISFProclib> objList_;

    /**
     * Supplies the localized text for the invocation-failure exception.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Method to handle a GET request and return a single Proclib object that matches the internal TOKEN value of the 'this' Proclib object.
     * 
     * @return The matching Proclib object
     */
    protected final ISFProclib get(ISFBaseRunner r)
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        // ProclibImpl to be returned
        ISFProclib retObj = null;

        // Builds ISFGET, the primary command, TOKEN(...) with the base's token quoted by
        // ISFUtil.encloseQuotes, then the ISFGET request options in parentheses.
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

        // Its cddBuf and rowBuf are read only when invokeSDSF returns zero.
        ISFController ctrl = new ISFController();
        int rc = ctrl.invokeSDSF(sdsfCmd.toString(), req, res);
        if (rc == 0)
        {
            // Get the 'raw' byte buffers that were returned from SDSF
            ByteBuffer cddBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
            // One slot, matching the single row a token lookup should return.
            objList_ = new ArrayList<ISFProclib>(1);
            processDataDesc(this, r, cddBuf, rowBuf);
            // Any count but one, including zero, keeps retObj null.
            if (objList_ != null && objList_.size() == 1)
            {
                retObj = objList_.get(0);
            }
        }
        // Ends the session on every path, including a nonzero rc.
        ctrl.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "get", rc);
        }

        // No exception on failure here; callers must test for null.
        return retObj;
    }

    /**
     * Method to obtain data for multiple rows from the ISFPROCLIB API
     * 
     * @return The list of Proclib objects
     */
    public final List<ISFProclib> getData(ISFProclibRunner r) throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings req = r.getRequestSettings();
        ISFRequestResults res = r.getRequestResults();

        // Text is ISFEXEC, PROC from ISFProclibImpl, then the ISFEXEC options in parentheses.
        StringBuffer sdsfCmd = new StringBuffer();
        sdsfCmd.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfCmd.append(" ");
        sdsfCmd.append(ISFProclibImpl.PROC_COMMAND);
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
            // The list is presized from the row count of the returned buffers, e.g. 12 rows gives
            // capacity 12.
            int size = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFProclib>(size);
            processDataDesc(this, r, cddBuf, rowBuf);
        }
        // Must precede the rc check so the session is closed before the exception is thrown.
        ctrl.terminateSDSF();

        if (rc != 0)
        {
            // The exception message carries the rc, and the request results are attached for the
            // caller.
            ISFException ee = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
            ee.setRequestResults(res);
            trc.throwing(CNAME, "getData", ee);
            throw ee;
        }

        if (trc.isLoggable(Level.FINER))
        {
            trc.exiting(CNAME, "getData");
        }

        // The caller receives this controller's list field itself.
        return objList_;
    }

    @Override
    protected final ISFProclib createInstance(ISFBaseRunner r, byte[] t, Map<String, ISFColumnMapEntry> cm)
    {
        // Each created object gets the runner, its row token and the column map, and is added to
        // objList_, which get or getData must have allocated.
        ISFProclibImpl obj = new ISFProclibImpl();

        obj.setRunner(r);
        obj.setToken(t);
        obj.setColumnMap(cm);

        objList_.add(obj);

        return obj;
    }
}
