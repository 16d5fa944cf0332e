package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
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
 * Handles the invocation of SDSF to retrieve a list of ISFJobDataSet objects
 * if requested.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. ALL RIGHTS RESERVED.")
public class ISFJobDataSetController extends ISFBaseController {
    /**
     * The package name is the logger name, shared with the other classes in this package.
     */
    private static final String PNAME = ISFJobDataSetController.class.getPackage().getName();
    private static final String CNAME = ISFJobDataSetController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * createInstance fills this list during processDataDesc. It must be allocated before each
     * processDataDesc call.
     */
    private List<ISFJobDataSet> objList_;
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * <p>
     * This method gets the data for a single job data set in <b>one</b>
     * SDSF invocation.
     * </p>
     *
     * <p>
     * This method is called by the {@link ISFJobDataSetImpl#get} method.
     * </p>
     *
     * @param runner
     *        The runner which contains the necessary information to make the call into SDSF.
     *
     * @return
     *         An ISFJobDataSet object reflecting the data set information if only one object
     *         was found, otherwise null
     */
    protected final ISFJobDataSet get(ISFBaseRunner runner)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        ISFJobDataSet objPtr = null;

        /*
         * Build command string
         */
        StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFGET); // Invoke SDSF get service
        sb.append(" ");
        sb.append(getPrimaryCommand());                   // Command string
        sb.append(" ");
        sb.append("TOKEN");            // Keyword TOKEN
        sb.append("(");
        // The token is quoted so SDSF reads it as a single TOKEN value.
        sb.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));  // Encloses the token in quotes
        sb.append(")");

        // Incorporate any request settings that were set
        //
        if (requestSettings != null)
        {
            sb.append(" ");
            sb.append("(");
            sb.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
            sb.append(")");
        }

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(sb.toString(), requestSettings, requestResults);
        if (rc == 0)
        {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // This allocation must come before processDataDesc, which calls createInstance and
            // adds to this list.
            objList_ = new ArrayList<ISFJobDataSet>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);

            // Requiring a size of exactly one means ambiguous or empty results give null.
            if ( objList_ != null && objList_.size() == 1)
                objPtr = objList_.get(0);
        }
        // The session is ended whether or not the invocation succeeded.
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "get", rc);
        return objPtr;
    }

    /**
     * <p>
     * This method gets <b>all</b> the data description elements and returns them in <b>one</b>
     * SDSF invocation.
     * </p>
     *
     * @param runner
     *        The runner which contains the necessary information to make the call into SDSF.
     *
     * @return
     *         A list of ISFJobDataSet objects.
     *
     * @throws ISFException
     *         The SDSF invocation returned a non-zero return code.
     */
    protected final List<ISFJobDataSet> getData(ISFBaseRunner runner)
                    throws ISFException
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "getData");
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        /*
         *  Build command string
         */
        StringBuffer sb = new StringBuffer();
        sb.append(ISFConstants.HostCommand.ISFACT); // Invoke SDSF action service
        sb.append(" ");
        sb.append(getPrimaryCommand());                   // Command string
        sb.append(" ");
        sb.append("TOKEN");            // Keyword TOKEN
        sb.append("(");
        // The token is quoted by hand here rather than through ISFUtil.encloseQuotes.
        sb.append("'");                      //Encloses the token in quotes
        sb.append(getPrimaryBase().getToken());
        sb.append("'");
        sb.append(")");        // END TOKEN
        // This action parameter is sent unchanged to the action service.
        sb.append(" PARM(NP ?)");

        // Incorporate any request settings that were set
        //
        if (requestSettings != null)
        {
            sb.append(" ");
            sb.append("(");
            sb.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFACT));
            sb.append(")");
        }

        ISFController controller = new ISFController();
        int rc = controller.invokeSDSF(sb.toString(), requestSettings, requestResults);
        if (rc == 0) {
            ByteBuffer cddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();

            // The row count sets only the initial capacity. The entries themselves come from
            // createInstance.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFJobDataSet>(numRows);

            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // The session is ended before the failure check, so the exception path does not skip
        // cleanup.
        controller.terminateSDSF();

        /*
         *  If return code is not zero, then throw an exception
         */
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText(
                            "exc.sdsf_invocation_failed", rc));
            // The request results are attached so callers can inspect the SDSF messages behind the
            // failure.
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData", rc);
        return objList_;
    }

    /*
     * This is called when processing the data description
     */
    @Override
    protected final ISFJobDataSet createInstance(ISFBaseRunner runner, byte[] token,
                    Map<String, ISFColumnMapEntry> columnMap) {

        ISFJobDataSetImpl aJobDataSet = new ISFJobDataSetImpl();
        aJobDataSet.setRunner(runner);
        aJobDataSet.setToken(token);
        aJobDataSet.setColumnMap(columnMap);
        aJobDataSet.setSDSFCommand(getPrimaryCommand());

        // add it to the list of objects to return
        //
        objList_.add(aJobDataSet);

        return aJobDataSet;
    }
}
