/*
 * Fetches network-server rows from SDSF and wraps each one as an ISFNetworkServerImpl, following
 * the same steps as the network-connection controller. getData sends an ISFEXEC request for the NS
 * panel, returns every row, and throws ISFException when the invocation fails. get re-reads one
 * row by the primary base object's token and returns null on failure. Both pass the buffers from a
 * fresh ISFController to processDataDesc and then call terminateSDSF. createInstance appends to
 * objList_, which get or getData must allocate first.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFNetworkServer;
import com.ibm.zos.sdsf.core.ISFNetworkServerRunner;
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
public class ISFNetworkServerController extends ISFBaseController {
private static final String PNAME = ISFNetworkServerController.class.getPackage().getName();
private static final String CNAME = ISFNetworkServerController.class.getName();
private static final Logger trc = Logger.getLogger(PNAME);
/**
 * Gets a new list at the start of each successful get or getData, so lists returned earlier are
 * not changed by later calls.
 */
private List<ISFNetworkServer> objList_;
private static ISFJNLS nls = new ISFJNLS();

protected final ISFNetworkServer get(ISFBaseRunner runner) {
	final String METHOD = "get";
	if (trc.isLoggable(Level.FINER)){
		trc.entering(CNAME, METHOD);
	}
	ISFNetworkServer dd = null;
	ISFRequestSettings settings = runner.getRequestSettings();
	ISFRequestResults rs = runner.getRequestResults();
	
	StringBuffer sb = new StringBuffer();
	sb.append(ISFConstants.HostCommand.ISFGET);
	sb.append(" ").append(this.getPrimaryCommand());
	
	sb.append(" ").append("TOKEN");
	// getPrimaryBase() is dereferenced here, so setPrimaryBase, and setPrimaryCommand for the line
	// above, must be called before get.
	sb.append("(").append(ISFUtil.encloseQuotes(getPrimaryBase().getToken())).append(")");
	sb.append(" ");
	sb.append("(").append(settings.toInvocationString(ISFConstants.HostCommand.ISFGET)).append(")");

	ISFController c = new ISFController();
	int rc = c.invokeSDSF(sb.toString(), settings, rs);
	
	if (rc == 0) {
		ByteBuffer cddBuf = c.getcddBuf();
		ByteBuffer rowBuf = c.getRowBuf();
		// Sized for one row; any other count of objects added makes get return null.
		objList_ = new ArrayList<ISFNetworkServer>(1);
		processDataDesc(this, runner, cddBuf, rowBuf);
		if (objList_ != null && objList_.size() == 1) {
			dd = objList_.get(0);
		}
	}
	// Ends the invocation even when rc is nonzero; get signals failure only through its null
	// result.
	c.terminateSDSF();
	
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return dd;
}

public final List<ISFNetworkServer> getData(ISFNetworkServerRunner runner) throws ISFException {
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
	// The command takes the form <ISFEXEC> NS (<settings>). The panel name is a literal here, not
	// a constant.
	sb.append(" ").append("NS");

	sb.append(" ");
	sb.append("(").append(settings.toInvocationString(ISFConstants.HostCommand.ISFEXEC)).append(")");
	
	rc = c.invokeSDSF(sb.toString(), settings,rs);
	
	if (rc == 0) {
		ByteBuffer cddBuf = c.getcddBuf();
		ByteBuffer rowBuf = c.getRowBuf();
		int numRows = getNumRows(cddBuf, rowBuf);
		objList_ = new ArrayList<ISFNetworkServer>(numRows);
		processDataDesc(this, runner, cddBuf, rowBuf);
	}
	// Runs before the exception below, so a failed request still ends the invocation.
	c.terminateSDSF();
	
	if (rc != 0) {
		// The message includes rc, and the attached rs lets callers read the request results
		// behind the failure.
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
protected final ISFNetworkServer createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> map)  {
	ISFNetworkServerImpl ns = new ISFNetworkServerImpl();
	ns.setRunner(runner);
	ns.setToken(token);
	ns.setColumnMap(map);
	// Without a prior get or getData call, objList_ is null and this append throws
	// NullPointerException.
	objList_.add(ns);
	return ns;
}

}
