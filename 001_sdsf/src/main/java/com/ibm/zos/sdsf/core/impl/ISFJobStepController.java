/*
 * Builds SDSF host command strings that fetch job-step rows for a primary object, and turns the
 * returned rows into ISFJobStepImpl objects. get sends ISFGET with the primary object's token to
 * re-read one step, and getData sends ISFACT with that token and PARM(NP JS) to list steps. Both
 * pass the command to a fresh ISFController, then hand its data-description and row buffers to
 * processDataDesc. Both read their result from objList_, which only createInstance fills, so each
 * allocates objList_ before calling processDataDesc. Both terminate the SDSF connection whatever
 * the return code.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobStep;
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
public class ISFJobStepController extends ISFBaseController
{

	private static final String PNAME = ISFJobStepController.class.getPackage().getName();
	private static final String CNAME = ISFJobStepController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Result list shared between a fetch method and createInstance; each get or getData call
	 * replaces it, and getData returns this same list object.
	 */
	private List<ISFJobStep> objList_;
	
	private static ISFJNLS nls = new ISFJNLS();
	
	/**
	 * Re-reads one step and returns it, or null when SDSF returns a nonzero code or the result
	 * does not hold exactly one row; unlike getData, a failure never throws.
	 */
	protected final ISFJobStep get(ISFBaseRunner runner)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");
		
		// get the request settings
		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		ISFJobStep o = null;
		
		// build the invocation string
		StringBuffer invocationBuf = new StringBuffer();
		invocationBuf.append(ISFConstants.HostCommand.ISFGET);
		invocationBuf.append(" ");
		invocationBuf.append(getPrimaryCommand());
		invocationBuf.append(" ");
		invocationBuf.append("TOKEN");
		invocationBuf.append("(");
		// The token is quoted through ISFUtil.encloseQuotes here, whereas getData wraps it in
		// plain apostrophes.
		invocationBuf.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		invocationBuf.append(")");
		
		// Request settings are optional; with null the command ends after TOKEN(...) and carries
		// no option group.
		if (null != rs)
		{
			invocationBuf.append(" ");
			invocationBuf.append("(");
			invocationBuf.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
			invocationBuf.append(")");
		}
		
		// setup the ISFController
		ISFController controller = new ISFController();
		// invokeSDSF receives rr as well, so a failed call still leaves its results on the
		// runner's request results.
		int rc = controller.invokeSDSF(invocationBuf.toString(), rs, rr);
	
		if (rc == 0)
		{
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Capacity 1 because a single row is expected for one token.
			objList_ = new ArrayList<ISFJobStep>(1);
			
			processDataDesc(this, runner, cddBuf, rowBuf);	
			
			// With zero rows or more than one row, o stays null.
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
	 * Lists the steps of the primary object; on a nonzero return code it throws ISFException
	 * carrying the request results instead of returning a list.
	 */
	protected final List<ISFJobStep> getData(ISFBaseRunner runner) throws ISFException
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "getData");
		
		// get the request settings
		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		
		// build the invocation string
		StringBuffer invocationBuf = new StringBuffer();
		invocationBuf.append(ISFConstants.HostCommand.ISFACT);
		invocationBuf.append(" ");
		invocationBuf.append(getPrimaryCommand());
		invocationBuf.append(" ");
		invocationBuf.append("TOKEN");
		invocationBuf.append("(");
		invocationBuf.append("'");
		invocationBuf.append(getPrimaryBase().getToken());
		invocationBuf.append("'");
		invocationBuf.append(")");
		invocationBuf.append(" ");
		invocationBuf.append("PARM");
		invocationBuf.append("(");
		invocationBuf.append("NP");
		invocationBuf.append(" ");
		invocationBuf.append("JS");
		invocationBuf.append(")");
		
		if (null != rs)
		{
			invocationBuf.append(" ");
			invocationBuf.append("(");
			invocationBuf.append(rs.toInvocationString(ISFConstants.HostCommand.ISFACT));
			invocationBuf.append(")");
		}
		
		// setup the ISFController
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(invocationBuf.toString(), rs, rr);
	
		if (rc == 0)
		{
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Pre-sizes the list to the row count reported in the buffers.
			int numRows = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFJobStep>(numRows);
			
			processDataDesc(this, runner, cddBuf, rowBuf);	
		}
		
		// terminate the SDSF connection
		controller.terminateSDSF();

		// Checked only after terminateSDSF, so a failed call still closes the connection before
		// the exception leaves.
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
		
		// Holds whatever objects createInstance added, which may be none.
		return objList_;
	}

	@Override
	protected final ISFJobStep createInstance(ISFBaseRunner runner,
			byte[] token, Map<String, ISFColumnMapEntry> columnMap)
	{
		// Each new step is bound to the runner, its row token, the shared column map and this
		// controller's primary command, which the step's own get() reuses to fetch itself again.
		ISFJobStep o = new ISFJobStepImpl();
		((ISFJobStepImpl)o).setRunner(runner);
		((ISFJobStepImpl)o).setToken(token);
		((ISFJobStepImpl)o).setColumnMap(columnMap);
		((ISFJobStepImpl)o).setSDSFCommand(getPrimaryCommand());

		objList_.add(o);
		
		return o;
	}
}
