/*
 * Fetches WLM service class rows from SDSF and wraps each row in an ISFWLMServiceClass. getData
 * lists all rows with the ISFEXEC host command and SRVC, and get refetches the single row named by
 * the token of the primary base object with the ISFGET host command. Each call builds its own
 * ISFController, hands the returned buffers to processDataDesc, and ends SDSF with terminateSDSF.
 * Objects reach the caller only through objList_, which createInstance appends to, so the list
 * must be allocated before processDataDesc runs.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFWLMServiceClass;
import com.ibm.zos.sdsf.core.ISFWLMServiceClassRunner;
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
 * Controller for the Workload Manager service class filter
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
public class ISFWLMServiceClassController extends ISFBaseController {

	/**
	 * The package name serves as the logger name; CNAME tags this class's trace records.
	 */
	private static final String PNAME = ISFWLMServiceClassController.class
			.getPackage().getName();
	private static final String CNAME = ISFWLMServiceClassController.class
			.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Receives the objects built during the latest get or getData call. It stays null until a call
	 * gets return code 0 from SDSF, and each such call replaces it.
	 */
	private List<ISFWLMServiceClass> objList_;
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Filter interface
	 */
	protected final ISFWLMServiceClass get(ISFBaseRunner baseRunner) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// The settings become the option text sent to SDSF, and invokeSDSF records its outcome in
		// the results object.
		ISFRequestSettings requestMap = baseRunner.getRequestSettings();
		ISFRequestResults resultsMap = baseRunner.getRequestResults();

		ISFWLMServiceClass isfwlmsc = null;
		// With an ISFWLMServiceClassImpl as primary base, the string becomes the ISFGET host
		// command, SRVC, TOKEN( with the quoted token ), and then the ISFGET options in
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
		// setPrimaryBase must have been called first; its token is what restricts the request to
		// one row.
		buffer.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		buffer.append(")");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFGET));
		buffer.append(")");

		ISFController controller = new ISFController();
		// On a nonzero return code nothing is parsed, and get returns null instead of throwing.
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();

			// Only one row comes back for a token request. The list must be created before
			// processDataDesc because createInstance adds to it.
			objList_ = new ArrayList<ISFWLMServiceClass>(1); // only 1 returned
			// on a "get"
			processDataDesc(this, baseRunner, cddBuf, rowBuf);
			// Zero objects or more than one leave isfwlmsc null, so null covers both a failed call
			// and an unexpected row count.
			if ((objList_ != null) && (objList_.size() == 1)) {
				isfwlmsc = objList_.get(0);
			}
		}

		// This runs for every return code; only an exception thrown earlier prevents it.
		controller.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", invokeSDSFReturnCode);
		}

		return isfwlmsc;
	}

	/**
	 * Filter interface
	 * 
	 * @throws ISFException
	 *             if an error occurs with SDSF
	 */
	public final List<ISFWLMServiceClass> getData(
			ISFWLMServiceClassRunner runner) throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings requestMap = runner.getRequestSettings();
		ISFRequestResults resultsMap = runner.getRequestResults();

		StringBuffer buffer = new StringBuffer();

		buffer.append(ISFConstants.HostCommand.ISFEXEC);
		buffer.append(" ");
		buffer.append(ISFWLMServiceClassImpl.SRVC_COMMAND);
		buffer.append(" ");
		buffer.append("(");
		// Produces the ISFEXEC host command, SRVC, and the ISFEXEC options in parentheses.
		buffer.append(requestMap.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		buffer.append(")");

		ISFController controller = new ISFController();
		int invokeSDSFReturnCode = controller.invokeSDSF(buffer.toString(),
				requestMap, resultsMap);

		if (invokeSDSFReturnCode == 0) {
			ByteBuffer cddBuf = (ByteBuffer) controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();

			// The initial capacity matches the row count reported by the buffers, so the list is
			// not resized while rows are added.
			int numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFWLMServiceClass>(numRows);

			processDataDesc(this, runner, cddBuf, rowBuf);
		}

		// Ending SDSF first means the session is closed even when the check below throws.
		controller.terminateSDSF();

		// Throw an exception if there was a problem invoking SDSF

		if (invokeSDSFReturnCode != 0) {
			ISFException exception = new ISFException(nls.getText(
					"exc.sdsf_invocation_failed", invokeSDSFReturnCode));
			// Attaching the results lets callers inspect what SDSF reported for the failed
			// invocation.
			exception.setRequestResults(resultsMap);
			if (trc.isLoggable(Level.FINER)) {
				trc.throwing(CNAME, "getData", exception);
			}
			throw exception;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		// Returns the field's own list. A later call on this controller assigns a new list and
		// leaves an earlier returned list as it was.
		return objList_;
	}

	/* *************************** */
	/* Package visible methods */
	/* *************************** */

	/**
	 * internal ISFBaseController interface
	 */
	@Override
	protected final ISFWLMServiceClass createInstance(ISFBaseRunner baseRunner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		// Each object is given the runner, its row token and the column map. Its get later sends
		// that token in TOKEN(...).
		ISFWLMServiceClassImpl impl = new ISFWLMServiceClassImpl();
		impl.setRunner(baseRunner);
		impl.setToken(token);
		impl.setColumnMap(columnMap);

		// This append is the only thing that fills objList_. The field is null before the first
		// successful call, so this must not run before get or getData allocates it.
		objList_.add(impl);
		return impl;
	}

}
