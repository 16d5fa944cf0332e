/*
 * Fetches rows of the OMVS option (BPXO) panel through SDSF host commands and wraps each row as an
 * ISFOMVSOption. getData sends ISFEXEC for the whole panel, and get sends ISFGET with the primary
 * base's token to reload one row. Both run the command through a fresh ISFController and pass the
 * returned description and row buffers to processDataDesc along with this controller.
 * createInstance appends each object it builds to objList_, so objList_ must be newly allocated
 * before processDataDesc runs. get needs setPrimaryBase and setPrimaryCommand called first, as
 * ISFOMVSOptionImpl.get does.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFOMVSOption;
import com.ibm.zos.sdsf.core.ISFOMVSOptionRunner;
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
 * The Class ISFOMVSOptionController.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFOMVSOptionController extends ISFBaseController {

	private static final String PNAME = ISFOMVSOptionController.class.getPackage().getName();
	private static final String CNAME = ISFOMVSOptionController.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Result list for the current call; both get and getData replace it with a new list, so a list
	 * already returned by getData is not changed by later calls.
	 */
	private List<ISFOMVSOption> objList_;
	
	/** The nls text services object. */
	private static final ISFJNLS nls = new ISFJNLS();

	
	/**
	 * Gets the object identified by the primary base's token.
	 *
	 * @param runner the runner
	 * @return the OMVS option, or null if none was returned
	 */
	protected final ISFOMVSOption get(ISFBaseRunner runner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		ISFRequestSettings reqSet = runner.getRequestSettings();
		ISFRequestResults reqRes = runner.getRequestResults();

		ISFOMVSOption retObj = null;
		
		// Space-separated text made of the ISFGET host command, the primary command, TOKEN(...)
		// holding the primary base's token as ISFUtil.encloseQuotes returns it, and the request
		// settings rendered for ISFGET inside parentheses.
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
		// A zero return code means the call worked and its buffers can be read; the request
		// results go into reqRes either way.
		int retcode = sdsfControl.invokeSDSF(getParm.toString(), reqSet, reqRes);
		
		// Unlike getData, a non-zero return code raises no exception here; the method just returns
		// null.
		if (retcode == 0) {
			cddBuf = sdsfControl.getcddBuf();
			rowBuf = sdsfControl.getRowBuf();
			// Capacity 1 because a token lookup is meant to match a single row.
			objList_ = new ArrayList<ISFOMVSOption>(1);	
			processDataDesc(this, runner, cddBuf, rowBuf);
			// If zero rows or more than one come back, the result stays null.
			if ((objList_ != null) && (objList_.size() == 1)) {
				retObj = objList_.get(0);
			}
			
		}
		// Runs on both the success and the failure path, after the buffers have been consumed.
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
	public final List<ISFOMVSOption> getData(ISFOMVSOptionRunner runner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}
		ISFRequestSettings reqSet = runner.getRequestSettings();
		ISFRequestResults reqRes = runner.getRequestResults();

		// Same layout as the ISFGET string but with no token: the ISFEXEC host command, BPXO, then
		// the settings rendered for ISFEXEC in parentheses.
		StringBuffer ISFExec = new StringBuffer();
		ISFExec.append(ISFConstants.HostCommand.ISFEXEC);
		ISFExec.append(" ");
		ISFExec.append(ISFOMVSOptionImpl.BPXO_COMMAND);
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
			// The row count only sizes the list; the rows themselves are added through
			// createInstance.
			numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFOMVSOption>(numRows);	
			processDataDesc(this, runner, cddBuf, rowBuf);
		}
		// Ends the SDSF session before the return code is checked, so a failed call also ends it
		// before the exception is thrown.
		sdsfControl.terminateSDSF();
		if (retcode != 0) {
			ISFException isfe = new ISFException(
					nls.getText("exc.sdsf_invocation_failed", retcode));
			// Attaches the request results so the caller can inspect what the failed invocation
			// reported.
			isfe.setRequestResults(reqRes);
			trc.throwing(CNAME, "getData", isfe);
			throw isfe;
		}
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}
		return objList_;

	}	

	/**
	 * Creates an OMVS option instance and adds it to the result list.
	 * 
	 * @param runner the runner
	 * @param token the token
	 * @param columnMap the column map
	 * @return the OMVS option
	 */
	@Override
	protected final ISFOMVSOption createInstance(ISFBaseRunner runner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		// Each row keeps the runner, its token and the shared column map; that token is what get
		// later puts in TOKEN(...) to reload the row.
		ISFOMVSOptionImpl o = new ISFOMVSOptionImpl();
		o.setRunner(runner);
		o.setToken(token);
		o.setColumnMap(columnMap);
		objList_.add(o);
		return o;
	}

}
