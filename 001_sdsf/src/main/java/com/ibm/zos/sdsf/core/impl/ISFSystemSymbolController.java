package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSystemSymbol;
import com.ibm.zos.sdsf.core.ISFSystemSymbolRunner;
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
 * Used for executing a ISFGetting request for ISFSystemSymbol in a JES MVS
 * environment.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFSystemSymbolController extends ISFBaseController {


    /**
     * Package name. Used in logging calls.
     */
    private static final String PNAME =
        ISFSystemSymbolController.class.getPackage().getName();
    /**
     * Class name. Used in logging calls.
     */
    private static final String CNAME =
        ISFSystemSymbolController.class.getName();
    /**
     * Default Logger instance.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * List of ISFSystemSymbol objects used internally by the controller for the
     * get method.
     */
    private List<ISFSystemSymbol> objList_;

    /**
     * NLS Resource Bundle.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Issue a ISFGET for a specific symbol from SDSF.
     *
     * @param runner The runner instance.
     * @return An ISFSystemSymbol object. Null if not found.
     */
    protected final ISFSystemSymbol get(final ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Convenience variables
        ISFRequestSettings  settings = runner.getRequestSettings();
        // The same results object receives SDSF messages for both the success and the failure
        // path.
        ISFRequestResults   results  = runner.getRequestResults();

        ISFSystemSymbol obj = null;

        // The command takes the form ISFGET <panel> TOKEN('<token>') (<options>); the quoting and
        // the parentheses must stay in that order.
        StringBuffer sdsfCommand = new StringBuffer();

        sdsfCommand.append(ISFConstants.HostCommand.ISFGET);
        sdsfCommand.append(" ");
        sdsfCommand.append(getPrimaryCommand());
        sdsfCommand.append(" ");
        sdsfCommand.append("TOKEN");
        sdsfCommand.append("(");
        sdsfCommand.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        sdsfCommand.append(")");
        sdsfCommand.append(" ");
        sdsfCommand.append("(");
        sdsfCommand.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        sdsfCommand.append(")");

        int sdsfRC;

        ISFController apicont = new ISFController();
        // A non-zero return code is not thrown here; get() then returns null and the caller reads
        // the details from the results.
        sdsfRC = apicont.invokeSDSF(sdsfCommand.toString(), settings, results);

        if (sdsfRC == 0) {
            ByteBuffer cddBuf = apicont.getcddBuf();
            ByteBuffer rowBuf = apicont.getRowBuf();
            // The list must exist before processDataDesc runs, because createInstance adds each
            // row to it.
            objList_ = new ArrayList<ISFSystemSymbol>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Zero or several rows count as "not found", so a token that matches ambiguously gives
            // null.
            if (objList_ != null && objList_.size() == 1) {
                obj = objList_.get(0);
            }
        }

        // clean up
        apicont.terminateSDSF();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", sdsfRC);
        }
        return obj;
    }

    /**
     * Issue a ISFEXEC to retrieve the list of system symbols that match the input parameters.
     *
     * @param runner The runner instance.
     * @return List of ISFSystemSymbol objects.
     * @throws ISFException If unable to gather the data.
     */
    public final List<ISFSystemSymbol> getData(final ISFSystemSymbolRunner runner)
        throws ISFException {

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }

        // Convenience variables
        ISFRequestSettings  settings = runner.getRequestSettings();
        ISFRequestResults   results  = runner.getRequestResults();

        int sdsfRC;
        StringBuffer sdsfCommand = new StringBuffer();

        sdsfCommand.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfCommand.append(" ");
        sdsfCommand.append(ISFSystemSymbolImpl.SYM_COMMAND);
        sdsfCommand.append(" ");
        sdsfCommand.append("(");
        sdsfCommand.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        sdsfCommand.append(")");

        ISFController apicont = new ISFController();
        sdsfRC = apicont.invokeSDSF(sdsfCommand.toString(), settings, results);
        if (sdsfRC == 0) {
            ByteBuffer cddBuf = apicont.getcddBuf();
            ByteBuffer rowBuf = apicont.getRowBuf();
            // The row count only sizes the list; createInstance still adds the elements one by
            // one.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFSystemSymbol>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // Terminated before the return code is checked, so the session is closed even when the
        // exception below is thrown.
        apicont.terminateSDSF();

        if (sdsfRC != 0) {
            // The exception carries the results so the caller can inspect the SDSF messages behind
            // the failure.
            ISFException iex = new ISFException(nls.getText("exc.sdsf_invocation_failed", sdsfRC));
            iex.setRequestResults(results);
            trc.throwing(CNAME, "getData", iex);
            throw iex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData");
        }

        // On success this is the list filled during processDataDesc; it may be empty when no rows
        // matched.
        return objList_;
    }

    /**
     * Factory method.
     *
     * @param runner The runner instance.
     * @param token Unique resource identifier.
     * @param cmap Column map.
     * @return An instance of ISFSystemSymbol.
     */
    @Override
    protected final ISFSystemSymbol
        createInstance(final ISFBaseRunner runner,
            final byte[] token,
            final Map<String,ISFColumnMapEntry> cmap) {

        // Called back from processDataDesc once per row; it relies on objList_ having been created
        // first.
        ISFSystemSymbolImpl obj = new ISFSystemSymbolImpl();

        obj.setRunner(runner);
        obj.setToken(token);
        obj.setColumnMap(cmap);
        // Adding to objList_ here is the only way rows reach the caller; the returned object is a
        // secondary result.
        objList_.add(obj);
        return obj;
    }
}
