package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSpool;
import com.ibm.zos.sdsf.core.ISFSpoolRunner;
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
 * Controller for spool data sets.
 * 
 *
 * <dl>
 *   <dt><span class="hint">Programming Note</span>
 *   <dd>This is an <span class="hint">internal class</span>: 
 *     applications should not use it directly.
 * </dl>
 * 
 * @version 	%I%
 * @see			ISFSpool
 * @see			ISFSpoolImpl
 * @see			ISFSpoolRunner
 * @see			ISFController
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS Copyright Acme Systems 2010, 2019. Copyright Northwind Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME SYSTEMS.")
public class ISFSpoolController extends ISFBaseController  {

    // =======================================
    // ========== static declarations ==========
    // =======================================
    private final static String        PNAME = ISFSpoolController.class.getPackage().getName();
    /**
     * Used as the source class name in every entering, exiting and throwing trace record from this
     * controller.
     */
    private final static String        CNAME = ISFSpoolController.class.getName();
    private final static Logger        trc    = Logger.getLogger(PNAME);
    private static ISFJNLS             nls    = new ISFJNLS();


    // =======================================
    // ========== instance variables ==========
    // =======================================
    private List<ISFSpool> objList_ = null;


    /**
     * method to retrieve the single object that matches
     * the primary base's token
     */
    protected final ISFSpool get(ISFBaseRunner runner)  {
        // Returns the matching spool object, or null when SDSF fails or does not return exactly
        // one row. Unlike getData, this never throws on a nonzero return code.
        if (trc.isLoggable(Level.FINER)) { trc.entering(CNAME, "get"); }

        // prepare command invocation
        ISFRequestSettings settings  = runner.getRequestSettings();
        ISFRequestResults  results   = runner.getRequestResults();
        int                retcode   = 0;
        // Stays null unless the invocation succeeds and exactly one object is built, so callers
        // must handle null.
        ISFSpool obj = null;

        // build the command:
        // 1. ISF command
        // 2. primary command
        // 3. token
        // 4. command options
        StringBuffer cmd = new StringBuffer();
        // Builds a command of the form: ISFGET <primary command> TOKEN(<quoted token>)
        // (<options>). The token selects the one row to fetch.
        cmd.append(ISFConstants.HostCommand.ISFGET);
        cmd.append(" ");
        cmd.append(getPrimaryCommand());
        cmd.append(" ");
        cmd.append("TOKEN");
        cmd.append("(");
        // The token is the one held by the primary base, so setPrimaryBase must have been called
        // before this method.
        cmd.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmd.append(")");
        cmd.append(" ");
        cmd.append("(");
        // The options are rendered for ISFGET specifically, so they can differ from those built
        // for ISFEXEC in getData.
        cmd.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        cmd.append(")");

        // get SDSF to execute it
        ISFController controller = new ISFController();
        // A fresh ISFController is used for each call, and terminateSDSF below is reached on both
        // the success and failure paths.
        retcode = controller.invokeSDSF(cmd.toString(), settings, results);
        if (retcode == 0)  {
            // The buffers are read only after a zero return code. On failure they are never
            // touched.
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // there should be one object, so set the size of the list accordingly.
            objList_ = new ArrayList<ISFSpool>(1);

            // retrieve the object
            processDataDesc(this, runner, cddBuf, rowBuf);

            // extract the retrieved object from the list.
            if (objList_ != null && objList_.size() == 1)
                obj = objList_.get(0);
        }

        // cleanup and go home
        controller.terminateSDSF();
        // The return code is traced but not passed back to the caller, so a failure looks the same
        // as "not found".
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "get", Integer.valueOf(retcode)); }
        return obj;
    }


    /**
     * method to retrieve the data described by the supplied runner
     */
    public final List<ISFSpool> getData(ISFSpoolRunner runner)
        throws ISFException 
    {
        // Runs the SP panel with the runner's settings and returns one object per row. Any nonzero
        // SDSF return code is thrown as an ISFException.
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
        // Builds a command of the form: ISFEXEC SP (<options>).
        cmd.append(ISFConstants.HostCommand.ISFEXEC);
        cmd.append(" ");
        cmd.append(ISFSpoolImpl.SP_COMMAND);
        cmd.append(" ");
        cmd.append("(");
        cmd.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        cmd.append(")");

        // get SDSF to execute it
        ISFController controller = new ISFController();
        // If this returns nonzero, objList_ keeps whatever value it held before, but that value is
        // never returned because the exception below is thrown first.
        retcode = controller.invokeSDSF(cmd.toString(), settings, results);
        if (retcode == 0)  {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // but first - find the number of rows & set the size of the list accordingly.
            int numObjs = getNumRows(cddBuf, rowBuf);
            // Must be assigned before processDataDesc, because createInstance appends to this list
            // for every row. The row count only presizes the list; it does not cap it.
            objList_ = new ArrayList<ISFSpool>(numObjs);

            // retrieve the objects
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // cleanup and go home
        controller.terminateSDSF();
        // The exception is raised only after terminateSDSF, so the SDSF session is always ended
        // first. The request results are attached so the caller can inspect the SDSF messages.
        if (retcode != 0)  {
            ISFException e = new ISFException(nls.getText("exc.sdsf_invocation_failed", retcode));
            e.setRequestResults(results);
            trc.throwing(CNAME, "getData", e);
            throw e;
        }
        if (trc.isLoggable(Level.FINER)) { trc.exiting(CNAME, "getData", Integer.valueOf(retcode)); }
        // On success this is the list that createInstance filled. It is empty if SDSF returned no
        // rows.
        return objList_;
    }


    /**
     * creates the object for one row and adds it to the list
     */
    @Override
    protected final ISFSpool createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap)  {
        // Called back by processDataDesc once per row. Runner, token and column map are set so the
        // new object can later issue actions and read its own column values.
        ISFSpoolImpl spl = new ISFSpoolImpl();
        spl.setRunner(runner);
        spl.setToken(token);
        spl.setColumnMap(columnMap);

        // add the new object to the list.
        objList_.add(spl);

        // objList_ must be non-null at this point, which get and getData ensure before calling
        // processDataDesc.
        return spl;
    }


}
