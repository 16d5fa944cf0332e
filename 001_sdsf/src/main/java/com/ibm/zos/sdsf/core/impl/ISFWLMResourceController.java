/*
 * Fetches resource data through an ISFController and builds resource objects from the returned
 * description and row buffers. getData issues ISFEXEC RES ALL with the runner's EXEC settings. It
 * sizes objList_ with getNumRows and lets processDataDesc invoke createInstance for each row,
 * which appends to objList_. A nonzero return code is thrown as an ISFException with the request
 * results attached. get issues ISFGET for the primary base's token and returns the single object
 * or null. The primary base and primary command must be set before get runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMResource;
import com.ibm.zos.sdsf.core.ISFWLMResourceRunner;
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
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS "
		+ "Copyright ACME Corp. 2010, 2019. " 
		+ "Copyright Widget Labs, Inc. 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
		+ "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME "
		+ "CORP.")
public class ISFWLMResourceController extends ISFBaseController {

	private static final String PNAME = ISFWLMResourceController.class.getPackage().getName();
	private static final String CNAME = ISFWLMResourceController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Written by createInstance during parsing and replaced on every successful request; getData
	 * returns the list itself rather than a copy.
	 */
	private List<ISFWLMResource> objList_;
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Issues GET command to return a single WLM Resource
	 * @param baseRunner - wlm resource runner
	 * @return ISFWLMResource
	 */
	protected final ISFWLMResource get(ISFBaseRunner baseRunner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		
		ISFWLMResource resource = null;
		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults results = baseRunner.getRequestResults();
		
		// Produces ISFGET <primary command> TOKEN(<quoted token>) (<GET settings>); without a
		// primary base the token read would fail.
		StringBuffer invoke = new StringBuffer();
		invoke.append(ISFConstants.HostCommand.ISFGET);
		invoke.append(" ");
		invoke.append(getPrimaryCommand());
		invoke.append(" ");
		invoke.append("TOKEN");
		invoke.append("(");
		invoke.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		invoke.append(")");
		invoke.append(" ");
		invoke.append("(");
		invoke.append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET));
		invoke.append(")");
		
		ISFController isfc = new ISFController();
		int rc = isfc.invokeSDSF(invoke.toString(), settings, results);
		if (rc == 0) {
			
	        ByteBuffer cdd = isfc.getcddBuf();
	        ByteBuffer dd  = isfc.getRowBuf();

	        // Must be assigned before processDataDesc, because the createInstance callback adds to
	        // it; one slot for the one token asked for.
	        objList_ = new ArrayList<ISFWLMResource>(1);
			processDataDesc(this, baseRunner, cdd, dd);
	        
			if (objList_ != null && objList_.size() == 1) {
				resource = objList_.get(0);
	        }
		}

		// Ends the invocation on both paths, after any parsing of the buffers is finished.
		isfc.terminateSDSF();
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", Integer.valueOf(rc));
		}
		return resource;
	}
	
	/**
	 * Issues EXEC RES ALL command to return a list of WLM Resources
	 * @param baseRunner - wlm resource runner
	 * @return List of ISFWLMResource
	 * @exception	ISFException
	 */
	public final List<ISFWLMResource> getData(ISFWLMResourceRunner baseRunner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}
		
		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults results = baseRunner.getRequestResults();
		
		StringBuffer invoke = new StringBuffer();
		invoke.append(ISFConstants.HostCommand.ISFEXEC);
		invoke.append(" ");
		// The command text is a literal here, not a constant from the resource implementation, so
		// the two must be kept consistent by hand.
		invoke.append("RES ALL");
		invoke.append(" ");
		invoke.append("(");
		invoke.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		invoke.append(")");
		
		ISFController isfc = new ISFController();
		int rc = isfc.invokeSDSF(invoke.toString(), settings, results);
		if (rc == 0) {
			
	        ByteBuffer cdd = isfc.getcddBuf();
	        ByteBuffer dd  = isfc.getRowBuf();

	        // Sizes the list from the buffers' row count before processDataDesc fills it through
	        // createInstance.
	        int numRows = getNumRows(cdd, dd);
	        objList_ = new ArrayList<ISFWLMResource>(numRows);
			processDataDesc(this, baseRunner, cdd, dd);
	        
		}

		// Placed ahead of the rc check so termination also happens when the exception below is
		// thrown.
		isfc.terminateSDSF();
		
		if (rc != 0) {
			// Text comes from the key with rc filled in; attaching results gives the caller access
			// to what the failed request recorded.
			ISFException exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			exc.setRequestResults(results);
			trc.throwing(CNAME, "getData", exc);
			throw exc;
		}
		
		if (trc.isLoggable(Level.FINER)) {
			// Logs rc on exit; by this point it can only be 0.
			trc.exiting(CNAME, "getData", Integer.valueOf(rc));
		}
		return objList_;
	}
	
	/*
	 * This method is called by the DataDescriptor API when it needs to create a new
	 * instance of ISFWLMResource
	 */
	@Override
	protected final ISFWLMResource createInstance(ISFBaseRunner baseRunner,
			byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		// Each row becomes a new object carrying the shared runner, the row's token and the column
		// map; adding it to objList_ is what makes it visible to get and getData.
		ISFWLMResourceImpl instance = new ISFWLMResourceImpl();
		instance.setRunner(baseRunner);
		instance.setToken(token);
		instance.setColumnMap(colMap);
		objList_.add(instance);
		return instance;
	}
}
