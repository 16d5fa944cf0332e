package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDependency;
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
 * This controller class contains methods to retrieve job dependencies from the host. 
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

public class ISFJobDependencyController extends ISFBaseController {

    private static final String PNAME = ISFJobDependencyController.class.getPackage().getName();
    private static final String CNAME = ISFJobDependencyController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // Objects built while the returned rows are processed
    private List< ISFJobDependency> objList_;

    // Instance of National Language Support class
    private static ISFJNLS nls = new ISFJNLS(); 

    /**
     * Get a single instance of ISFJobDependency using a token value.
     * 
     * @return An instance which contains only the requested job dependency, if it was found.
     */
    protected final ISFJobDependency get(ISFBaseRunner runner)
    {
        // Stays null unless the host returns exactly one row, so callers cannot tell a failed call
        // from a token that no longer matches.
        ISFJobDependency jobDepend = null;

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Get the settings and results objects from the runner object
        ISFRequestSettings req = runner.getRequestSettings();
        ISFRequestResults res = runner.getRequestResults();

        // A nonzero return from invokeSDSF is not thrown here, unlike getData; the only failure
        // signal is the null result plus the request results object.
        int rc = 0;
        StringBuffer cmdString = new StringBuffer();
        cmdString.append(ISFConstants.HostCommand.ISFGET);
        cmdString.append(" ");
        cmdString.append(getPrimaryCommand());
        cmdString.append(" ");
        cmdString.append("TOKEN");
        cmdString.append("(");
        // The token goes through encloseQuotes, while getData wraps it in bare single quotes.
        cmdString.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        cmdString.append(")");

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
            objList_ = new ArrayList<ISFJobDependency>(1);
            processDataDesc( this, runner, cddBuf, rowArray); 
            List<ISFJobDependency> entries = objList_;
            // Zero rows or several rows both give null.
            if (entries != null && entries.size() == 1) {
                jobDepend = entries.get(0);
            }
        } 

        // The session is ended on both the success and the failure path.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return jobDepend;
    }

    /**
     * Get a list of ISFJobDependency instances. The results can be controlled by the passed 
     * {@link ISFRequestSettings} object.
     * 
     * @return A list of job dependency instances.
     */
    protected final List<ISFJobDependency> getData(ISFBaseRunner runner) throws ISFException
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
        // The action parameter selects the dependency display for the job named by the token.
        cmdString.append(" PARM(NP JP)");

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

            // The rows are counted first only to presize the list, which createInstance then
            // fills.
            int numRows = getNumRows(cddBuf, rowArray);  // get number of rows without processing
            objList_ = new ArrayList<ISFJobDependency>(numRows);

            //Call the parent method to parse the results and build the Java Object(s)
            processDataDesc(this, runner, cddBuf, rowArray);
        } 

        controller.terminateSDSF();

        // The exception is thrown after terminateSDSF so the session is not left open, and the
        // request results are attached for the host messages.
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

        // The instance field is returned itself, so a later call on this controller replaces it.
        return this.objList_;
    }

    /**
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(com.ibm.zos.sdsf.core.ISFBaseRunner, byte[], java.util.Map)
     */
    @Override
    protected final ISFJobDependency createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry>map) {
        // Whatever command the constructor sets is overwritten here with the controller's primary
        // command.
        ISFJobDependencyImpl depend = new ISFJobDependencyImpl();
        depend.setRunner(runner);
        depend.setToken(token);
        depend.setColumnMap(map);
        depend.setSDSFCommand(getPrimaryCommand());
        objList_.add(depend);

        return depend;
    }
}
