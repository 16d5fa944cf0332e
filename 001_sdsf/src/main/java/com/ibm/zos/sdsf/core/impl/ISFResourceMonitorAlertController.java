package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFResourceMonitorAlert;
import com.ibm.zos.sdsf.core.ISFResourceMonitorAlertRunner;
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
 * A controller object that drives data from the native
 * layer into industry standard Java objects, more specifically
 * {@link ISFResourceMonitorAlert} objects.
 *
 * <p>Controller objects understand how to interact with the ISFInvoker 
 * stubs for the purpose of returning the data contained in {@link ISFResourceMonitorAlert}
 * objects.
 *
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE COMPANY " +
           "5650-ZOS " + 
           "Copyright Example Company 2010, 2019. " +
           "Copyright Sample Vendor 2015, 2019. " +
           "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY " +
           "GSA ADP SCHEDULE CONTRACT WITH EXAMPLE COMPANY.")
public class ISFResourceMonitorAlertController extends ISFBaseController {
    private static final String PNAME = ISFResourceMonitorAlertController.class.getPackage().getName();
    private static final String CNAME = ISFResourceMonitorAlertController.class.getName();
    private final static Logger trc = Logger.getLogger(PNAME);

    /*
     * Instance variables
     */
    private List<ISFResourceMonitorAlert> objList_;
    
    /* NLS instance for message text */
    private static ISFJNLS nls = new ISFJNLS();

    /**
     * Constructor for the ISFResourceMonitorAlertController
     *
     */
    public ISFResourceMonitorAlertController() {
        super();
    }

    /**
     * Calls ISFInvoker to obtain a single ISFResourceMonitorAlertImpl object.
     * 
     * <p>Note: The caller of this method must already
     * possess the individual job's ISFResourceMonitorAlertImpl.
     * The ISFResourceMonitorAlertImpl is used to hold the individual
     * field values.
     * 
     * <p>The field values will be set accordingly
     * for each returned field.
     * 
     * @param runner the ISFResourceMonitorAlertRunner object that specifies
     * request settings and results
     * 
     * @return the single instance of {@link ISFResourceMonitorAlert}
     */
    protected final ISFResourceMonitorAlert get(ISFBaseRunner runner) {

        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        }

        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        // Remains null on any nonzero return code, so failure shows as a null result, not an
        // exception.
        ISFResourceMonitorAlert retObj = null;

        /* used to build the request string */
        StringBuffer buff = new StringBuffer();

