/*
 * Builds SDSF host commands for the device panel, runs them through a new ISFController, and turns
 * the returned description and row buffers into ISFDevice objects. getData issues ISFEXEC with the
 * DEV command for every row. get issues ISFGET with the primary base's token to refetch one row.
 * createInstance appends each object it builds to objList_, which both request methods allocate
 * right before processDataDesc. Every invocation ends with terminateSDSF, whatever the return
 * code.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFDevice;
import com.ibm.zos.sdsf.core.ISFDeviceRunner;
import com.ibm.zos.sdsf.core.ISFException;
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
 * ISFDevice input/output controller
 * 
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Vendor 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Vendor.")
public class ISFDeviceController extends ISFBaseController {
	private static final String PNAME = ISFDeviceController.class.getPackage()
	.getName();
	private static final String CNAME = ISFDeviceController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	/**
	 * Result list for the current request; each successful get or getData call replaces it.
	 */
	private List<ISFDevice> objList_;
	
	private static final ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Returns the single refetched device, or null when SDSF returns non-zero or the reply does
	 * not yield exactly one object; it never throws on failure.
	 */
	protected final ISFDevice get(ISFBaseRunner runnerImpl) {
		if (trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "get");
		}
		int rc;
			
		ISFRequestSettings requestSettings = runnerImpl.getRequestSettings();
		ISFRequestResults requestResults = runnerImpl.getRequestResults();
		ISFDevice obj = null;
		StringBuffer sdsfParms = new StringBuffer();
		// Produces ISFGET, the primary command, TOKEN( quoted token ), then the ISFGET-form
		// settings in parentheses; the token comes from the object passed to setPrimaryBase, which
		// must be set first.
		sdsfParms.append(ISFConstants.HostCommand.ISFGET)
		.append(" ")
		.append(getPrimaryCommand())
		.append(" ")
		.append("TOKEN").append("(")
		.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken())).append(")")
		.append(" ").append("(")
		.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET))
		.append(")");

		ISFController controller = new ISFController();
		rc = controller.invokeSDSF(sdsfParms.toString(), requestSettings,
				requestResults);

		if (rc == 0) {
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Capacity one because a token request is expected to return a single row.
			objList_ = new ArrayList<ISFDevice>(1);
			
			this.processDataDesc(this, runnerImpl, cddBuf, rowBuf);
			
			if (objList_ != null && objList_.size() == 1) {
				obj = objList_.get(0);
			}
		}
		// Runs on both paths, so the SDSF session is ended even when rc is non-zero.
		controller.terminateSDSF();
		if (trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "get", rc);
		}
		return obj;
	}
		
	
	/**
	 * Issues ISFEXEC request to SDSF to retrieve devices and passes 
	 * the result to the passed in runner. The runner implementation 
	 * callback method will be called for each instance of a device 
	 * object returned by SDSF.
	 * 
	 * @param runner - Implementation of ISFDeviceRunner interface
	 * @throws ISFException if ISFEXEC request returns non-zero
	 */
	public final List<ISFDevice> getData(ISFDeviceRunner runner) throws ISFException{
		if (trc.isLoggable(Level.FINER)){
			trc.entering(CNAME, "getData");
		}	
		
		// The same results object goes to invokeSDSF and, on failure, onto the thrown exception.
		ISFRequestSettings requestSettings = runner.getRequestSettings();
		ISFRequestResults requestResults = runner.getRequestResults();
		
		StringBuffer sdsfParms = new StringBuffer();
		sdsfParms.append(ISFConstants.HostCommand.ISFEXEC)
		.append(" ").append(ISFDeviceImpl.DEV_COMMAND)
		.append(" ").append("(")
		.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC))
		.append(")");

		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(sdsfParms.toString(), requestSettings, requestResults);
	
		if (rc == 0) {
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Presizes the list from the row count in the buffers, for example 40 devices gives
			// capacity 40.
			int rowCount = getNumRows(cddBuf,rowBuf);
			objList_ = new ArrayList<ISFDevice>(rowCount);
			
			this.processDataDesc(this, runner, cddBuf, rowBuf);
		}	
		// Called before the rc check so the session is closed before the exception below is
		// thrown.
		controller.terminateSDSF();
		
		if (rc != 0){
			// A non-zero rc such as 12 becomes an ISFException carrying the
			// exc.sdsf_invocation_failed text with that code.
			ISFException exception = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			exception.setRequestResults(requestResults);
			trc.throwing(CNAME, "getData", exception);
			throw exception;
    	}
    	
		if (trc.isLoggable(Level.FINER)){
			trc.exiting(CNAME, "getData");
		}
        return objList_;
    }

    /**
	 * Factory method to create a Device instance 
	 * 
	 * @param runnerImpl	- ISFDeviceRunner implementation
	 * @param tokenBuffer	- property token
	 * @param colMap		- device columns
	 */
	@Override
	protected final ISFDevice createInstance(ISFBaseRunner runnerImpl, 
			byte[] tokenBuffer, Map<String, ISFColumnMapEntry> colMap) {
		// Binds the device to the runner, its row token and the column map, so it can later issue
		// its own actions and refetches.
		ISFDeviceImpl obj = new ISFDeviceImpl();

		obj.setRunner(runnerImpl);
		obj.setToken(tokenBuffer);
		obj.setColumnMap(colMap);
		objList_.add(obj);
		return obj;
	}


}
