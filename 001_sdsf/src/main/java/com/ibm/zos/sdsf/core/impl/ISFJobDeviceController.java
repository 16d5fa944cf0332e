package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDevice;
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
 * This controller class contains methods to retrieve job devices from the host.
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

public class ISFJobDeviceController extends ISFBaseController {

    private static final String PNAME = ISFJobDeviceController.class.getPackage().getName();
    private static final String CNAME = ISFJobDeviceController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // Objects built while the returned rows are processed
    private List< ISFJobDevice> objList_;

    // Instance of National Language Support class
    private static ISFJNLS nls = new ISFJNLS(); 

    /**
     * Get a single instance of ISFJobDevice using a token value.
     * 
     * @return An instance which contains only the requested Job Device, if it was found.
     */
    protected final ISFJobDevice get(ISFBaseRunner runner)
    {
        // Stays null unless exactly one row comes back; a failed invocation also gives null
        // instead of an exception.
        ISFJobDevice jobDevice = null;

        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Get the settings and results objects from the runner object
        ISFRequestSettings req = runner.getRequestSettings();
        ISFRequestResults res = runner.getRequestResults();

        int rc = 0;
        StringBuffer cmdString = new StringBuffer();
        cmdString.append(ISFConstants.HostCommand.ISFGET);
        cmdString.append(" ");
        cmdString.append(getPrimaryCommand());
        cmdString.append(" ");
        cmdString.append("TOKEN");
        cmdString.append("(");
        // The token goes through encloseQuotes here, but getData uses bare single quotes.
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
            objList_ = new ArrayList<ISFJobDevice>(1);
            processDataDesc( this, runner, cddBuf, rowArray); 
            List<ISFJobDevice> entries = objList_;
            if (entries != null && entries.size() == 1) {
                jobDevice = entries.get(0);
            }
        } 

        // The session is ended on every path after the invoke.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return jobDevice;
    }

    /**
     * Get a list of ISFJobDevice instances. The results can be controlled by the passed {@link ISFRequestSettings} object.
     * 
     * @return A list of jobdevice instances.
     */
    protected final List<ISFJobDevice> getData(ISFBaseRunner runner) throws ISFException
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
        // The action parameter selects the device display for the job named by the token.
        cmdString.append(" PARM(NP JD)");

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

            // The rows are counted without being processed, only to presize the list.
            int numRows = getNumRows(cddBuf, rowArray);  // get number of rows without processing
            objList_ = new ArrayList<ISFJobDevice>(numRows);

            //Call the parent method to parse the results and build the Java Object(s)
            processDataDesc(this, runner, cddBuf, rowArray);
        } 

        controller.terminateSDSF();

        // This is thrown after terminateSDSF so the session is closed, and carries the request
        // results for the host messages.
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

        // The instance field is returned directly, so another getData call on this controller
        // replaces it.
        return this.objList_;
    }

    /**
     * @see com.ibm.zos.sdsf.core.impl.ISFBaseController#createInstance(com.ibm.zos.sdsf.core.ISFBaseRunner, byte[], java.util.Map)
     */
    @Override
    protected final ISFJobDevice createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry>map) {
        ISFJobDeviceImpl device = new ISFJobDeviceImpl();
        device.setRunner(runner);
        device.setToken(token);
        device.setColumnMap(map);
        // Each device row keeps the controller's command, so its later refresh asks the same
        // display.
        device.setSDSFCommand(getPrimaryCommand());
        objList_.add(device);

        return device;
    }
}
