package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFHealthCheck;
import com.ibm.zos.sdsf.core.ISFHealthCheckRunner;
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
 * A controller class for health checks.
 *   
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFHealthCheckController extends ISFBaseController {
	private static final String PNAME = ISFHealthCheckController.class.getPackage().getName();
	private static final String CNAME = ISFHealthCheckController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	private List<ISFHealthCheck> objList_;	
	private final static ISFJNLS nls = new ISFJNLS();

	/**
	 * Fetch details for a single Health Check
	 */
	protected final ISFHealthCheck get(ISFBaseRunner runner) {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");
	
		ISFRequestSettings requestSettings = runner.getRequestSettings();
		ISFRequestResults requestResults = runner.getRequestResults();

		// initialize return data
		ISFHealthCheck obj = null;

		StringBuffer sb=new StringBuffer();

		sb.append(ISFConstants.HostCommand.ISFGET);
		sb.append(" ");
		sb.append(getPrimaryCommand());
		sb.append(" TOKEN(");
		// The token is quoted so that SDSF reads it as a single operand, for example ISFGET
		// <command> TOKEN('...') (<settings>).
		sb.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		sb.append(")");
		sb.append(" (");
		sb.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
		sb.append(")");

		ISFController back_end=new ISFController();
		// send the command to SDSF
		int tmp_rc=back_end.invokeSDSF(sb.toString(), requestSettings, requestResults);
		// On a nonzero code no exception is thrown here. The method just returns null, unlike
		// getData.
		if (tmp_rc == 0) {
			// if rc is 0, parse the data returned by SDSF and build the objList
			ByteBuffer cddBuf = back_end.getcddBuf();	
			ByteBuffer buf = back_end.getRowBuf();
			// The list must be in place before processDataDesc runs, because createInstance adds
			// each parsed row to it.
			objList_ = new ArrayList<ISFHealthCheck>(1);
			processDataDesc(this, runner, cddBuf, buf);
			// If there is data, return the first ISFHealth Check
			if ((objList_ != null) && (objList_.size()==1)) 
				obj = objList_.get(0);
		} 
		
		// The SDSF session is ended on both the success path and the failure path.
		back_end.terminateSDSF();
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get", Integer.valueOf(tmp_rc));
		
		return obj;
	}
	
	
	/** 
	 * Fetch all Health Checks
	 */
	public final List<ISFHealthCheck> getData(ISFHealthCheckRunner runner) throws ISFException {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "getData");
	
		ISFRequestSettings requestSettings = runner.getRequestSettings();
		ISFRequestResults requestResults = runner.getRequestResults();
	
		StringBuffer sb=new StringBuffer();
		
		sb.append(ISFConstants.HostCommand.ISFEXEC);
		sb.append(" ");
		sb.append(ISFHealthCheckImpl.CK_COMMAND);
		sb.append(" ");
		sb.append("(");
		sb.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		sb.append(")");
		
		ISFController back_end=new ISFController();
		// Send the command to SDSF
		int tmp_rc=back_end.invokeSDSF(sb.toString(), requestSettings, requestResults);
		if (tmp_rc == 0) {
			ByteBuffer cddBuf = back_end.getcddBuf();	
			ByteBuffer buf = back_end.getRowBuf();
			// initialize the objList
			objList_ = new ArrayList<ISFHealthCheck>(getNumRows(cddBuf,buf));
			processDataDesc(this, runner, cddBuf, buf);
		}

		// The session is ended before the failure check so that an exception does not leave it
		// open.
		back_end.terminateSDSF();

		// On failure the exception carries the request results, so the caller can inspect the SDSF
		// messages.
		if (tmp_rc != 0) {
			ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", tmp_rc));
			ex.setRequestResults(requestResults);
			trc.throwing(CNAME, "getData", ex);
			throw ex;
		}	
	
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "getData");
		// On success this is the list that createInstance filled, one entry per returned row.
		return objList_;
	}
	
	/**
	 * Creates an ISFHealthCheck for a row returned by the primary SDSF command
	 * and adds it to the list.
	 * 
	 *  @param runner a runner
	 *  @param token The unique token identifying the ISFBase object
	 *  @param columnMap The column offset locations and length from the SDSF response dataset
	 *  @return base the newly created subclass
	 */
	@Override
	protected final ISFHealthCheck createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> columnMap) {
		// This is called back once per row during processDataDesc. It depends on objList_ already
		// being allocated by get or getData.
		ISFHealthCheckImpl dImpl = new ISFHealthCheckImpl();
		dImpl.setRunner(runner);
		dImpl.setToken(token);
		dImpl.setColumnMap(columnMap);
		objList_.add(dImpl);
		return dImpl;
	}

}
