/*
 * Runs SDSF requests for WLM resource group rows and turns the returned buffers into
 * ISFWLMResourceGroup objects. getData sends the ISFEXEC host command with RGRP and returns every
 * row, while get sends the ISFGET host command with the token of the primary base object to
 * refetch one row. Each request string goes to a new ISFController together with the runner's
 * settings and results, and the returned buffers go to processDataDesc before terminateSDSF is
 * called. createInstance appends each built object to objList_, so that list must be allocated
 * before processDataDesc runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMResourceGroup;
import com.ibm.zos.sdsf.core.ISFWLMResourceGroupRunner;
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
 * Controller for the Workload Manager resource group filter
 * 
 * Please refer to the ISF interface documentation along with the SDSF REXX and
 * macro documentation for information about data retrieved by this class when
 * debugging.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM " //
        + "5650-ZOS " //
        + "Copyright IBM Corp. 2010, 2019. " //
        + "Copyright Rocket Software, Inc. 2015, 2019. " //
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE " //
        + "CONTRACT WITH IBM CORP.")
public class ISFWLMResourceGroupController extends ISFBaseController {

	private static final String PNAME = ISFWLMResourceGroupController.class
			.getPackage().getName();
	private static final String CNAME = ISFWLMResourceGroupController.class
			.getName();
	/**
	 * The Logger is named after the package rather than the class, and CNAME labels this class's
	 * entry, exit and throwing records.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Holds the objects that createInstance builds during the current get or getData call. It is
	 * null until one of those calls gets return code 0, and each such call replaces it.
	 */
	private List<ISFWLMResourceGroup> objList_;
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Filter interface
	 */
	protected final ISFWLMResourceGroup get(ISFBaseRunner baseRunner) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// The runner supplies the options sent to SDSF and also the results object that invokeSDSF
		// fills in.
		ISFRequestSettings requestMap = baseRunner.getRequestSettings();
		ISFRequestResults resultsMap = baseRunner.getRequestResults();

		ISFWLMResourceGroup group = null;
		// For an ISFWLMResourceGroupImpl as primary base, the string becomes the ISFGET host
		// command, then RGRP, then TOKEN( with the quoted token ), then the ISFGET options in
		// parentheses.
		StringBuffer buffer = new StringBuffer();

		/*
		 * The significance of brackets can be found in the ISFINVOKE macro doc
		 */
		buffer.append(ISFConstants.HostCommand.ISFGET);
		buffer.append(" ");
		buffer.append(getPrimaryCommand());
		buffer.append(" ");
		buffer.append("TOKEN");
		buffer.append("(");
		// The token selects the single row to fetch, so setPrimaryBase must be called before get,
		// as ISFWLMResourceGroupImpl.get does.
		buffer.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		buffer.append(")");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFGET));
		buffer.append(")");

		ISFController controller = new ISFController();
		// A nonzero return code skips all parsing and get returns null; unlike getData, it does
		// not throw.
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();

			// Capacity 1 because ISFGET targets one row by token. The list must exist at this
			// point because createInstance appends to it.
			objList_ = new ArrayList<ISFWLMResourceGroup>(1); // only 1 returned
			// on a "get"
			processDataDesc(this, baseRunner, cddBuf, rowBuf);
			// Any count other than exactly one object leaves group null, so callers see null both
			// for a missing row and for a failed call.
			if ((objList_ != null) && (objList_.size() == 1)) {
				group = objList_.get(0);
			}
		}

		// This is reached after both zero and nonzero return codes; only an exception thrown above
		// skips it.
		controller.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", invokeSDSFReturnCode);
		}

		return group;
	}

	/**
	 * Filter interface
	 * 
	 * @throws ISFException
	 *             if an error occurs with SDSF
	 */
	public final List<ISFWLMResourceGroup> getData(
			ISFWLMResourceGroupRunner runner) throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings requestMap = runner.getRequestSettings();
		ISFRequestResults resultsMap = runner.getRequestResults();

		StringBuffer buffer = new StringBuffer();

		buffer.append(ISFConstants.HostCommand.ISFEXEC);
		buffer.append(" ");
		buffer.append(ISFWLMResourceGroupImpl.RGRP_COMMAND);
		buffer.append(" ");
		buffer.append("(");
		// The request settings become the ISFEXEC options, so the string is the ISFEXEC host
		// command, RGRP, then the options in parentheses.
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		buffer.append(")");

		ISFController controller = new ISFController();
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = (ByteBuffer) controller.getRowBuf();

			// Sizes the list to the row count reported by the buffers, so the appends in
			// createInstance do not grow it.
			int numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFWLMResourceGroup>(numRows);

			processDataDesc(this, runner, cddBuf, rowBuf);
		}

		// Called before the return-code check so SDSF is ended even when this method goes on to
		// throw.
		controller.terminateSDSF();

		// Throw an exception if there was a problem invoking SDSF

		if (invokeSDSFReturnCode != 0) {
			ISFException exception = new ISFException(nls.getText(
					"exc.sdsf_invocation_failed", invokeSDSFReturnCode));
			// The exception carries the results object so callers can read what SDSF reported for
			// the failed request.
			exception.setRequestResults(resultsMap);
			if (trc.isLoggable(Level.FINER)) {
				trc.throwing(CNAME, "getData", exception);
			}
			throw exception;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		// The returned list is the field itself. A later get or getData assigns a new list to the
		// field, which leaves a list already returned unchanged.
		return objList_;
	}

	/**
	 * internal ISFBaseController interface
	 */
	@Override
	protected final ISFWLMResourceGroup createInstance(
			ISFBaseRunner baseRunner, byte[] token,
			Map<String, ISFColumnMapEntry> columnMap) {
		// Each object keeps the runner, its row token and the column map. The token is what a
		// later get on the object sends in TOKEN(...).
		ISFWLMResourceGroupImpl impl = new ISFWLMResourceGroupImpl();
		impl.setRunner(baseRunner);
		impl.setToken(token);
		impl.setColumnMap(columnMap);

		// Appending here is what fills the list that get and getData return. objList_ is null
		// before their first successful SDSF call, so this must not run earlier.
		objList_.add(impl);
		return impl;
	}

}
