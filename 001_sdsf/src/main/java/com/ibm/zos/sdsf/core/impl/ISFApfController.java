package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFApf;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ISFApfController class allows getting the "attributes" of the
 * APF authorized data set entries. This controller class is responsible for
 * managing instances of {@link com.ibm.zos.sdsf.core.impl.ISFApfImpl ISFApfImpl} class.
 * This class is not thread safe.
 *
 * @see com.ibm.zos.sdsf.core.ISFApf ISFApf
 * @see com.ibm.zos.sdsf.core.impl.ISFApfImpl ISFApfImpl
 */

@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Ltd. 2010, 2019. "
        + "Copyright Othervendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - "
        + "USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH EXAMPLECO LTD.")
public class ISFApfController extends ISFBaseController {
    // Logger related
    private static final String PNAME = ISFApfController.class.getPackage().getName();
    private static final String CNAME = ISFApfController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    // List of ISFApf objects
    private List<ISFApf> objList_;

    // NLS
    private static final ISFJNLS nls = new ISFJNLS();

    /*
     * Returns the ISFApf object for the token of the primary base object.
     * <p>
     * This method is called from the {@link ISFApfImpl#get()} method.
     * </p>
     *
     * @param runner
     * The runner object providing the request settings and results
     *
     * @return
     * The ISFApf object corresponding to the token of the primary base object
     * (could be null if not found).
     */
    protected final ISFApf get(
            ISFBaseRunner runner)
                    {

        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        // The runner supplies both the settings that shape the command and the results object that
        // collects SDSF messages; both are passed to the worker unchanged.
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        /* Set the return data value to null */
        ISFApf retData = null;

        /* Ignore other settings */
        StringBuffer command = new StringBuffer();
        // The command takes the form ISFGET <primary command> TOKEN('<token>') (<settings>), so
        // the row is looked up by the token of the primary base object rather than by any filter.
        command.append(ISFConstants.HostCommand.ISFGET);
        command.append(" ");
        command.append(this.getPrimaryCommand());
        command.append(" ");
        command.append("TOKEN");
        command.append("(");
        // The token is quoted so that SDSF reads it as a single operand even if it holds blanks or
        // parentheses.
        command.append(ISFUtil.encloseQuotes(this.getPrimaryBase().getToken()));
        command.append(")");
        command.append(" ");
        command.append("(");
        // Only the settings that apply to ISFGET are emitted here, which is why other settings are
        // ignored.
        command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        command.append(")");

        /* Instantiate a worker object for interfacing with SDSF */
        ISFController worker = new ISFController();

        /* Call SDSF */
        int rc = worker.invokeSDSF(command.toString(),
                requestSettings,
                requestResults);

        /* Check the return code */
        if (rc == 0) {
            /* Returned OK, get the returned buffer */
            ByteBuffer cddBuf = worker.getcddBuf();
            // Both buffers are read only when rc is zero; on a failed call they are not touched.
            ByteBuffer rBuf = worker.getRowBuf();

            /**
             * Pass this controller object so that the createInstance
             * method of this class is called for each row while the
             * returned data description buffer is parsed and the data
             * in the returned row buffer is read.
             */
            objList_ = new java.util.ArrayList<ISFApf>(1);
            // processDataDesc calls back into createInstance once for each row, and createInstance
            // appends to objList_. For that reason the list must exist before this call, or the
            // first row would fail on a null list.
            processDataDesc(this,
                    runner,
                    cddBuf,
                    rBuf);
            /* If we have a valid (populated) list of ISFApf objects */
            if ((objList_ != null) && (objList_.size() == 1))
                retData = objList_.get(0);
        }

        /* Terminate the SDSF object created earlier */
        worker.terminateSDSF();
        // terminateSDSF runs whether or not the call succeeded. A failed get gives back null
        // instead of raising an exception, and the failure details are left in requestResults.
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get", rc);

        /*
         * Return the ISFApf object corresponding to the token of the primary
         * base object
         */
        return retData;
    }

