package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFReader;
import com.ibm.zos.sdsf.core.ISFReaderRunner;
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
 * A controller object that drives data from the native
 * layer into industry standard Java objects, more specifically
 * {@link ISFReader} objects.
 *
 * <p>Controller objects understand how to interact with the ISFInvoker 
 * stubs for the purpose of returning the data contained in {@link ISFReader}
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
public class ISFReaderController extends ISFBaseController {
    private static final String PNAME = ISFReaderController.class.getPackage().getName();
    private static final String CNAME = ISFReaderController.class.getName();
    private final static Logger trc = Logger.getLogger(PNAME);

    /*
     * Instance variables
     */
    private List<ISFReader> objList_;
    
    /* NLS instance for message text */
    private static ISFJNLS nls = new ISFJNLS();
    
    /**
     * Constructor for the ISFReaderController
     *
     */
    public ISFReaderController() {
        super();
    }

    /**
     * Calls ISFInvoker to obtain a single ISFReaderImpl object.
     * 
     * <p>Note: The caller of this method must already
     * possess the individual job's ISFReaderImpl.
     * The ISFReaderImpl is used to hold the individual
     * field values.
     * 
     * <p>The field values will be set accordingly
     * for each returned field.
     * 
     * @param runner the ISFReaderRunner object that specifies
     * request settings and results
     * 
     * @return the single instance of {@link ISFReader}
     */
    protected final ISFReader get(ISFBaseRunner runner) {

        if (trc.isLoggable(Level.FINER))
        {
            trc.entering(CNAME, "get");
        } 

        ISFRequestSettings requestSettings = runner.getRequestSettings();
        ISFRequestResults requestResults = runner.getRequestResults();

        // Stays null on any nonzero return code, so this method reports failure by returning null
        // rather than by throwing, unlike getData.
        ISFReader retVal = null;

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
        // The token of the primary base, set by the caller before get, identifies which row SDSF
        // returns; a nonzero rc skips all buffer processing.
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
            
            // The capacity of one reflects that an ISFGET for a single token is expected to yield
            // at most one row; processDataDesc may still add more.
            objList_ = new ArrayList<ISFReader>(1);

            /*
             * Process the data buffer
             * 
             * Use base class method processDataDesc() to process the data and
             * create objects.
             * The instantiated object is added to objList_ within the createInstance()
             * override
             */
            processDataDesc(this, runner, ddBuf, rowBuf);
            
            // Anything other than exactly one object, including none or several, leaves retVal
            // null rather than picking one.
            if (objList_ != null && objList_.size() == 1) {
                retVal = objList_.get(0);
            }

        }
        
        /* terminate the SDSF process cleanly */
        controller.terminateSDSF();
        
        // terminateSDSF runs above on both the success and failure paths, so tracing exit comes
        // after cleanup either way.
        if (trc.isLoggable(Level.FINER))
        {
        	trc.exiting(CNAME, "get", rc);
        }
                
        return retVal;
    }

    /**
     * Calls ISFInvoker to obtain a list of ISFReaderImpl objects.
     * 
     * <p>The field values will be set accordingly
     * for each returned field.
     * 
     * @param runner the ISFReaderRunner object that specifies
     * request settings and results
     * 
     * @return the {@link java.util.List} of {@link ISFReader} objects
     * @throws ISFException if the call to SDSF fails 
     */
    public final List<ISFReader> getData(ISFReaderRunner runner) throws ISFException{
        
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
        append(ISFReaderImpl.RDR_COMMAND).append(" ").append("(").
        append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")");
        
        /* place the invocation arguments into a String */
        String args = buff.toString();

        /* invoke SDSF */
        ISFController controller = new ISFController();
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
            // Sizing the list from the row count avoids regrowth while createInstance appends one
            // object per row.
            int numRows = getNumRows(ddBuf, rowBuf);
            
            // objList_ must be assigned before processDataDesc, because createInstance adds to it
            // during that call and would fail on a null list.
            objList_ = new ArrayList<ISFReader>(numRows);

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
        
        // Only a return code of exactly zero is accepted here; the exception is raised after
        // terminateSDSF so the SDSF process is always ended first.
        if (rc != 0) {
            /* SDSF call failed -- throw an exception */
            ISFException ex = new ISFException(
                    nls.getText("exc.sdsf_invocation_failed",rc)); //$NON-NLS-1$
            
            // Attaching the request results lets the caller read the SDSF messages that explain
            // the nonzero return code.
            ex.setRequestResults(requestResults);
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }

        if (trc.isLoggable(Level.FINER))
        {
        	trc.exiting(CNAME, "getData", rc );
        } 

        // The list is the same instance field that createInstance filled, so a later get or
        // getData on this controller replaces it.
        return objList_;
        
    }

    /**
     * Instantiate an ISFReaderImp object and add it to the
     * objList_ list for returning to the caller.
     * 
     * @param runner the runner for this instance
     * @param symbols map for all symbols for the RDR
     * @param token the token for this RDR
     * 
     * @return the single instance of {@link ISFReaderImpl}
     */
    @Override
    protected final ISFReader createInstance(ISFBaseRunner runner, byte[] token, Map<String,ISFColumnMapEntry> symbols) {
        ISFReaderImpl rdr = new ISFReaderImpl();
        rdr.setRunner(runner);
        rdr.setToken(token);
        rdr.setColumnMap(symbols);
        
        // This is the only place rows reach objList_; it depends on get or getData having created
        // the list first.
        objList_.add(rdr);
        
        return rdr;
    }


}
