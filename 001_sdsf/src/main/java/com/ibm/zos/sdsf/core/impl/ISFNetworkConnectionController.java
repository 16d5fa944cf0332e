/*
 * Fetches network-connection rows from SDSF and wraps each one as an ISFNetworkConnectionImpl.
 * getData runs an ISFEXEC request for the NC panel and returns every row. get re-reads a single
 * row using the token of the primary base object. Both build a host command string, run it through
 * a fresh ISFController, pass the returned descriptor and row buffers to processDataDesc, and then
 * call terminateSDSF whether or not the request succeeded. objList_ is state shared across these
 * steps: get and getData allocate it before processDataDesc runs, and createInstance appends to
 * it.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFNetworkConnection;
import com.ibm.zos.sdsf.core.ISFNetworkConnectionRunner;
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

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFNetworkConnectionController extends ISFBaseController {
private static final String PNAME = ISFNetworkConnectionController.class.getPackage().getName();
private static final String CNAME = ISFNetworkConnectionController.class.getName();
/**
 * The logger is looked up by package name, not class name, so it is shared with the other classes
 * in this package that do the same.
 */
private static final Logger trc = Logger.getLogger(PNAME);
/**
 * Collects the objects built during one request. Each successful get or getData assigns a new
 * list, so a list returned by an earlier getData is not changed by later calls.
 */
private List<ISFNetworkConnection> objList_;
private static ISFJNLS nls = new ISFJNLS();

protected final ISFNetworkConnection get(ISFBaseRunner runner) {
	final String METHOD = "get";
	if (trc.isLoggable(Level.FINER)){
		trc.entering(CNAME, METHOD);
	}
	ISFNetworkConnection dd = null;
	ISFRequestSettings settings = runner.getRequestSettings();
	ISFRequestResults rs = runner.getRequestResults();
	
	StringBuffer sb = new StringBuffer();
	sb.append(ISFConstants.HostCommand.ISFGET);
	sb.append(" ").append(this.getPrimaryCommand());
	
	sb.append(" ").append("TOKEN");
	// setPrimaryBase and setPrimaryCommand must be called before get, as
	// ISFNetworkConnectionImpl.get does. The text reads like <ISFGET> NC TOKEN(<quoted token>)
	// (<settings>).
	sb.append("(").append(ISFUtil.encloseQuotes(getPrimaryBase().getToken())).append(")");
	sb.append(" ");
	sb.append("(").append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET)).append(")");

	ISFController c = new ISFController();
	int rc = c.invokeSDSF(sb.toString(), settings, rs);
	
	if (rc == 0) {
		ByteBuffer cddBuf = c.getcddBuf();
		ByteBuffer rowBuf = c.getRowBuf();
		// Sized for the single row a token lookup returns; if zero or several objects are added,
		// get returns null instead of picking one.
		objList_ = new ArrayList<ISFNetworkConnection>(1);
		processDataDesc(this, runner, cddBuf, rowBuf);
		if (objList_ != null && objList_.size() == 1) {
			dd = objList_.get(0);
		}
	}
	// Runs even when rc is nonzero, so the invocation opened by invokeSDSF is ended. Here a
	// failure is reported only by returning null, unlike getData, which throws.
	c.terminateSDSF();
	
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return dd;
}

public final List<ISFNetworkConnection> getData(ISFNetworkConnectionRunner runner) throws ISFException {
	final String METHOD = "getData";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	ISFRequestSettings settings = runner.getRequestSettings();
	ISFRequestResults rs = runner.getRequestResults();

	ISFController c = new ISFController();
	int rc;
	StringBuffer sb = new StringBuffer();
	sb.append(ISFConstants.HostCommand.ISFEXEC);
	sb.append(" ").append(ISFNetworkConnectionImpl.NC_COMMAND);

	sb.append(" ");
	sb.append("(").append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")");
	
	// The command sent has the form <ISFEXEC> NC (<settings>), with no token, so every row the
	// settings allow comes back.
	rc = c.invokeSDSF(sb.toString(), settings,rs);
	
	if (rc == 0) {
		ByteBuffer cddBuf = c.getcddBuf();
		ByteBuffer rowBuf = c.getRowBuf();
		// The row count from the buffers presizes the list, so it does not grow while objects are
		// appended.
		int numRows = getNumRows(cddBuf, rowBuf);
		objList_ = new ArrayList<ISFNetworkConnection>(numRows);
		processDataDesc(this, runner, cddBuf, rowBuf);
	}
	c.terminateSDSF();
	
	// This check comes after terminateSDSF so the invocation is ended before throwing. The
	// exception carries rs so the caller can still inspect the request results.
	if (rc != 0) {
		ISFException rse = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
		rse.setRequestResults(rs);
		trc.throwing(CNAME, METHOD, rse);
		throw rse;
	}
	
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	
	return objList_;
}

@Override
protected final ISFNetworkConnection createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> map) {
	ISFNetworkConnectionImpl nc = new ISFNetworkConnectionImpl();
	nc.setRunner(runner);
	nc.setToken(token);
	nc.setColumnMap(map);
	// Appending here is how get and getData collect their results. objList_ must already have been
	// allocated by one of them, or this line throws NullPointerException.
	objList_.add(nc);
	return nc;
}

}
