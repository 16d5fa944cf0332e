/*
 * Fetches rows of the SDSF output panel (command O) and wraps each row as an ISFOutput. getData
 * sends ISFEXEC for the whole panel and throws ISFException on a non-zero return code; get sends
 * ISFGET with the primary base's token and returns the one matching row, or null. In both, a fresh
 * ISFController runs the command, the buffers it returns go to processDataDesc with this
 * controller, and createInstance appends each object built to objList_. objList_ is reallocated
 * before each processDataDesc call, and get needs the primary base and primary command set
 * beforehand, as ISFOutputImpl.get does.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFOutput;
import com.ibm.zos.sdsf.core.ISFOutputRunner;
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
 * The Class ISFOutputController.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFOutputController extends ISFBaseController {

	private static final String PNAME = ISFOutputController.class.getPackage().getName();
	private static final String CNAME = ISFOutputController.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Holds the rows of the current call only; each get or getData replaces it with a new list.
	 */
	private List<ISFOutput> objList_;
	
	/** The nls text services object. */
	private static ISFJNLS nls = new ISFJNLS();

	
	/**
	 * Gets the object identified by the primary base's token.
	 *
	 * @param runner the runner
	 * @return the output, or null if none was returned
	 */
	protected final ISFOutput get(ISFBaseRunner runner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		ISFRequestSettings reqSet = runner.getRequestSettings();
		ISFRequestResults reqRes = runner.getRequestResults();

		ISFOutput retObj = null;
		
		// Built as the ISFGET host command, the primary command, TOKEN(...) with the primary
		// base's token passed through ISFUtil.encloseQuotes, and the ISFGET-rendered request
		// settings in parentheses, separated by spaces.
		StringBuffer getParm = new StringBuffer();
		getParm.append(ISFConstants.HostCommand.ISFGET);
		getParm.append(" ");
		getParm.append(getPrimaryCommand());
		getParm.append(" ");
		getParm.append("TOKEN");
		getParm.append("(");
		getParm.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		getParm.append(")");
		getParm.append(" ");
		getParm.append("(");
		getParm.append(reqSet.toInvocationString(
				ISFConstants.HostCommand.ISFGET));
		getParm.append(")");
		ByteBuffer cddBuf;
		ByteBuffer rowBuf;

		ISFController sdsfControl = new ISFController();
		int retcode = sdsfControl.invokeSDSF(getParm.toString(), reqSet, reqRes);
		
		// On a non-zero return code nothing is parsed and null is returned without an exception.
		if (retcode == 0) {
			cddBuf = sdsfControl.getcddBuf();
			rowBuf = sdsfControl.getRowBuf();
			// Sized for one row, since the token should identify a single output.
			objList_ = new ArrayList<ISFOutput>(1);	
			processDataDesc(this, runner, cddBuf, rowBuf);
			// A result of zero rows or more than one leaves retObj null.
			if ((objList_ != null) && (objList_.size() == 1)) {
				retObj = objList_.get(0);
			}
			
		}
		// Ends the session after the buffers have been read, whether or not the call worked.
		sdsfControl.terminateSDSF();
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", retcode);
		}
		return retObj;
	}	
	
	/**
	 * Gets the data.
	 *
	 * @param runner the runner
	 * @return the data
	 * @throws ISFException if the SDSF invocation fails
	 */
	public final List<ISFOutput> getData(ISFOutputRunner runner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}
		ISFRequestSettings reqSet = runner.getRequestSettings();
		ISFRequestResults reqRes = runner.getRequestResults();

		StringBuffer ISFExec = new StringBuffer();
		// The ISFEXEC host command, the output panel command O, and the ISFEXEC-rendered request
		// settings in parentheses.
		ISFExec.append(ISFConstants.HostCommand.ISFEXEC);
		ISFExec.append(" ");
		ISFExec.append(ISFOutputImpl.O_COMMAND);
		ISFExec.append(" ");
		ISFExec.append("(");
		ISFExec.append(reqSet.toInvocationString(
				ISFConstants.HostCommand.ISFEXEC));
		ISFExec.append(")");
		ByteBuffer cddBuf;
		ByteBuffer rowBuf;

		ISFController sdsfControl = new ISFController();
		int numRows = 0;
		int retcode = sdsfControl.invokeSDSF(ISFExec.toString(), reqSet, reqRes);
		
		if (retcode == 0) {
			cddBuf = sdsfControl.getcddBuf();
			rowBuf = sdsfControl.getRowBuf();
			// Used only as the initial capacity; createInstance fills the list.
			numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFOutput>(numRows);
			processDataDesc(this, runner, cddBuf, rowBuf);
		}
		// Ends the SDSF session first, so the failure path also ends it before throwing.
		sdsfControl.terminateSDSF();
		if (retcode != 0) {
			ISFException isfe = new ISFException(
					nls.getText("exc.sdsf_invocation_failed", retcode));
			// The caller can read the failed call's request results from the exception.
			isfe.setRequestResults(reqRes);
			trc.throwing(CNAME, "getData", isfe);
			throw isfe;
		}
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData", retcode);
		}
		return objList_;

	}	

	/**
	 * Creates an output instance and adds it to the result list.
	 * 
	 * @param runner the runner
	 * @param token the token
	 * @param columnMap the column map
	 * @return the output
	 */
	@Override
	protected final ISFOutput createInstance(ISFBaseRunner runner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		// Each row keeps the runner, its token and the column map; the token lets get reload this
		// output later.
		ISFOutputImpl o = new ISFOutputImpl();
		o.setRunner(runner);
		o.setToken(token);
		o.setColumnMap(columnMap);
		objList_.add(o);
		return o;
	}

}
