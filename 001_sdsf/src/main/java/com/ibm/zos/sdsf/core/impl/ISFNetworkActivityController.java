package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFNetworkActivity;
import com.ibm.zos.sdsf.core.ISFNetworkActivityRunner;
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
 * This class provides access to the z/OS SDSF NetworkActivity 
 * table and extends the ISFBaseController. The ISFController is used to 
 * invoke SDSF APIs. Method {@link #getData(ISFNetworkActivityRunner)}, retrieves all 
 * Network Activity entries from the host while method {@link #get(ISFBaseRunner)}, 
 * retrieves only a single Network Activity entry.
 */
@Version ("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFNetworkActivityController extends ISFBaseController {
    /** Package and class names */
    private static final String PNAME = ISFNetworkActivityController.class.getPackage().getName();
    private static final String CNAME = ISFNetworkActivityController.class.getName();    
	private static final Logger trc = Logger.getLogger(PNAME);

	/** This list is used to add the NA entries retrieved from	the host */
	private List<ISFNetworkActivity> objList_;  
	
    /** {@link ISFJNLS} object that load the appropriate properties file, 
     * based on the NLS language feature*/
    private static final ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Basic constructor
	 */
    public ISFNetworkActivityController() {
    }
    
    /** 
     * Retrieves a single Network Activity entry using the SDSF GET command,
     * identified by the token of the primary base.
     * @param runner the Runner used to handle the request
     * @return ISFNetworkActivity the Network Activity entry found with the specified primary 
     * command filter or null if it was not found.
     */
    protected final ISFNetworkActivity get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "get");            
        }        	
                
        ISFRequestSettings settings = runner.getRequestSettings();
        ISFRequestResults results = runner.getRequestResults();
        ISFNetworkActivity impl = null;
        
        // The request has the form "ISFGET <command> TOKEN('<token>') (<options>)".
        StringBuffer reqParms = new StringBuffer();
        reqParms.append(ISFConstants.HostCommand.ISFGET);
        reqParms.append(" ");
        reqParms.append(getPrimaryCommand());                        
        reqParms.append(" ");
        reqParms.append("TOKEN");                
        reqParms.append("(");
        reqParms.append(ISFUtil.encloseQuotes(getPrimaryBase()
        		                              .getToken()));                
        reqParms.append(")");
        reqParms.append(" ");        
        reqParms.append("(");
        reqParms.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
        reqParms.append(")");                                                            
        /* Get the data from the host */
        ISFController ctrl = new ISFController();
        // Request the SDSF column details along with the data by setting up the ISFE structure.
	    // Indicate the ISFERL API should be called by specifying the (INIT) keyword for the ISFE Type byte.
        int rc = ctrl.invokeSDSF(reqParms.toString(), settings, results);
        // On a nonzero return code no rows are processed and null is returned without throwing.
        if (rc == 0) {
	    ByteBuffer cddByteBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
 	        
            // The list must exist before processDataDesc, because createInstance adds to it.
            objList_ = new ArrayList<ISFNetworkActivity>(1);
 	        processDataDesc(this, runner, cddByteBuf, rowBuf);
            // The result is taken only when exactly one row comes back.
            if (objList_ != null && objList_.size() == 1) {                            
                    impl = objList_.get(0);
            }                            	                        
        }                               
        // Termination runs whether or not the invocation succeeded.
        ctrl.terminateSDSF();                                                            
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "get", rc);            
        }        
        return impl;
    }
	    
    /**
     * Retrieves all Network Activity entries using the SDSF EXEC command and returns a list
     * of {@link ISFNetworkActivity} objects.
     * @param runner the Runner used to handle the request
     * @return List a list of ISFNetworkActivity objects
     * @throws ISFException if an error occurs during the request invocation
     */    
    public final List<ISFNetworkActivity> getData(ISFNetworkActivityRunner runner) throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "getData");            
        }        
                        
        // Get the request settings and results for the runner
        ISFRequestSettings settings = runner.getRequestSettings();
        ISFRequestResults results = runner.getRequestResults();
                        
        // Request the SDSF column descriptors along with the data by setting
        // up the ISFE structure.
        // Indicate the ISFERL API should be called by specifying the (INIT)
        // keyword for the ISFE Type byte.
        StringBuffer reqParms = new StringBuffer();
        reqParms.append(ISFConstants.HostCommand.ISFEXEC);
        reqParms.append(" ");
        // "NA" is the SDSF panel command for network activity.
        reqParms.append("NA");                                
        reqParms.append(" ");
        reqParms.append("(");
        reqParms.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
        reqParms.append(")");                                                                    
        
        /* Get the data from the host */                       
        ISFController ctrl = new ISFController();
        int rc = ctrl.invokeSDSF(reqParms.toString(), settings, results);                                           
        if (rc == 0) {
            ByteBuffer cddByteBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
            /* Get number of rows in the ISFRL */
            int numRows = getNumRows(cddByteBuf, rowBuf);            
            // The row count only presizes the list, which is filled by createInstance during
            // processDataDesc.
            objList_ = new ArrayList<ISFNetworkActivity>(numRows);
            /* Map the rows into objects */
            processDataDesc(this, runner, cddByteBuf, rowBuf);
        }                

        // Terminate the SDSF environment    
        // Call the TERMINIT API to free the storage used by SDSF
        ctrl.terminateSDSF();	
                
        // The failure is reported after terminateSDSF so that SDSF storage is always released; the
        // exception carries the request results.
        if (rc != 0) {
            ISFException ex = new ISFException(
                    nls.getText("exc.sdsf_invocation_failed", rc));
            ex.setRequestResults(results);                    
            trc.throwing(CNAME, "getData", ex);
            throw ex;
        }		        		        
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "getData");            
        }        
        return objList_;
    }    

    /**
     * Used to create the Network Activity object implementation.
     * @param rnr the runner used to process this entry's data
     * @param rowToken a unique identifier to be associated with the entry, 
     * used for the GET, EXEC and ARG commands
     * @param colMap the map containing column name/descriptors
     * @return ISFNetworkActivity the new Network Activity object
     */
    @Override
    protected final ISFNetworkActivity createInstance(ISFBaseRunner rnr, byte[] rowToken, 
            Map<String, ISFColumnMapEntry> colMap) {
        ISFNetworkActivityImpl impl = new ISFNetworkActivityImpl();
        impl.setRunner(rnr);
        impl.setToken(rowToken);
        impl.setColumnMap(colMap);
        // objList_ must already be allocated by get or getData before rows are processed.
        objList_.add(impl);
        return impl;
    }


}
