package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFVMap;
import com.ibm.zos.sdsf.core.ISFVMapRunner;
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
 * Used for executing a ISFGetting request for ISFVMap in a JES MVS
 * environment.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFVMapController extends ISFBaseController {

    /**
     * Package name. Used in logging calls.
     */
    private static final String PNAME =
        ISFVMapController.class.getPackage().getName();
    /**
     * Class name. Used in logging calls.
     */
    private static final String CNAME =
        ISFVMapController.class.getName();
    /**
     * Default Logger instance.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * List of ISFVMap objects used internally by the controller for the get
     * method.
     */
    private List<ISFVMap> objList_;

    /**
     * NLS Resource Bundle.
     */
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Issue a ISFGET for a specific VMAP entry from SDSF.
     *
     * @param runner The runner instance.
     * @return An ISFVMap object. Null if not found.
     */
    protected final ISFVMap get(final ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Convenience variables
        ISFRequestSettings  settings = runner.getRequestSettings();
        ISFRequestResults   results  = runner.getRequestResults();

        ISFVMap obj = null;

        // The command takes the form ISFGET <panel> TOKEN('<token>') (<options>).
        StringBuffer sdsfCommand = new StringBuffer();

        sdsfCommand.append(ISFConstants.HostCommand.ISFGET);
        sdsfCommand.append(" ");
        sdsfCommand.append(getPrimaryCommand());
        sdsfCommand.append(" ");
        sdsfCommand.append("TOKEN");
        sdsfCommand.append("(");
        sdsfCommand.
            append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        sdsfCommand.append(")");
        sdsfCommand.append(" ");
        sdsfCommand.append("(");
        sdsfCommand.append(
            settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        sdsfCommand.append(")");

        int sdsfRC;

        ISFController apicont = new ISFController();
        // A non-zero return code is not thrown here; get() then returns null and the details stay
        // in the results.
        sdsfRC = apicont.invokeSDSF(
            sdsfCommand.toString(), settings, results);

        if (sdsfRC == 0) {
            ByteBuffer cddBuf = apicont.getcddBuf();
            ByteBuffer rowBuf = apicont.getRowBuf();

            // The list must exist before processDataDesc runs, because createInstance adds each
            // row to it.
            objList_ = new ArrayList<ISFVMap>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Anything other than exactly one row is treated as "not found".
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
     * Issue a ISFEXEC to retrieve the list of VMAP entries that match
     * the input parameters.
     *
     * @param runner The runner instance.
     * @return List of ISFVMap objects.
     * @throws ISFException If unable to gather the data.
     */
    public final List<ISFVMap>
    getData(final ISFVMapRunner runner) throws ISFException {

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
        sdsfCommand.append(ISFVMapImpl.VMAP_COMMAND);
        sdsfCommand.append(" ");
        sdsfCommand.append("(");
        sdsfCommand.append(
            settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        sdsfCommand.append(")");

        ISFController apicont = new ISFController();
        sdsfRC = apicont.invokeSDSF(
            sdsfCommand.toString(), settings, results);
        if (sdsfRC == 0) {
            ByteBuffer cddBuf = apicont.getcddBuf();
            ByteBuffer rowBuf = apicont.getRowBuf();
            // The row count only presizes the list; the rows are appended by createInstance.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFVMap>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // Terminated before the return code is checked so the session closes even on failure.
        apicont.terminateSDSF();

        if (sdsfRC != 0) {
            // The exception carries the results so the caller can read the SDSF messages.
            ISFException iex = new ISFException(nls.getText(
                "exc.sdsf_invocation_failed", sdsfRC));
            iex.setRequestResults(results);
            trc.throwing(CNAME, "getData", iex);
            throw iex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData");
        }

        return objList_;
    }

    /**
     * Factory method.
     *
     * @param runner The runner instance.
     * @param token Unique resource identifier.
     * @param cmap Column map.
     * @return An instance of ISFVMap.
     */
    @Override
    protected final ISFVMap
    createInstance(final ISFBaseRunner runner,
                   final byte[] token,
                   final Map<String, ISFColumnMapEntry> cmap) {

        // Called back from processDataDesc once per row; objList_ must already exist.
        ISFVMapImpl obj = new ISFVMapImpl();

        obj.setRunner(runner);
        obj.setToken(token);
        obj.setColumnMap(cmap);
        // The caller receives rows only through objList_.
        objList_.add(obj);
        return obj;
    }
}
