package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFPage;
import com.ibm.zos.sdsf.core.ISFPageRunner;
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
 * Provide logic to handle showing data for ISFPageRunner.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFPageController extends ISFBaseController {

    private static final String PNAME = ISFPageController.class.getPackage()
            .getName();
    private static final String CNAME = ISFPageController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Filled by createInstance during processDataDesc; it must be created before each request or
     * createInstance fails on null.
     */
    private List<ISFPage> objList_;
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Get an single ISFPage object with the data currently in SDSF.
     * <p>
     * 
     * This is a convenience or performance method. SDSF data is treated as
     * transient, so there is no guarantee that the data represented in the
     * returned object is still current. It is possible that the PAGE in SDSF
     * may have changed since the request was started. Also, later in SDSF the
     * ISFPage may be refreshed. Design your application to verify critical data
     * just before usage.
     * 
     * @return the ISFPage object, or null if it could not be retrieved
     * @param runner
     *            a ISFBaseRunner instance that handles the request
     */
    protected final ISFPage get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        // Create a request object
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        ISFPage page = null;

        // Build request
        StringBuffer strbuff = new StringBuffer();
        strbuff.append(ISFConstants.HostCommand.ISFGET);
        strbuff.append(" ");
        strbuff.append(this.getPrimaryCommand());
        strbuff.append(" ");
        strbuff.append("TOKEN");
        strbuff.append("(");
        // The token of the primary base identifies the row to fetch again, so setPrimaryBase must
        // have been called before this method.
        strbuff.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
        strbuff.append(")");
        strbuff.append(" ");
        strbuff.append("(");
        strbuff.append(requestSettings
                .toInvocationString(ISFConstants.HostCommand.ISFGET));
        strbuff.append(")");

        ISFController controller = new ISFController();
        // A nonzero return code is not thrown here; get returns null in that case, unlike getData
        // which throws.
        int rc = controller.invokeSDSF(strbuff.toString(), requestSettings,
                requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // The capacity of one matches the single row an ISFGET by token is expected to return;
            // createInstance appends to this list while processDataDesc runs, so it must be
            // assigned first.
            objList_ = new ArrayList<ISFPage>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);
            // Any count other than exactly one, including zero rows, leaves the result null rather
            // than picking a row.
            if (objList_ != null && objList_.size() == 1) {
                page = objList_.get(0);
            }
        }

        // Clean up resources
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", rc);
        }

        return page;
    }

    /**
     * Query the names and status values of pages using an ISFPageRunner.
     * 
     * @return a List of ISFPage objects
     * @throws ISFException
     *             if unable to process the request. The associated
     *             ISFRequestResults is set in the ISFException.
     * @param runner
     *            ISFPageRunner that handles the request
     */
    public final List<ISFPage> getData(ISFPageRunner runner)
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
        strbuff.append(ISFPageImpl.PAGE_COMMAND);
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
            // The row count only sizes the list; processDataDesc still adds each row through
            // createInstance.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFPage>(numRows);
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        // Clean up resources
        controller.terminateSDSF();

        // The exception is raised after terminateSDSF so the session is released even on failure,
        // and it carries the request results for the caller.
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText(
                    "exc.sdsf_invocation_failed", rc));
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData");
        }

        // The list is the same field createInstance filled, so a later call on this controller
        // replaces it.
        return objList_;
    }

    /**
     * Create an object that implements the ISFPage interface. This method is
     * called from the base controller processDataDesc and processRow methods.
     * Once created, the ISFPage is stored in an internal List, objList_.
     * 
     * @return an object implementing the ISFPage interface
     * @param runner
     *            a ISFBaseRunner object that is used to communicate with SDSF.
     */
    @Override
    protected final ISFPage createInstance(ISFBaseRunner runner,
            byte[] rowtoken, Map<String, ISFColumnMapEntry> colmap) {

        ISFPageImpl page = new ISFPageImpl();
        page.setRunner(runner);
        page.setToken(rowtoken);
        page.setColumnMap(colmap);
        // Appending here is how rows reach the caller, so the list must already exist when the
        // base controller calls this.
        objList_.add(page);

        return page;
    }

}
