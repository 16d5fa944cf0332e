/*
 * Lists SDSF line rows and re-reads a single line, turning each returned row into an ISFLineImpl.
 * getData sends ISFEXEC LI with the runner's request settings and no token, while get sends ISFGET
 * with the primary object's token. Both append rs.toInvocationString without a null check, so the
 * runner must supply request settings. As with the job-step controller, objList_ is allocated
 * before processDataDesc, createInstance fills it, and the connection is terminated whatever the
 * return code.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFLine;
import com.ibm.zos.sdsf.core.ISFLineRunner;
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
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFLineController extends ISFBaseController
{

	private static final String PNAME = ISFLineController.class.getPackage().getName();
	private static final String CNAME = ISFLineController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Result list set up anew by each fetch and filled by createInstance; getData returns it
	 * directly.
	 */
	private List<ISFLine> objList_;
	
	private static ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Returns the single re-read line, or null when the return code is nonzero or the result does
	 * not hold exactly one row; it never throws on failure.
	 */
	protected final ISFLine get(ISFBaseRunner runner)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");
		
		// get the request settings
		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		ISFLine o = null;
		
		// build the invocation string
		StringBuffer invocationBuf = new StringBuffer();
		invocationBuf.append(ISFConstants.HostCommand.ISFGET);
		invocationBuf.append(" ");
		invocationBuf.append(getPrimaryCommand());
		invocationBuf.append(" ");
		invocationBuf.append("TOKEN");
		invocationBuf.append("(");
		invocationBuf.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		invocationBuf.append(")");
		
		// The option group is always appended here, unlike the job-step get, so a null rs ends in
		// a NullPointerException.
		invocationBuf.append(" ");
		invocationBuf.append("(");
		invocationBuf.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
		invocationBuf.append(")");
		
		// setup the ISFController
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(invocationBuf.toString(), rs, rr);
	
		if (rc == 0)
		{
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// One row is expected for one token.
			objList_ = new ArrayList<ISFLine>(1);
			
			processDataDesc(this, runner, cddBuf, rowBuf);	
			
			if (null != objList_ && objList_.size() == 1)
				o = objList_.get(0);
		}
		
		// terminate the SDSF connection
		controller.terminateSDSF();
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get", rc);
		
		return o;
	}
	
	/**
	 * Public entry for listing lines; it takes an ISFLineRunner and throws ISFException on a
	 * nonzero return code.
	 */
	public final List<ISFLine> getData(ISFLineRunner runner) throws ISFException
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "getData");
		
		// get the request settings
		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		
		// build the invocation string
		StringBuffer invocationBuf = new StringBuffer();
		invocationBuf.append(ISFConstants.HostCommand.ISFEXEC);
		invocationBuf.append(" ");
		// The LI command is fixed here instead of coming from getPrimaryCommand, and no primary
		// object token is sent.
		invocationBuf.append("LI");
		invocationBuf.append(" ");
		invocationBuf.append("(");
		// rs is dereferenced without a check, so request settings are required.
		invocationBuf.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		invocationBuf.append(")");
		
		// setup the ISFController
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(invocationBuf.toString(), rs, rr);
	
		if (rc == 0)
		{
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Pre-sizes the list to the number of rows in the returned buffers.
			int numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFLine>(numRows);
			
			processDataDesc(this, runner, cddBuf, rowBuf);	
		}
		
		// terminate the SDSF connection
		controller.terminateSDSF();
		
		// Reached only after terminateSDSF, so the connection is closed before the exception with
		// its request results is thrown.
		if (rc != 0)
		{
			String msg = nls.getText("exc.sdsf_invocation_failed", rc);
			ISFException ee = new ISFException(msg);
			ee.setRequestResults(rr);
			
			trc.throwing(CNAME, "getData", ee);
			
			throw ee;
		}
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "getData", rc);
		
		return objList_;
	}

	@Override
	protected final ISFLine createInstance(ISFBaseRunner runner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap)
	{
		// The new line is bound to its runner, row token and column map; no SDSF command is stored
		// on it, unlike job steps.
		ISFLine o = new ISFLineImpl();
		((ISFLineImpl)o).setRunner(runner);
		((ISFLineImpl)o).setToken(token);
		((ISFLineImpl)o).setColumnMap(columnMap);
		
		// Needs objList_ already allocated by get or getData.
		objList_.add(o);
		
		return o;
	}
}
