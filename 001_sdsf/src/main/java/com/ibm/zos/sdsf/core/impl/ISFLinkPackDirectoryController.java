package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFLinkPackDirectory;
import com.ibm.zos.sdsf.core.ISFLinkPackDirectoryRunner;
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
 * Class used internally to fetch ISFLinkPackDirectory objects.
 * <p>
 * ISFLinkPackDirectoryController instances are not instantiated or otherwise
 * operated upon directly by clients. Instead, when a method such as <i>getData</i>
 * is called on a ISFLinkPackDirectoryRunner object, it is the ISFLinkPackDirectoryController
 * that does the work of getting data from the server and building a response.
 * 
 * @see ISFLinkPackDirectoryRunner
 * @see ISFLinkPackDirectory
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFLinkPackDirectoryController extends ISFBaseController {

	
	// Trace vars.
	private static final String PNAME = ISFLinkPackDirectoryController.class.getPackage().getName();
	private static final String CNAME = ISFLinkPackDirectoryController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	// Holds the response as it's built.
	private List<ISFLinkPackDirectory> objList_;

	// For NLS.
	private static final ISFJNLS nls = new ISFJNLS();

	
	
	/**
	 * Gets a ISFLinkPackDirectory object in connection with a ISFLinkPackDirectoryRunner.
	 * 
	 * @param runner
	 *            An ISFLinkPackDirectoryRunner to associate with this call.
	 * 
	 * @return The ISFLinkPackDirectory object.
	 */
	protected final ISFLinkPackDirectory get(ISFBaseRunner runner) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		final ISFRequestSettings stgs = runner.getRequestSettings();
		final ISFRequestResults results = runner.getRequestResults();
		
		// This stays null unless the fetch succeeds and yields exactly one row.
		ISFLinkPackDirectory obj = null;

		// Build the ISFGET command that gets routed to SDSF.
		// Ex... ISFGET LPD TOKEN("ABC") NOHEADER DOWNLOAD ISFFIELDS(...) ISFFILTER(...)
		final StringBuffer b = new StringBuffer();
		b.append(ISFConstants.HostCommand.ISFGET);
		b.append(" ");
		b.append(getPrimaryCommand());
		b.append(" ");
		b.append("TOKEN");
		b.append("(");
		// The token is the fixed field value of the primary base, quoted so that it forms a single
		// argument inside TOKEN(...).
		b.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		b.append(")");
		b.append(" ");
		b.append("(");
		b.append(stgs.toInvocationString(ISFConstants.HostCommand.ISFGET));
		b.append(")");

		// Process the ISFGET.
		ISFController cntlr = new ISFController();
		// A nonzero rc is not thrown here; get reports a failure only by returning null.
		int rc = cntlr.invokeSDSF(b.toString(), stgs, results);

		// Was ISFGET() successful?
		if (rc == 0) {

			// Process the data.
			ByteBuffer sdf = cntlr.getcddBuf();
			ByteBuffer data = cntlr.getRowBuf();

			// Init our response.
			objList_ = new ArrayList<ISFLinkPackDirectory>(1);

			// Process the input into our object. Take it from here.
			processDataDesc(this, runner, sdf, data);

			// The token is expected to select a single row.
			if (objList_ != null && objList_.size() == 1) {
				obj = objList_.get(0);
			}
		}
	 
		
		// SDSF is terminated whether or not the call succeeded, and only after the buffers have
		// been processed.
		cntlr.terminateSDSF();
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", rc);
		}

		return obj;
	}
	
	
	
	
	/**
	 * Retrieves information about the LinkPack directory.
	 * @param runner
	 * 		An Ilnkpack directory runner
	 * @return list of LinkPack directory objects
	 * @throws ISFException
	 * 				if the SDSF invocation fails
	 */
	public final List<ISFLinkPackDirectory> getData(ISFLinkPackDirectoryRunner runner) throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		final ISFRequestSettings stgs = runner.getRequestSettings();
		final ISFRequestResults results = runner.getRequestResults();

		// Build the ISFEXEC command that gets routed to SDSF.
		// Ex... ISFEXEC LPD (NOHEADER DOWNLOAD ISFFIELDS(...) ISFFILTER(...) ISFPARMS(...))
		final StringBuffer b = new StringBuffer();
		b.append(ISFConstants.HostCommand.ISFEXEC);
		b.append(" ");
		b.append(ISFLinkPackDirectoryImpl.LPD_COMMAND);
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
			objList_ = new ArrayList<ISFLinkPackDirectory>(numRows);

			// Build our items. Takes it from here.
			processDataDesc(this, runner, sdf, data);
		}

		// Terminating before the rc check ensures SDSF is released even when an exception follows.
		cntlr.terminateSDSF();

		// Throw SDSF invocation exceptions.
		if (rc != 0) {
			// SDSF Invocation Failed, rc {0}
			final ISFException e = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			// The request results are attached so that callers can read the SDSF messages for the
			// failed call.
			e.setRequestResults(results);
			trc.throwing(CNAME, "getData", e);
			throw e;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		// Each call replaces objList_, so a caller that keeps the returned list keeps its own copy
		// of the rows.
		return objList_;
	}
	
	
	
	
	
	@Override
	protected final ISFLinkPackDirectoryImpl createInstance(ISFBaseRunner runner, byte[] token,
			Map<String, ISFColumnMapEntry> colname2IsfslimMap) {

		// Create the instance and attach the token.
		ISFLinkPackDirectoryImpl obj = new ISFLinkPackDirectoryImpl();
		// The runner is attached so that a later refresh through get() can reuse the same settings
		// and results.
		obj.setRunner(runner);
		obj.setToken(token);

		
		obj.setColumnMap(colname2IsfslimMap);
		// objList_ must already exist, or this add fails; get and getData both create it before
		// processing.
		objList_.add(obj);
		return obj;
	}
	
	
}
