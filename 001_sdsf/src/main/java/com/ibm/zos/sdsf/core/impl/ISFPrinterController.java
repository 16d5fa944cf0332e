package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFPrinter;
import com.ibm.zos.sdsf.core.ISFPrinterRunner;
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
 * Provide logic to handle printer status requests.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFPrinterController extends ISFBaseController {

    private static final String PNAME = ISFPrinterController.class.getPackage()
            .getName();
    private static final String CNAME = ISFPrinterController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Filled by createInstance while processDataDesc runs; it must be assigned before each
     * request.
     */
    private List<ISFPrinter> objList_;
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Get an single ISFPrinter object with the data currently in SDSF.
     * <p>
     * 
     * This is a convenience or performance method. SDSF data is treated as
     * transient, so there is no guarantee that the returned object is still
     * current. It is possible that the printer in SDSF may have changed since
     * the request was started. Also, later in SDSF the ISFPrinter may be
     * refreshed. Design your application to verify critical data just before
     * usage.
     * 
     * @return the ISFPrinter object, or null if it could not be retrieved
     * @param runner
     *            a ISFBaseRunner instance that handles the request
     */
    protected final ISFPrinter get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Create a request object
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        ISFPrinter printer = null;

        // Build request
        StringBuffer strbuff = new StringBuffer();
        strbuff.append(ISFConstants.HostCommand.ISFGET);
        strbuff.append(" ");
        strbuff.append(this.getPrimaryCommand());
        strbuff.append(" ");
        strbuff.append("TOKEN");
        strbuff.append("(");
        // The token of the primary base selects the printer row, so setPrimaryBase must have been
        // called first.
        strbuff.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
        strbuff.append(")");
        strbuff.append(" ");
        strbuff.append("(");
        strbuff.append(requestSettings
                .toInvocationString(ISFConstants.HostCommand.ISFGET));
        strbuff.append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(strbuff.toString(), requestSettings,
                requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // Assigned before processDataDesc because createInstance appends to it; one row is
            // expected for a token lookup.
            objList_ = new ArrayList<ISFPrinter>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Only exactly one row yields a printer; zero or several leave the result null.
            if (objList_ != null && objList_.size() == 1) {
                printer = objList_.get(0);
            }
        }

        // Clean up resources
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return printer;
    }

    /**
     * Query the names and status values of printers using
     * ISFPrinterRunner.
     * 
     * @return a List of ISFPrinter objects
     * @throws ISFException
     *             if unable to process the request. The associated
     *             ISFRequestResults is set in the ISFException.
     * @param runner
     *            ISFPrinterRunner that handles the request
     */
    public final List<ISFPrinter> getData(ISFPrinterRunner runner)
            throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        // Build request
        StringBuffer strbuff = new StringBuffer();
        strbuff.append(ISFConstants.HostCommand.ISFEXEC);
        strbuff.append(" ");
        // The printer list command is written inline here rather than taken from the
        // implementation class.
        strbuff.append("PR");
        strbuff.append(" ");
        strbuff.append("(");
        strbuff.append(requestSettings
                .toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        strbuff.append(")");

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(strbuff.toString(), requestSettings,
                requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // The row count only presizes the list; rows are added by createInstance.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFPrinter>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // Clean up resources
        controller.terminateSDSF();

        // Raised after cleanup so a failed request still releases the session, with the request
        // results attached.
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText(
                    "exc.sdsf_invocation_failed", rc));
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData", rc);
        }

        return objList_;
    }

    /**
     * Create an object that implements the ISFPrinter interface. This method is
     * called from the base controller processDataDesc and processRow methods.
     * Once created, the ISFPrinter is stored in an internal List, objList_.
     * 
     * @return an object implementing the ISFPrinter interface
     * @param runner
     *            a ISFBaseRunner object that is used to communicate with SDSF.
     */
    @Override
    protected final ISFPrinter createInstance(ISFBaseRunner runner,
            byte[] rowtoken, Map<String, ISFColumnMapEntry> colmap) {

        ISFPrinterImpl printer = new ISFPrinterImpl();
        printer.setRunner(runner);
        printer.setToken(rowtoken);
        printer.setColumnMap(colmap);
        // Appending here is what makes the row appear in the list returned by getData or get.
        objList_.add(printer);

        return printer;
    }

}
