package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDelay;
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
 * This controller class contains methods to retrieve Job Delay reasons from the host.
 * 
 * @version %I%
 */
@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS " +
            "Copyright IBM Corp. 2010, 2019. " +
            "Copyright Rocket Software, Inc. 2015, 2019. " +
            "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION " +
            "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE " +
            "CONTRACT WITH IBM CORP.")

public class ISFJobDelayController extends ISFBaseController {

    /**
     * Loggers are shared per package, so the FINER entry and exit tracing of every class here is
     * switched on and off together.
     */
    private static final String PNAME = ISFJobDelayController.class.getPackage().getName();
    private static final String CNAME = ISFJobDelayController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // Objects built while the returned rows are processed
    private List< ISFJobDelay> objList_;

    // Instance of National Language Support class
    private static ISFJNLS nls = new ISFJNLS(); 

    /**
     * Get a single instance of ISFJobDelay using a token value.
     * 
     * @return An instance which contains only the requested Job Delay, if it was found.
     */
    protected final ISFJobDelay get(ISFBaseRunner runner)
    {
        // Stays null unless the host returns exactly one row, so callers get null both on a failed
        // call and when the token no longer matches.
        ISFJobDelay jobDelay = null;

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Get the settings and results objects from the runner object
        ISFRequestSettings req = runner.getRequestSettings();
        ISFRequestResults res = runner.getRequestResults();

        // A nonzero return from invokeSDSF is not thrown here, unlike getData; get reports failure
        // only through a null result and the request results object.
        int rc = 0;
        StringBuffer cmdString = new StringBuffer();
        cmdString.append(ISFConstants.HostCommand.ISFGET);
        cmdString.append(" ");
        cmdString.append(getPrimaryCommand());
        cmdString.append(" ");
        cmdString.append("TOKEN");
        cmdString.append("(");
        // The token goes through encloseQuotes here, while getData wraps it in bare single quotes,
        // so the two commands can quote a token differently.
        cmdString.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmdString.append(")");

        // Request settings are appended last as a parenthesised option list; when there are none,
        // the command ends after the token.
        if (req != null) {
            cmdString.append(" ");
            cmdString.append("(");
            cmdString.append(req.toInvocationString(ISFConstants.HostCommand.ISFGET));
            cmdString.append(")");
        }

        // Send it off to SDSF to be executed
        ISFController controller = new ISFController();
        rc = controller.invokeSDSF(cmdString.toString(), req, res);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowArray = controller.getRowBuf();

            // Call the parent method to parse the results and build the Java Object(s)
            objList_ = new ArrayList<ISFJobDelay>(1);
            processDataDesc( this, runner, cddBuf, rowArray); 
            List<ISFJobDelay> entries = objList_;
            // More than one row is treated the same as none, so a token that matches several rows
            // yields null.
            if (entries != null && entries.size() == 1) {
                jobDelay = entries.get(0);
            }
        } 

        // The session is ended whether or not the call succeeded, so nothing returns between
        // invoke and terminate.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return jobDelay;
    }

    /**
     * Get a list of ISFJobDelay instances. The results can be controlled by the passed {@link ISFRequestSettings} object.
     * 
     * @return A list of jobdelay instances.
     */
    protected final List<ISFJobDelay> getData(ISFBaseRunner runner) throws ISFException
    {
        int rc = 0;

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }

        // Get the settings and results objects from the runner object
        ISFRequestSettings req = runner.getRequestSettings();
        ISFRequestResults res = runner.getRequestResults();

        StringBuffer cmdString = new StringBuffer();
        cmdString.append(ISFConstants.HostCommand.ISFACT);
        cmdString.append(" ");
        cmdString.append(getPrimaryCommand());
        cmdString.append(" ");
        cmdString.append("TOKEN");
        cmdString.append("(");
        cmdString.append("'");
        cmdString.append(getPrimaryBase().getToken());
        cmdString.append("'");
        cmdString.append(")");
        // The action parameter selects the delay display for the job named by the token; this is
        // the only part of the command that differs from the dependency and device controllers.
        cmdString.append(" PARM(NP JY)");

        if (req != null) {
            cmdString.append(" ");
            cmdString.append("(");
            cmdString.append(req.toInvocationString(ISFConstants.HostCommand.ISFACT));
            cmdString.append(")");
        }      

        // Send it off to SDSF to be executed
        ISFController controller = new ISFController();
        rc = controller.invokeSDSF(cmdString.toString(), req, res);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowArray = controller.getRowBuf();

            // The rows are counted first only to size the list, which createInstance then fills
            // once for each row.
            int numRows = getNumRows(cddBuf, rowArray);  // get number of rows without processing
            objList_ = new ArrayList<ISFJobDelay>(numRows);

            //Call the parent method to parse the results and build the Java Object(s)
            processDataDesc(this, runner, cddBuf, rowArray);
        } 

        controller.terminateSDSF();

        // The failure is thrown only after terminateSDSF, so the session is closed even on this
        // path, and the results are attached so callers can read the host messages.
        if (rc != 0) {
            String msg = nls.getText("exc.sdsf_invocation_failed", rc);
            ISFException ex = new ISFException(msg);
            ex.setRequestResults(res);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData", rc);
        }

        // The instance field is returned directly, so a second call on the same controller
        // replaces the list that the first call handed out.
        return this.objList_;
    }

    /**
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(com.ibm.zos.sdsf.core.ISFBaseRunner, byte[], java.util.Map)
     */
    @Override
    protected final ISFJobDelay createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry>map) {
        // Each row becomes an object that keeps the runner, token and column map, so it can later
        // refresh itself through get().
        ISFJobDelayImpl delay = new ISFJobDelayImpl();
        delay.setRunner(runner);
        delay.setToken(token);
        delay.setColumnMap(map);
        delay.setSDSFCommand(getPrimaryCommand());
        objList_.add(delay);

        return delay;
    }
}
