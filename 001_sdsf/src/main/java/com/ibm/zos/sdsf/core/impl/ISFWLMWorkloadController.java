/*
 * Queries SDSF for WLM workload rows and builds ISFWLMWorkload objects from the result. getData
 * sends the ISFEXEC host command with the literal WKLD and returns all rows, while get uses the
 * ISFGET host command with the primary command and the token of the primary base object to refetch
 * one row. Both create an ISFController, pass the returned buffers to processDataDesc, and finish
 * with terminateSDSF. createInstance stores each object in objList_, so the list must exist before
 * parsing begins.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMWorkload;
import com.ibm.zos.sdsf.core.ISFWLMWorkloadRunner;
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
 * Controller for the Workload Manager workload filter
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
public class ISFWLMWorkloadController extends ISFBaseController {

	/**
	 * The logger is shared under the package name; CNAME identifies this class in its entry, exit
	 * and throwing records.
	 */
	private static final String PNAME = ISFWLMWorkloadController.class
			.getPackage().getName();
	private static final String CNAME = ISFWLMWorkloadController.class
			.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Collects the objects created during the current get or getData call. It is null until a call
	 * returns 0 from SDSF, and it is replaced on every such call.
	 */
	private List<ISFWLMWorkload> objList_;
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Filter interface
	 */
	protected final ISFWLMWorkload get(ISFBaseRunner baseRunner) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// From the runner come the option text for SDSF and the results object that invokeSDSF
		// updates.
		ISFRequestSettings requestMap = baseRunner.getRequestSettings();
		ISFRequestResults resultsMap = baseRunner.getRequestResults();

		ISFWLMWorkload workload = null;
		// The string is the ISFGET host command, the primary command, TOKEN( with the quoted token
		// ), and then the ISFGET options in parentheses.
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
		// The primary base must be set before get is called; its token limits the request to a
		// single row.
		buffer.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		buffer.append(")");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFGET));
		buffer.append(")");

		ISFController controller = new ISFController();
		// If the return code is not 0, parsing is skipped and get returns null without throwing.
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();

			// A token request yields one row. The list is created before processDataDesc because
			// createInstance appends to it.
			objList_ = new ArrayList<ISFWLMWorkload>(1); // only 1 returned on a
			// "get"
			processDataDesc(this, baseRunner, cddBuf, rowBuf);
			// If the count is not exactly one, workload stays null, so a failed call and a missing
			// row look the same to the caller.
			if ((objList_ != null) && (objList_.size() == 1)) {
				workload = objList_.get(0);
			}
		}

		// Reached for every return code; only an exception thrown above bypasses it.
		controller.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", invokeSDSFReturnCode);
		}

		return workload;
	}

	/**
	 * Filter interface
	 * 
	 * @throws ISFException
	 *             if an error occurs with SDSF
	 */
	public final List<ISFWLMWorkload> getData(ISFWLMWorkloadRunner runner)
			throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings requestMap = runner.getRequestSettings();
		ISFRequestResults resultsMap = runner.getRequestResults();

		StringBuffer buffer = new StringBuffer();

		buffer.append(ISFConstants.HostCommand.ISFEXEC);
		buffer.append(" ");
		// The command is written here as a literal rather than taken from a constant; the
		// resulting string is the ISFEXEC host command, WKLD, then the options in parentheses.
		buffer.append("WKLD");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		buffer.append(")");

		ISFController controller = new ISFController();
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();

			// Presizes the list to the row count in the buffers so adding rows does not trigger
			// growth.
			int numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFWLMWorkload>(numRows);

			processDataDesc(this, runner, cddBuf, rowBuf);
		}

		// Ending SDSF before the return-code check ensures the session is closed even on the
		// throwing path.
		controller.terminateSDSF();

		// Throw an exception if there was a problem invoking SDSF

		if (invokeSDSFReturnCode != 0) {
			ISFException exception = new ISFException(nls.getText(
					"exc.sdsf_invocation_failed", invokeSDSFReturnCode));
			// The attached results let callers see what SDSF returned for the failed request.
			exception.setRequestResults(resultsMap);
			if (trc.isLoggable(Level.FINER)) {
				trc.throwing(CNAME, "getData", exception);
			}
			throw exception;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		// The field's own list is returned. A later call assigns a new list, so a list already
		// returned is not altered by it.
		return objList_;
	}

	/**
	 * internal ISFBaseController interface
	 */
	@Override
	protected final ISFWLMWorkload createInstance(ISFBaseRunner baseRunner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		// Each object keeps the runner, its row token and the column map; the token is what its
		// later refetch sends.
		ISFWLMWorkloadImpl impl = new ISFWLMWorkloadImpl();
		impl.setRunner(baseRunner);
		impl.setToken(token);
		impl.setColumnMap(columnMap);

		// objList_ is filled only here. It is null until get or getData allocates it, so this must
		// only run after that allocation.
		objList_.add(impl);
		return impl;
	}

}
