/*
 * Fetches report class data through an ISFController and turns the returned description and row
 * buffers into report class objects. getData issues ISFEXEC with the REPC command and the runner's
 * EXEC settings. It pre-sizes objList_ from getNumRows and lets processDataDesc call
 * createInstance once per object it creates, each call appending to objList_. A nonzero return
 * code is raised as an ISFException carrying the request results. get issues ISFGET for the
 * primary base's token and yields one object or null. setPrimaryBase and setPrimaryCommand must
 * precede get, as ISFWLMReportClassImpl.get does.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMReportClass;
import com.ibm.zos.sdsf.core.ISFWLMReportClassRunner;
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
public class ISFWLMReportClassController extends ISFBaseController {

	private static final String PNAME = ISFWLMReportClassController.class.getPackage().getName();
	private static final String CNAME = ISFWLMReportClassController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Shared between the request methods and createInstance; reassigned on each successful call
	 * and handed out directly by getData, so the caller holds the controller's list.
	 */
	private List<ISFWLMReportClass> objList_;
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Issues GET command to return a single WLM Report Class
	 * @param baseRunner - wlm report class runner
	 * @return ISFWLMReportClass
	 */
	protected final ISFWLMReportClass get(ISFBaseRunner baseRunner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		
		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults results = baseRunner.getRequestResults();
		ISFWLMReportClass isfwlmrc = null;
		
		// With primary command REPC the text becomes ISFGET REPC TOKEN(<quoted token>) (<GET
		// settings>); getPrimaryBase must already be set or the token lookup has no object to
		// read.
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
	        
	        // Created before processDataDesc because createInstance appends to it; capacity 1
	        // matches the single token requested.
	        objList_ = new ArrayList<ISFWLMReportClass>(1);
			processDataDesc(this, baseRunner, cdd, dd);

			// Only an exact count of one is accepted; with two rows neither is returned.
			if (objList_ != null && objList_.size() == 1) {
				isfwlmrc = objList_.get(0);
	        }
		}

		// Terminates on both success and failure, after the buffers have been parsed.
		isfc.terminateSDSF();
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", Integer.valueOf(rc));
		}
		return isfwlmrc;
	}
	
	/**
	 * Issues EXEC REPC command to return a list of WLM Report Classes
	 * @param baseRunner - wlm report class runner
	 * @return List of ISFWLMReportClass
	 * @exception	ISFException
	 */
	public final List<ISFWLMReportClass> getData(ISFWLMReportClassRunner baseRunner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}
		
		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults  results  = baseRunner.getRequestResults();

		StringBuffer invoke = new StringBuffer();
		invoke.append(ISFConstants.HostCommand.ISFEXEC);
		invoke.append(" ");
		// Takes the command from the report class constant, giving ISFEXEC REPC (<EXEC settings>).
		invoke.append(ISFWLMReportClassImpl.REPC_COMMAND);
		invoke.append(" ");
		invoke.append("(");
		invoke.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		invoke.append(")");
		
		ISFController isfc = new ISFController();
		int rc = isfc.invokeSDSF(invoke.toString(), settings, results);
		
		if (rc == 0) {

	        ByteBuffer cdd = isfc.getcddBuf();
	        ByteBuffer dd  = isfc.getRowBuf();

	        // The row count read from the buffers sizes the list before processDataDesc adds one
	        // object per createInstance call.
	        int numRows = getNumRows(cdd, dd);
	        objList_ = new ArrayList<ISFWLMReportClass>(numRows);
			processDataDesc(this, baseRunner, cdd, dd);

		}

		// Terminates before the rc test so the session is ended even when the method throws.
		isfc.terminateSDSF();
		
		if (rc != 0) {
			// Message text is looked up by key with rc inserted; the attached results let the
			// caller examine what the request reported.
			ISFException exc = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			exc.setRequestResults(results);
			trc.throwing(CNAME, "getData", exc);
			throw exc;
		}
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}
		return objList_;
	}
	
	/*
	 * This method is called by the DataDescriptor API when it needs to create a new
	 * instance of ISFWLMReportClass
	 */
	@Override
	protected final ISFWLMReportClass createInstance(ISFBaseRunner baseRunner,
			byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		// Gives each row a new object holding the shared runner, its token and the column map, and
		// records it in objList_ so get and getData can return it.
		ISFWLMReportClassImpl instance = new ISFWLMReportClassImpl();
		instance.setRunner(baseRunner);
		instance.setToken(token);
		instance.setColumnMap(colMap);
		objList_.add(instance);
		return instance;
	}
}
