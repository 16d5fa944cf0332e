package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJESInfoJob;
import com.ibm.zos.sdsf.core.ISFJESInfoJobRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFConstants;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Controller class for the ISFJESInfoJob Entity.
 */
@Version("%I%")
@Apar("PH09954")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJESInfoJobController extends ISFBaseController {
    // package and class name for use in trace
    private static final String PNAME = ISFJESInfoJobController.class.getPackage().getName();
    private static final String CNAME = ISFJESInfoJobController.class.getName();

    /** The SDSF trace logger */
    private static final Logger trc = Logger.getLogger(PNAME);

    // the List of ISFJESInfoJob objects
    private List<ISFJESInfoJob> objList_;

    // the NLS utility
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Obtains the specified ISFJESInfoJob data via the SDSF API using the
     * ISFGET command and updates the specified ISFJESInfoJob object with the
     * results.
     * 
     * @param runner The ISFBaseRunner object specifying the request.
     * 
     * @return The specified ISFJESInfoJob object updated with the data via the
     *         SDSF ISFGET command.
     */
    protected final ISFJESInfoJob get(ISFBaseRunner runner) {
        // Builds an ISFGET for the single row named by the primary base's token; returns null on
        // failure or when the row count is not one.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // used for storing results
        ISFJESInfoJob result = null;
        StringBuffer sdsfBuf = new StringBuffer();
        sdsfBuf.append(ISFConstants.HostCommand.ISFGET);
        sdsfBuf.append(" ");
        sdsfBuf.append(getPrimaryCommand());
        sdsfBuf.append(" ");
        sdsfBuf.append("TOKEN");
        sdsfBuf.append("(");
        sdsfBuf.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
        sdsfBuf.append(")");
        sdsfBuf.append(" ");
        sdsfBuf.append("(");
        // Settings are used without a null check, so the runner must supply request settings.
        sdsfBuf.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        sdsfBuf.append(")");
        ISFController sdsf = new ISFController();
        // invoke SDSF
        int retCode = sdsf.invokeSDSF(sdsfBuf.toString(), requestSettings, requestResults);
        // Only on return code zero are the buffers read; any other code leaves result null.
        if (retCode == 0) {
            // retrieve the CDD and row buffers
            ByteBuffer cddBuf = sdsf.getcddBuf();
            ByteBuffer rowBuf = sdsf.getRowBuf();
            // initialize list
            objList_ = new ArrayList<ISFJESInfoJob>(1);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
            // return the single ISFJESInfoJob obj, if it exists
            if (objList_ != null && objList_.size() == 1) {
                result = objList_.get(0);
            }
        }
        // free the directory and row buffers
        sdsf.terminateSDSF();
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get", retCode);
        }
        // return result
        return result;
    }

    /**
     * Retrieves the requested data from SDSF using the ISFEXEC method.
     * 
     * @param runner The ISFJESInfoJobRunner object specifying the request.
     * 
     * @return The List of ISFJESInfoJob objects built from the data retrieved
     *         from SDSF.
     * @throws ISFException if the requested SDSF data cannot be retrieved.
     */
    public final List<ISFJESInfoJob> getData(ISFJESInfoJobRunner runner) throws ISFException {
        // Runs ISFEXEC with the JRJ command and returns every row; a nonzero return code becomes
        // an ISFException after cleanup.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // now create the ISFEXEC invocation
        StringBuffer sdsfBuf = new StringBuffer();
        sdsfBuf.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfBuf.append(" ");
        // The command is written here as a literal rather than taken from a constant on the impl
        // class, so changing it means changing this line.
        sdsfBuf.append("JRJ");
        sdsfBuf.append(" ");
        sdsfBuf.append("(");
        sdsfBuf.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        sdsfBuf.append(")");
        ISFController sdsf = new ISFController();
        // invoke SDSF
        int retCode = sdsf.invokeSDSF(sdsfBuf.toString(), requestSettings, requestResults);
        if (retCode == 0) {
            // retrieve the CDD and row buffers
            ByteBuffer cddBuf = sdsf.getcddBuf();
            // The list must exist before processing because createInstance appends to it.
            ByteBuffer rowBuf = sdsf.getRowBuf();
            // get the number of rows, from cdd header
            int numRows = getNumRows(cddBuf, rowBuf);
            // initialize list
            objList_ = new ArrayList<ISFJESInfoJob>(numRows);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // free the directory and row buffers
        sdsf.terminateSDSF();
        // The exception is created only after terminateSDSF so the buffers are already released
        // when it is thrown.
        ISFException sdsfException = null;
        // create the exception if the retcode is not successful
        if (retCode != 0) {
            // create the message text
            String msgText = nls.getText("exc.sdsf_invocation_failed", new Object[] { retCode });
            sdsfException = new ISFException(msgText);
            sdsfException.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", sdsfException);
            throw sdsfException;
        }
        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getData", retCode);
        }
        // return result
        return objList_;
    }

    /**
     * Generate a new ISFJESInfoJobImpl object.
     * 
     * @param runner The runner object specifying the parameters.
     * @param token The token to use for the row.
     * @param columnMap The column map to use for the row.
     * 
     * @return A new ISFJESInfoJobImpl object.
     */
    @Override
    protected final ISFJESInfoJob createInstance(ISFBaseRunner runner, byte[] token,
            Map<String, ISFColumnMapEntry> columnMap) {
        // No SDSF command is set on the new row here, so any command the row uses must come from
        // ISFJESInfoJobImpl itself.
        ISFJESInfoJobImpl impl = new ISFJESInfoJobImpl();
        impl.setRunner(runner);
        impl.setToken(token);
        impl.setColumnMap(columnMap);
        // add to the List
        objList_.add(impl);
        // return new impl object
        return impl;
    }
}
