package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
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
 * Handles the invocation of SDSF to retrieve a list of ISFJobDDName objects
 * if requested.
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. ALL RIGHTS RESERVED.")
public class ISFJobDDNameController extends ISFBaseController {
    /**
     * The package name is the logger name, so one logger setting covers every class in this
     * package.
     */
    private static final String PNAME = ISFJobDDNameController.class.getPackage().getName();
    private static final String CNAME = ISFJobDDNameController.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * createInstance fills this list while processDataDesc runs. Each fetch method allocates it
     * first, so it holds only the last invocation's rows.
     */
    private List<ISFJobDDName> objList_;
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * <p>
     * This method gets the data for a single job ddname in <b>one</b>
     * SDSF invocation.
     * </p>
     *
     * <p>
     * This method is called by the {@link ISFJobDDNameImpl#get} method.
     * </p>
     *
     * @param runner
     *        The runner which contains the necessary information to make the call into SDSF.
     *
     * @return
     *         An ISFJobDDName object if only one object was found, otherwise null
     */
    protected final ISFJobDDName get(ISFBaseRunner runner)
    {
        if (trc.isLoggable(Level.FINER))
            trc.entering(CNAME, "get");
        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        ISFJobDDName objPtr = null;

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
        // The token is quoted so it goes through as one value inside TOKEN(...).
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

            // This must be allocated before processDataDesc. createInstance adds to it, and a null
            // list would fail there.
            objList_ = new ArrayList<ISFJobDDName>(1);
            processDataDesc(this, runner, cddBuf, rowBuf);

            // The size check turns zero or several matches into null rather than picking one.
            if ( objList_ != null && objList_.size() == 1)
                objPtr = objList_.get(0);
        }
        // The SDSF session is ended on both the success and failure paths before returning.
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
     *         A list of ISFJobDDName objects.
     *
     * @throws ISFException
     *         The SDSF invocation returned a non-zero return code.
     */
    protected final List<ISFJobDDName> getData(ISFBaseRunner runner)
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
        // The token is wrapped in single quotes by hand here, not with ISFUtil.encloseQuotes as in
        // get.
        sb.append("'");                      //Encloses the token in quotes
        sb.append(getPrimaryBase().getToken());
        sb.append("'");
        sb.append(")");        // END TOKEN
        // This action parameter is passed through unchanged to the action service.
        sb.append(" PARM(NP JDD)");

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

            // The row count only pre-sizes the list. createInstance still adds one entry for each
            // row processed.
            int numRows = getNumRows(cddBuf, rowBuf);
            objList_ = new ArrayList<ISFJobDDName>(numRows);

            processDataDesc(this, runner, cddBuf, rowBuf);
        }
        // The session is ended before any exception is thrown, so a failed invocation does not
        // leave it open.
        controller.terminateSDSF();

        /*
         *  If return code is not zero, then throw an exception
         */
        if (rc != 0) {
            ISFException ex = new ISFException(nls.getText(
                            "exc.sdsf_invocation_failed", rc));
            // The caller receives the request results with the exception so the SDSF messages are
            // not lost.
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER))
            trc.exiting(CNAME, "getData", rc);
        return objList_;
    }

    /*
     *  This is called when processing the data description
     */
    @Override
    protected final ISFJobDDName createInstance(ISFBaseRunner runner, byte[] token,
                    Map<String, ISFColumnMapEntry> columnMap) {

        ISFJobDDNameImpl aJobDDName = new ISFJobDDNameImpl();
        aJobDDName.setRunner(runner);
        aJobDDName.setToken(token);
        aJobDDName.setColumnMap(columnMap);
        aJobDDName.setSDSFCommand(getPrimaryCommand());

        // add it to the list of objects to return
        //
        objList_.add(aJobDDName);

        return aJobDDName;
    }
}
