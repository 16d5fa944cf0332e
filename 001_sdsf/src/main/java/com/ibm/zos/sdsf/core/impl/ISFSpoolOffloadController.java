package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSpoolOffload;
import com.ibm.zos.sdsf.core.ISFSpoolOffloadRunner;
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
 * Controller for spool offload devices.
 * 
 *
 * <dl>
 *   <dt><span class="hint">Programming Note</span>
 *   <dd>This is an <span class="hint">internal class</span>: 
 *     applications should not use it directly.
 * </dl>
 * 
 * @version 	%I%
 * @see			ISFSpoolOffload
 * @see			ISFSpoolOffloadImpl
 * @see			ISFSpoolOffloadRunner
 * @see			ISFController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFSpoolOffloadController extends ISFBaseController  {

    // =======================================
    // ========== static declarations ==========
    // =======================================
    private final static String        PNAME = ISFSpoolOffloadController.class.getPackage().getName();
    /**
     * Used as the source class name in this controller's trace records.
     */
    private final static String        CNAME = ISFSpoolOffloadController.class.getName();
    private final static Logger        trc    = Logger.getLogger(PNAME);
    private static ISFJNLS             nls    = new ISFJNLS();


    // =======================================
    // ========== instance variables ==========
    // =======================================
    private List<ISFSpoolOffload> objList_ = null;


    /**
     * method to retrieve the single object that matches
     * the primary base's token
     */
    protected final ISFSpoolOffload get(ISFBaseRunner runner)  {
        // Returns the matching offload object, or null when SDSF fails or does not return exactly
        // one row. It never throws on a nonzero return code.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "get"); }

        // prepare command invocation
        ISFRequestSettings settings  = runner.getRequestSettings();
        ISFRequestResults  results   = runner.getRequestResults();
        int                retcode   = 0;
        // Remains null unless exactly one object is built from the returned rows.
        ISFSpoolOffload obj = null;

        // build the command:
        // 1. ISF command
        // 2. primary command
        // 3. token
        // 4. command options
        StringBuffer cmd = new StringBuffer();
        // Builds: ISFGET <primary command> TOKEN(<quoted token>) (<options>). setPrimaryBase must
        // have supplied the token source.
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
        cmd.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        cmd.append(")");

        // get SDSF to execute it
        ISFController controller = new ISFController();
        // A new ISFController is used for each call, and terminateSDSF runs whether or not the
        // invocation succeeded.
        retcode = controller.invokeSDSF(cmd.toString(), settings, results);
        if (retcode == 0)  {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // there should be one object, so set the size of the list accordingly.
            objList_ = new ArrayList<ISFSpoolOffload>(1);

            // retrieve the object
            processDataDesc(this, runner, cddBuf, rowBuf);

            // extract the retrieved object from the list.
            if (objList_ != null && objList_.size() == 1)
                obj = objList_.get(0);
        }

        // cleanup and go home
        controller.terminateSDSF();
        // Only the return code is traced; a failed call gives the caller null, the same as a
        // missing row.
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "get", Integer.valueOf(retcode)); }
        return obj;
    }


    /**
     * method to retrieve the data described by the supplied runner
     */
    public final List<ISFSpoolOffload> getData(ISFSpoolOffloadRunner runner)
        throws ISFException 
    {
        // Runs the SO panel with the runner's settings. A nonzero SDSF return code becomes an
        // ISFException carrying the request results.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "getData"); }

        // prepare command invocation
        ISFRequestSettings settings  = runner.getRequestSettings();
        ISFRequestResults  results   = runner.getRequestResults();
        int                retcode   = 0;

        // build the command:
        // 1. ISF command
        // 2. SDSF command
        // 3. command options
        StringBuffer cmd = new StringBuffer();
        // Builds: ISFEXEC SO (<options>).
        cmd.append(ISFConstants.HostCommand.ISFEXEC);
        cmd.append(" ");
        cmd.append(ISFSpoolOffloadImpl.SO_COMMAND);
        cmd.append(" ");
        cmd.append("(");
        cmd.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")");

        // get SDSF to execute it
        ISFController controller = new ISFController();
        retcode = controller.invokeSDSF(cmd.toString(), settings, results);
        if (retcode == 0)  {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // but first - find the number of rows & set the size of the list accordingly.
            int numObjs = getNumRows(cddBuf, rowBuf);
            // The list must exist before processDataDesc, because createInstance appends each row
            // to it. The row count only presizes the list.
            objList_ = new ArrayList<ISFSpoolOffload>(numObjs);

            // retrieve the objects
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // cleanup and go home
        controller.terminateSDSF();
        // The SDSF session is terminated before the failure is thrown.
        if (retcode != 0)  {
            ISFException e = new ISFException(nls.getText("exc.sdsf_invocation_failed", retcode));
            e.setRequestResults(results);
            trc.throwing(CNAME, "getData", e);
            throw e;
        }
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "getData", Integer.valueOf(retcode)); }
        return objList_;
    }


    /**
     * creates the object for one row and adds it to the list
     */
    @Override
    protected final ISFSpoolOffload createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap)  {
        // Called per row by processDataDesc. The object gets the runner, token and column map it
        // needs for later actions and getters.
        ISFSpoolOffloadImpl spo = new ISFSpoolOffloadImpl();
        spo.setRunner(runner);
        spo.setToken(token);
        spo.setColumnMap(columnMap);

        // add the new object to the list.
        objList_.add(spo);

        // objList_ has already been created by get or getData before any row is processed.
        return spo;
    }


}
