package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFLpa;
import com.ibm.zos.sdsf.core.ISFLpaRunner;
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
 * This class provides access to the z/OS SDSF LPA (LPALIB entries) 
 * table and extends the ISFBaseController. The ISFController is used to 
 * invoke SDSF APIs. Method {@link #getData(ISFLpaRunner)}, retrieves all 
 * LPALIB entries from the host while method {@link #get(ISFBaseRunner)}, 
 * retrieves only a single LPALIB entry.
 */
@Version ("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFLpaController extends ISFBaseController {
    /** Package and class names */
    private static final String PNAME = ISFLpaController.class.getPackage().getName();
    private static final String CNAME = ISFLpaController.class.getName();    
	private static final Logger trc = Logger.getLogger(PNAME);

	/** This list is used to add the LPA entries retrieved from	the host */
	private List<ISFLpa> objList_;  
	
    /** {@link ISFJNLS} object that load the appropriate properties file, 
     * based on the NLS language feature*/
    private static final ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Basic constructor
	 */
    public ISFLpaController() {
    }
    
    /** 
     * Retrieves a single LPA entry using the SDSF GET command, identified
     * by the token of the primary base.
     * @param runner the Runner used to handle the request
     * @return ISFLpa the LPA entry found with the specified primary 
     * command filter or null if it was not found.
     */
    protected final ISFLpa get(ISFBaseRunner runner) {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "get");            
        }        	
                
        ISFRequestSettings settings = runner.getRequestSettings();
        ISFRequestResults results = runner.getRequestResults();
        ISFLpa impl = null;
        
        // The request has the form "ISFGET <command> TOKEN('<token>') (<options>)", where the
        // token identifies the row that was read earlier.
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
        // The buffers are read only on a zero return code; any other code leaves impl null rather
        // than throwing.
        if (rc == 0) {
	    ByteBuffer cddByteBuf = ctrl.getcddBuf();
            ByteBuffer rowBuf = ctrl.getRowBuf();
 	        
            // processDataDesc fills objList_ through createInstance, so the list must exist before
            // that call.
            objList_ = new ArrayList<ISFLpa>(1);
 	        processDataDesc(this, runner, cddByteBuf, rowBuf);
            // More than one row counts as not found in the same way as zero rows.
            if (objList_ != null && objList_.size() == 1) {                            
                    impl = objList_.get(0);
            }                            	                        
        }                               
        // The SDSF environment is terminated on both the success and the failure path, before
        // control returns.
        ctrl.terminateSDSF();                                                            
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "get", rc);            
        }        
        return impl;
    }
	    
    /**
     * Retrieves all LPA entries using the SDSF EXEC command and returns a list
     * of {@link ISFLpa} objects.
     * @param runner the Runner used to handle the request
     * @return List a list of ISFLpa objects
     * @throws ISFException if an error occurs during the request invocation
     */    
    public final List<ISFLpa> getData(ISFLpaRunner runner) throws ISFException {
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
        // The request has the form "ISFEXEC LPA (<options>)".
        reqParms.append(ISFConstants.HostCommand.ISFEXEC);
        reqParms.append(" ");
        reqParms.append("LPA");                                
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
            // The row count is used only to size the list; createInstance adds the entries.
            objList_ = new ArrayList<ISFLpa>(numRows);
            /* Map the rows into objects */
            processDataDesc(this, runner, cddByteBuf, rowBuf);
        }                

        // Terminate the SDSF environment    
        // Call the TERMINIT API to free the storage used by SDSF
        ctrl.terminateSDSF();	
                
        // The exception is thrown only after terminateSDSF, so host storage is freed even when the
        // call fails.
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
        
        // On success the list may be empty when the host returns no rows.
        return objList_;
    }    

    /**
     * Used to create the LPA object implementation.
     * @param rnr the runner used to process this entry's data
     * @param rowToken a unique identifier to be associated with the entry, 
     * used for the GET, EXEC and ARG commands
     * @param colMap the map containing column name/descriptors
     * @return ISFLpa the new LPA object
     */
    protected final ISFLpa createInstance(ISFBaseRunner rnr, byte[] rowToken, 
            Map<String, ISFColumnMapEntry> colMap) {
        ISFLpaImpl impl = new ISFLpaImpl();
        impl.setRunner(rnr);
        impl.setToken(rowToken);
        impl.setColumnMap(colMap);
        // Each instance is appended to objList_, so one of the retrieval methods must allocate the
        // list first; otherwise this line fails.
        objList_.add(impl);
        return impl;
    }

}