    /**
     * Returns a List of ISFApf objects satisfying the request specified by the given ISFApfRunner object.
     *
     * @param runner
     * The ISFApfRunner object specifying the request parameters
     *
     * @return
     * The List of ISFApf objects (could be empty).
     *
     * @exception ISFException
     * Thrown if the SDSF ISFEXEC request fails
     *
     */
    public final List<ISFApf>
            getData(
                    com.ibm.zos.sdsf.core.ISFApfRunner runner)
                            throws com.ibm.zos.sdsf.core.ISFException {

        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getData");

        // getData differs from get: it issues ISFEXEC for the whole APF panel, and a non-zero
        // return code raises ISFException.
        com.ibm.zos.sdsf.core.ISFRequestSettings requestSettings = runner.getRequestSettings();
        com.ibm.zos.sdsf.core.ISFRequestResults requestResults = runner.getRequestResults();

        StringBuffer command = new StringBuffer();
        command.append(ISFConstants.HostCommand.ISFEXEC);
        command.append(" ");
        command.append(ISFApfImpl.APF_COMMAND);
        command.append(" ");
        command.append("(");
        // The settings string is built for ISFEXEC, so filters and other options that apply to
        // ISFEXEC reach SDSF here.
        command.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        command.append(")");

        /* Instantiate a worker object for interfacing with SDSF */
        ISFController worker = new ISFController();

        /* Call SDSF */
        int rc = worker.invokeSDSF(command.toString(), requestSettings, requestResults);

        /* Check the return code */
        if (rc == 0) {
            /* Returned OK, get the returned buffer */
            ByteBuffer cddBuf = worker.getcddBuf();
            // The buffers come from the worker and are read before terminateSDSF is called below.
            ByteBuffer rBuf = worker.getRowBuf();

            /* Set the initial capacity of the list to the number of rows returned */
            int capacity = getNumRows(cddBuf, rBuf);
            // The list is presized to the row count in the buffers, so appending in createInstance
            // should not need to grow it. With zero rows the list is still created, and an empty
            // list is returned.
            objList_ = new java.util.ArrayList<ISFApf>(capacity);

            // Each row becomes one ISFApfImpl through createInstance, added in the order the rows
            // are parsed.
            processDataDesc(this, runner, cddBuf, rBuf);
        }

        /* Terminate the SDSF object created earlier */
        worker.terminateSDSF();

        /* If the return code is non-zero, we have a problem */
        if (rc != 0) {
            /* We have a problem, create an exception object */
            ISFException exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));

            // set ISFRequestResults
            exc.setRequestResults(requestResults);
            /* Log a message */
            trc.throwing(CNAME, "getData", exc);

            /* Throw the exception object */
            throw exc;
        }

        // If rc is non-zero, the code never reaches this point; the exception carries
        // requestResults so the caller can inspect the SDSF messages.
        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData");
        /* Return the list of ISFApf objects */
        return objList_;
    }

    /**
     * Handler method to add an ISFApf object to the returned
     * ISFApf object list. This method is called from
     * the response parser routine.
     *
     * @param runner
     * The runner object owning the created ISFApf object
     *
     * @param token
     * The token field for the object
     *
     * @param cMap
     * The (optional) Map object containing column names/values
     * for the corresponding row to be included within the created ISFApf object
     *
     * @return The newly created ISFApf object.
     *
     * @see
     * com.ibm.zos.sdsf.core.impl.ISFBaseImpl ISFBaseImpl
     */
    @Override
    protected final ISFApf
            createInstance(ISFBaseRunner runner,
                    byte[] token,
                    Map<String, ISFColumnMapEntry> cMap) {
        /* Instantiate and initialize a new ISFApfImpl object */
        ISFApfImpl newApf = new ISFApfImpl();

        // Each new object keeps the runner so that its later get and line-command calls use the
        // same settings and results.
        newApf.setRunner(runner);
        // The token identifies this row to SDSF and is what ISFApfImpl.get sends back with ISFGET.
        newApf.setToken(token);
        newApf.setColumnMap(cMap);

        /* Add this object to the list */
        objList_.add(newApf);

        // createInstance depends on objList_ having been created by get or getData; calling it
        // first would fail with a null list.
        return newApf;
    }
}
