/*
 * Fetches policy data through an ISFController and turns the returned description and row buffers
 * into policy objects. getData runs an ISFEXEC of the WLM command built from the runner's request
 * settings. It sizes objList_ from getNumRows, and processDataDesc then calls back createInstance,
 * which appends each new object to objList_. A nonzero return code becomes an ISFException that
 * carries the request results. get instead runs an ISFGET keyed by the primary base's token and
 * returns the one resulting object, or null. objList_ must be assigned before processDataDesc
 * runs, and the primary base and command must be set before get is called.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMPolicy;
import com.ibm.zos.sdsf.core.ISFWLMPolicyRunner;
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
public class ISFWLMPolicyController extends ISFBaseController {

	private static final String PNAME = ISFWLMPolicyController.class.getPackage().getName();
	private static final String CNAME = ISFWLMPolicyController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Filled by createInstance while processDataDesc runs and replaced on each successful request;
	 * getData returns this same list, so a later call rebinds the field and leaves the earlier
	 * list with its caller.
	 */
	private List<ISFWLMPolicy> objList_;
	private static final ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Fetches one policy by token; unlike getData it never throws on a nonzero return code but
	 * returns null, as it also does when parsing yields zero or several objects.
	 */
	protected final ISFWLMPolicy get(ISFBaseRunner baseRunner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		
		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults results = baseRunner.getRequestResults();
		ISFWLMPolicy policy = null;
		
		// With primary command WLM this builds ISFGET WLM TOKEN(<quoted token>) (<GET settings>);
		// the token is read from the primary base, so setPrimaryBase must come first.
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
			ByteBuffer dd = isfc.getRowBuf();

			// Capacity 1 because a GET names a single token; the list must exist before
			// processDataDesc, since createInstance adds to it.
			objList_ = new ArrayList<ISFWLMPolicy>(1);
			processDataDesc(this, baseRunner, cdd, dd);

			if (objList_ != null && objList_.size() == 1) {
				policy = objList_.get(0);
			}
		}

		// Runs whether or not rc was 0, so each invokeSDSF here is followed by terminateSDSF.
		isfc.terminateSDSF();
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", Integer.valueOf(rc));
		}
		return policy;
	}

	/**
	 * Issues EXEC WLM command to return a list of WLM Policies
	 * @param baseRunner - policy runner
	 * @return List of ISFWLMPolicy
	 * @exception	ISFException
	 */
	public final List<ISFWLMPolicy> getData(ISFWLMPolicyRunner baseRunner)
			throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings settings = baseRunner.getRequestSettings();
		ISFRequestResults results = baseRunner.getRequestResults();

		// Builds ISFEXEC WLM (<EXEC settings>), using the same command constant that each policy
		// object records as its own command.
		StringBuffer invoke = new StringBuffer();
		invoke.append(ISFConstants.HostCommand.ISFEXEC);
		invoke.append(" ");
		invoke.append(ISFWLMPolicyImpl.WLM_COMMAND);
		invoke.append(" ");
		invoke.append("(");
		invoke.append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		invoke.append(")");

		ISFController isfc = new ISFController();
		int rc = isfc.invokeSDSF(invoke.toString(), settings, results);

		if (rc == 0) {

			ByteBuffer cdd = isfc.getcddBuf();
			ByteBuffer dd = isfc.getRowBuf();

			// Pre-sizes the list to the row count read from the two buffers before the per-row
			// createInstance calls fill it.
			int numRows = getNumRows(cdd, dd);
			objList_ = new ArrayList<ISFWLMPolicy>(numRows);
			processDataDesc(this, baseRunner, cdd, dd);
		}

		// Comes before the rc check so termination still happens when the exception below is
		// thrown.
		isfc.terminateSDSF();

		if (rc != 0) {
			// The message is the text for the key with rc filled in; attaching results lets the
			// caller inspect the failed request.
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
	 * instance of ISFWLMPolicy
	 */
	@Override
	protected final ISFWLMPolicy createInstance(ISFBaseRunner baseRunner,
			byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		// Each row gets a new object holding the caller's runner, its row token and the column
		// map; appending it to objList_ is how parsed rows reach get and getData.
		ISFWLMPolicyImpl instance = new ISFWLMPolicyImpl();
		instance.setRunner(baseRunner);
		instance.setToken(token);
		instance.setColumnMap(colMap);
		objList_.add(instance);
		return instance;
	}
}