        /* build the request string for ISFGET */
        buff.append(ISFConstants.HostCommand.ISFGET).append(" ").
        append(getPrimaryCommand()).append(" ").append("TOKEN").append("(").
        append(ISFUtil.encloseQuotes(getPrimaryBase().getToken())).append(")").append(" ").append("(").
        append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET)).append(")");

        /* place the invocation arguments into a String */
        String args = buff.toString();

        /* invoke SDSF */
        ISFController controller = new ISFController();
        // The primary base token selects the row; the caller must set the primary base and command
        // before calling get.
        int rc = controller.invokeSDSF(args, requestSettings, requestResults);

        /* if successful, process the results of the request */
        if (rc == 0){
            /* 
             * retrieve the ByteBuffers that hold the
             * results of the SDSF call
             * 
             * Data Description Buffer - holds the column
             * descriptions and is consumed prior to 
             * processing the rows
             * 
             * Row Buffer - holds the actual records returned
             */
            ByteBuffer ddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            
            // Capacity one matches the single row expected for one token, though processDataDesc
            // is not limited to it.
            objList_ = new ArrayList<ISFResourceMonitorAlert>(1);

            /*
             * Process the data buffer
             * 
             * Use base class method processDataDesc() to process the data and
             * create objects.
             * The instantiated object is added to objList_ within the createInstance()
             * override
             */
            processDataDesc(this, runner, ddBuf, rowBuf);
            
            // Only an exact single result is returned; zero or several rows leave retObj null.
            if (objList_ != null && objList_.size() == 1) {
            	retObj = objList_.get(0);
            }

        }
        
        /* terminate the SDSF process cleanly */
        controller.terminateSDSF();

        if (trc.isLoggable(Level.FINER))
        {
        	trc.exiting(CNAME, "get", rc);
        }
                
        return retObj;
    }

    /**
     * Calls ISFInvoker to obtain a list of ISFResourceMonitorAlertImpl objects.
     * 
     * <p>The field values will be set accordingly
     * for each returned field.
     * 
     * @param runner the ISFResourceMonitorAlertRunner object that specifies
     * request settings and results
     * 
     * @return the {@link java.util.List} of {@link ISFResourceMonitorAlert} objects
     * @throws ISFException if the call to SDSF fails 
     */
    public final List<ISFResourceMonitorAlert> getData(ISFResourceMonitorAlertRunner runner) throws ISFException{
        
        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "getData");
        }

        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        /* used to build the request string */
        StringBuffer buff = new StringBuffer();

        /* build the request string for ISFEXEC */
        buff.append(ISFConstants.HostCommand.ISFEXEC).append(" ").
        append(ISFResourceMonitorAlertImpl.RMA_COMMAND).append(" ").append("(").
        append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")");
        
        /* place the invocation arguments into a String */
        String args = buff.toString();

        /* invoke SDSF */
        ISFController controller = new ISFController();
        objList_ = new ArrayList<ISFResourceMonitorAlert>();
        int rc = controller.invokeSDSF(args, requestSettings, requestResults);

        /* if successful, process the results of the request */
        if (rc == 0){
            /* 
             * retrieve the ByteBuffers that hold the
             * results of the SDSF call
             * 
             * Data Description Buffer - holds the column
             * descriptions and is consumed prior to 
             * processing the rows
             * 
             * Row Buffer - holds the actual records returned
             */
            ByteBuffer ddBuf = controller.getcddBuf();
            ByteBuffer rowBuf = controller.getRowBuf();
            // The row count presizes the list that createInstance fills as processDataDesc walks
            // the rows.
            int numRows = getNumRows(ddBuf, rowBuf);
            
            // Must be assigned before processDataDesc, because createInstance appends to this
            // field during that call.
            objList_ = new ArrayList<ISFResourceMonitorAlert>(numRows);

            /*
             * Process the data buffer
             * 
             * Use base class method processDataDesc() to process the data and
             * create objects.
             * The instantiated objects are added to objList_ within the createInstance()
             * override
             */
            processDataDesc(this, runner, ddBuf, rowBuf);
        }

        /* terminate the SDSF process cleanly */
        controller.terminateSDSF();
        
        /* a return code of 4 or less is accepted */
        if (rc > 4) {
            /* SDSF call failed -- throw an exception */
            ISFException ex = new ISFException(
                    nls.getText("exc.sdsf_invocation_failed",rc)); //$NON-NLS-1$
            
            // The request results carry the SDSF messages behind the failing return code for the
            // caller to inspect.
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            // Thrown only after terminateSDSF, so the SDSF process is ended even when the call
            // fails; a return code of 4 still returns the list.
            throw ex;
        }

        if (trc.isLoggable(Level.FINER))
        {
        	trc.exiting(CNAME, "getData", rc );
        } 
        
        // When rc is 1 to 4, no rows were processed, so this is an empty list.
        return objList_;
        
    }

    /**
     * Instantiate an ISFResourceMonitorAlertImpl object and add it to the
     * objList_ list for returning to the caller.
     * 
     * @param runner the runner for this instance
     * @param symbols map for all symbols for the alert
     * @param token the token for this alert
     * 
     * @return the single instance of {@link ISFResourceMonitorAlertImpl}
     */
    @Override
    protected final ISFResourceMonitorAlert createInstance(ISFBaseRunner runner, byte[] token, Map<String,ISFColumnMapEntry> symbols) {
    	ISFResourceMonitorAlertImpl rdr = new ISFResourceMonitorAlertImpl();
        rdr.setRunner(runner);
        rdr.setToken(token);
        rdr.setColumnMap(symbols);
        
        // objList_ is filled only here, so it must already exist when processDataDesc runs.
        objList_.add(rdr);
        
        return rdr;
    }


}
