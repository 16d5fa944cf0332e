/*
 * Fetches job memory rows from the host for the row set on it as primary base, using the command
 * set as primary command; both must be set before get or getData. get sends an ISFGET request for
 * one row, and getData sends an ISFACT request with the fixed parameter "NP JM" for all rows. Each
 * sends its request through a new ISFController and, on success, hands the returned description
 * and row buffers to processDataDesc, which calls back createInstance for each row. createInstance
 * adds each new row to objList_, so the list has to be created before processDataDesc runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobMemory;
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

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJobMemoryController
    extends ISFBaseController
{

    private static final String PNAME = ISFJobMemoryController.class.getPackage().getName();
    private static final String CNAME = ISFJobMemoryController.class.getName();

    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Replaced on each successful get or getData and filled only by createInstance while
     * processDataDesc runs; after getData the returned list is this same object.
     */
    private List<ISFJobMemory> objList_;

    /** SDSF Java Client NLS util.*/
    private static ISFJNLS nls = new ISFJNLS();

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Protected methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Retrieve 1 job memory for get() operation.
     * <p>
     *
     * @return the job memory object, or null if it could not be retrieved
     */
    protected final ISFJobMemory get(ISFBaseRunner runner)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");

        int rc = 0;
        ISFJobMemory jobMem = null;
        // Both come from the runner; when the settings are null, no options group is added to the
        // request.
        ISFRequestSettings reqSettings = runner.getRequestSettings();
        ISFRequestResults reqResults = runner.getRequestResults();

        // Build the SDSF command.
        StringBuffer invString = new StringBuffer();
        // For primary command C and token T the request reads ISFGET C TOKEN(T as quoted by
        // encloseQuotes), followed by a bracketed options group when settings exist.
        invString.append(ISFConstants.HostCommand.ISFGET);
        invString.append(" ");
        invString.append(getPrimaryCommand());
        invString.append(" ");
        invString.append("TOKEN");
        invString.append("(");
        invString.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        invString.append(")");
        if (reqSettings != null)
        {
            invString.append(" ");
            invString.append("(");
            invString.append(reqSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
            invString.append(")");
        }

        ISFController ctrlr = new ISFController();
        // A nonzero return code in get produces no exception; the method then returns null.
        rc = ctrlr.invokeSDSF(invString.toString(), reqSettings, reqResults);

        if (rc == 0)
        {
            ByteBuffer cddBuf = ctrlr.getcddBuf();
            ByteBuffer rowBuf = ctrlr.getRowBuf();

            // Capacity is one because ISFGET is expected to return a single row.
            objList_ = new ArrayList<ISFJobMemory>(1);

            // Process the cdd and row data.
            processDataDesc(this, runner, cddBuf, rowBuf);

            // Only exactly one parsed row yields an object, so zero rows or several rows both
            // return null.
            if ((objList_ != null) && (objList_.size() == 1))
            {
                jobMem = objList_.get(0);
            }
        }

        // The controller is ended whatever rc was, in both get and getData.
        ctrlr.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get", rc);

        return jobMem;

    }

    /**
     * Retrieve the job memory objects for the primary operation.
     * <p>
     *
     * @return a List of job memory objects
     * @throws ISFException if the job memory could not be retrieved
     */
    protected final List<ISFJobMemory> getData(ISFBaseRunner runner)
        throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getData");

        int rc = 0;
        ISFRequestSettings reqSettings = runner.getRequestSettings();
        ISFRequestResults reqResults = runner.getRequestResults();

        // Build the SDSF command.
        StringBuffer invString = new StringBuffer();
        invString.append(ISFConstants.HostCommand.ISFACT);
        invString.append(" ");
        invString.append(getPrimaryCommand());
        invString.append(" ");
        invString.append("TOKEN");
        invString.append("(");

        // Here the token is wrapped in single quotes directly.
        invString.append("'");
        invString.append(getPrimaryBase().getToken());
        invString.append("'");

        invString.append(")");
        // This fixed parameter always follows the token, before any request options.
        invString.append(" PARM(NP JM)");
        if (reqSettings != null)
        {
            invString.append(" ");
            invString.append("(");
            invString.append(reqSettings.toInvocationString(ISFConstants.HostCommand.ISFACT));
            invString.append(")");
        }

        ISFController ctrlr = new ISFController();
        rc = ctrlr.invokeSDSF(invString.toString(), reqSettings, reqResults);

        if (rc == 0)
        {
            ByteBuffer cddBuf = ctrlr.getcddBuf();
            ByteBuffer rowBuf = ctrlr.getRowBuf();
            // The row count only sets the initial list capacity; the list grows as createInstance
            // adds rows.
            int rows = getNumRows(cddBuf, rowBuf);

            objList_ = new ArrayList<ISFJobMemory>(rows);

            // Process the cdd and row data.
            processDataDesc(this, runner, cddBuf, rowBuf);
        }

        ctrlr.terminateSDSF();

        // The failure is raised only after terminateSDSF has run, and the exception carries the
        // request results so callers can read the host messages.
        if (rc != 0)
        {
            // Execution of the request had errors.
            ISFException exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
            // Set the request results data.
            exc.setRequestResults(reqResults);
            trc.throwing(CNAME, "getData", exc);
            throw exc;
        }

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData", rc);

        return objList_;
    }

    /**
     * Called once per row; each new row gets the runner, its token bytes, the shared column map
     * and this controller's primary command, so its own get can later refresh it.
     */
    @Override
    protected final ISFJobMemory createInstance(ISFBaseRunner runner, byte[] tokenBytes,
                                                     Map<String, ISFColumnMapEntry> columnMap)
    {
        ISFJobMemoryImpl jobMem = new ISFJobMemoryImpl();
        jobMem.setRunner(runner);
        jobMem.setToken(tokenBytes);
        jobMem.setColumnMap(columnMap);
        jobMem.setSDSFCommand(getPrimaryCommand());
        objList_.add(jobMem);
        return jobMem;
    }

}
