package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFLnkLst;
import com.ibm.zos.sdsf.core.ISFLnkLstRunner;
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
 * Class used internally to fetch ISFLnkLst objects.
 * <p>
 * ISFLnkLstController instances are not instantiated or otherwise
 * operated upon directly by clients. Instead, when a method such as <i>getData</i>
 * is called on a ISFLnkLstRunner object, it is the ISFLnkLstController
 * that does the work of getting data from the server and building a response.
 * 
 * @see ISFLnkLstRunner
 * @see ISFLnkLst
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFLnkLstController extends ISFBaseController {

	
	// Trace vars.
	private static final String PNAME = ISFLnkLstController.class.getPackage().getName();
	private static final String CNAME = ISFLnkLstController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	// Holds the response as it's built.
	private List<ISFLnkLst> objList_;

	// For NLS.
	private static final ISFJNLS nls = new ISFJNLS();

	
	
	/**
	 * Gets a ISFLnkLst object in connection with a ISFLnkLstRunner.
	 * 
	 * @param runner
	 *            An ISFLnkLstRunner to associate with this call.
	 * 
	 * @return The ISFLnkLst object.
	 */
	protected final ISFLnkLst get(ISFBaseRunner runner) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		final ISFRequestSettings stgs = runner.getRequestSettings();
		final ISFRequestResults results = runner.getRequestResults();
		
		// This stays null unless the call succeeds and exactly one row comes back.
		ISFLnkLst obj = null;

		// Build the ISFGET command that gets routed to SDSF.
		// Ex... ISFGET LNK TOKEN("ABC") NOHEADER DOWNLOAD ISFFIELDS(...) ISFFILTER(...)
		final StringBuffer b = new StringBuffer();
		b.append(ISFConstants.HostCommand.ISFGET);
		b.append(" ");
		b.append(getPrimaryCommand());
		b.append(" ");
		b.append("TOKEN");
		b.append("(");
		// The quoted token selects the single row to fetch again.
		b.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		b.append(")");
		b.append(" ");
		b.append("(");
		b.append(stgs.toInvocationString(ISFConstants.HostCommand.ISFGET));
		b.append(")");

		// Process the ISFGET.
		ISFController cntlr = new ISFController();
		// A failure is not thrown here; get returns null instead.
		int rc = cntlr.invokeSDSF(b.toString(), stgs, results);

		// Was ISFGET() successful?
		if (rc == 0) {

			// Process the data.
			ByteBuffer sdf = cntlr.getcddBuf();
			ByteBuffer data = cntlr.getRowBuf();

			// Init our response.
			objList_ = new ArrayList<ISFLnkLst>(1);

			// Process the input into our object. Take it from here.
			processDataDesc(this, runner, sdf, data);

			// The token is expected to select a single row.
			if (objList_ != null && objList_.size() == 1) {
				// Zero rows or more than one row both lead to a null return.
				obj = objList_.get(0);
			}
		}
	 
		
		// SDSF is terminated on success and on failure alike.
		cntlr.terminateSDSF();
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", rc);
		}

		return obj;
	}
	

	
	
	/**
	 * Retrieves information about the LNK IPL lnklst parmeter.
	 * @param runner
	 * 		an LNK IPL lnklst runner
	 * @return list of  LNK IPL lnklst objects
	 * @throws ISFException
	 * 		if the SDSF invocation fails
	 */
	public final List<ISFLnkLst> getData(ISFLnkLstRunner runner) throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}
		
		final ISFRequestSettings stgs = runner.getRequestSettings();
		final ISFRequestResults results = runner.getRequestResults();

		// Build the ISFEXEC command that gets routed to SDSF.
		// Ex... ISFEXEC LNK (NOHEADER DOWNLOAD ISFFIELDS(...) ISFFILTER(...) ISFPARMS(...))
		final StringBuffer b = new StringBuffer();
		b.append(ISFConstants.HostCommand.ISFEXEC);
		b.append(" ");
		// The command name is written out here as "LNK" instead of coming from a constant on the
		// Impl class.
		b.append("LNK");
		b.append(" ");
		b.append("(");
		b.append(stgs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		b.append(")");

		// Process the ISFEXEC.
		ISFController cntlr = new ISFController();
		int rc = cntlr.invokeSDSF(b.toString(), stgs, results);

		// Was ISFEXEC successful?
		if (rc == 0) {

			// Get access to the data.
			ByteBuffer sdf = cntlr.getcddBuf();
			ByteBuffer data = cntlr.getRowBuf();

			// How many rows are we dealing with?
			int numRows = getNumRows(sdf, data);
			
			// Init our response with a list.
			objList_ = new ArrayList<ISFLnkLst>(numRows);

			// Build our items. Takes it from here.
			processDataDesc(this, runner, sdf, data);
		}

		// SDSF is released before the exception below is thrown, so nothing is left open when the
		// call fails.
		cntlr.terminateSDSF();

		// Throw SDSF invocation exceptions.
		if (rc != 0) {
			// SDSF Invocation Failed, rc {0}
			final ISFException e = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			// The request results travel with the exception so callers can read the SDSF messages.
			e.setRequestResults(results);
			trc.throwing(CNAME, "getData", e);
			throw e;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		return objList_;
	}
	

	
	
	
	@Override
	protected final ISFLnkLst createInstance(ISFBaseRunner runner, byte[] token,
			Map<String, ISFColumnMapEntry> colname2IsfslimMap) {

		// Create the instance and attach the token.
		ISFLnkLstImpl obj = new ISFLnkLstImpl();
		obj.setRunner(runner);
		obj.setToken(token);

		
		obj.setColumnMap(colname2IsfslimMap);
		// objList_ must already be initialised by get or getData before processDataDesc calls this
		// method.
		objList_.add(obj);
		return obj;
	}
	
	
}
