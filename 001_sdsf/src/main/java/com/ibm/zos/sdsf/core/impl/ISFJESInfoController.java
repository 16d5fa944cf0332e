package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJESInfo;
import com.ibm.zos.sdsf.core.ISFJESInfoRunner;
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
 * Controller class for the ISFJESInfo Entity.
 */
@Version("%I%")
@Apar("PH09954")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFJESInfoController extends ISFBaseController {
    // package and class name for use in trace
    private static final String PNAME = ISFJESInfoController.class.getPackage().getName();
    private static final String CNAME = ISFJESInfoController.class.getName();

    /** The SDSF trace logger */
    private static final Logger trc = Logger.getLogger(PNAME);

    // the List of ISFJESInfo objects
    private List<ISFJESInfo> objList_;

    // the NLS utility
    private static final ISFJNLS nls = new ISFJNLS();

    /**
     * Obtains the specified ISFJESInfo data via the SDSF API using the ISFGET
     * command and updates the specified ISFJESInfo object with the results.
     * 
     * @param runner The ISFBaseRunner object specifying the request.
     * 
     * @return The specified ISFJESInfo object updated with the data via the
     *         SDSF ISFGET command.
     */
    protected final ISFJESInfo get(ISFBaseRunner runner) {
        // Builds an ISFGET for the row named by the primary base's token and returns it, or null
        // on failure or when the row count is not one.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // used for storing results
        ISFJESInfo result = null;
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
        // Unlike the checkpoint controller, settings are not checked for null here, so a runner
        // without request settings fails at this line.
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
            objList_ = new ArrayList<ISFJESInfo>(1);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
            // return the single ISFJESInfo obj, if it exists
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
     * @param runner The ISFJESInfoRunner object specifying the request.
     * 
     * @return The List of ISFJESInfo objects built from the data retrieved from
     *         SDSF.
     * @throws ISFException if the requested SDSF data cannot be retrieved.
     */
    public final List<ISFJESInfo> getData(ISFJESInfoRunner runner) throws ISFException {
        // Runs ISFEXEC with the JRI command and returns all rows; a nonzero return code is thrown
        // after the buffers are freed.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getData");
        }
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();
        // now create the ISFEXEC invocation
        StringBuffer sdsfBuf = new StringBuffer();
        sdsfBuf.append(ISFConstants.HostCommand.ISFEXEC);
        sdsfBuf.append(" ");
        sdsfBuf.append(ISFJESInfoImpl.JRI_COMMAND);
        sdsfBuf.append(" ");
        sdsfBuf.append("(");
        // Request settings must be non-null; they are dereferenced without a check.
        sdsfBuf.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        sdsfBuf.append(")");
        ISFController sdsf = new ISFController();
        // invoke SDSF
        int retCode = sdsf.invokeSDSF(sdsfBuf.toString(), requestSettings, requestResults);
        if (retCode == 0) {
            // retrieve the CDD and row buffers
            ByteBuffer cddBuf = sdsf.getcddBuf();
            // The list is sized from the row count before processing because createInstance adds
            // to it.
            ByteBuffer rowBuf = sdsf.getRowBuf();
            // get the number of rows, from cdd header
            int numRows = getNumRows(cddBuf, rowBuf);
            // initialize list
            objList_ = new ArrayList<ISFJESInfo>(numRows);
            // process the CDD and row buffers
            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // free the directory and row buffers
        sdsf.terminateSDSF();
        // The failure is thrown only after terminateSDSF so the buffers are released first.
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
     * Generate a new ISFJESInfoImpl object.
     * 
     * @param runner The runner object specifying the parameters.
     * @param token The token to use for the row.
     * @param columnMap The column map to use for the row.
     * 
     * @return A new ISFJESInfoImpl object.
     */
    @Override
    protected final ISFJESInfo createInstance(ISFBaseRunner runner, byte[] token,
            Map<String, ISFColumnMapEntry> columnMap) {
        // Called per row during processing; relies on objList_ having been created by get or
        // getData.
        ISFJESInfoImpl impl = new ISFJESInfoImpl();
        impl.setRunner(runner);
        impl.setToken(token);
        // No command is copied here, because the ISFJESInfoImpl constructor already sets JRI as
        // the SDSF command.
        impl.setColumnMap(columnMap);
        // add to the List
        objList_.add(impl);
        // return new impl object
        return impl;
    }
}
