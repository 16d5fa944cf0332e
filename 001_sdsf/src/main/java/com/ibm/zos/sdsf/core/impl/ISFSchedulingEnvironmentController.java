package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSchedulingEnvironment;
import com.ibm.zos.sdsf.core.ISFSchedulingEnvironmentRunner;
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
 * <p>
 * This class is used within ISFSchedulingEnvironment to provide the implementation for retrieving Scheduling Environment
 * information.
 * 
 * </p>
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFSchedulingEnvironmentController extends ISFBaseController {

	/** Logging related definitions. */
	private static final String PNAME = ISFSchedulingEnvironmentController.class.getPackage().getName();
	private static final String CNAME = ISFSchedulingEnvironmentController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/** All ISFSchedulingEnvironment objects. */
	private List<ISFSchedulingEnvironment> objList_;

	/** Message bundle. */
	private static ISFJNLS nls = new ISFJNLS("com.ibm.zos.sdsf.nls.ISFMessages");

	/**
	 * Retrieve information about one Scheduling Environment.
	 * 
	 * @param runner
	 *            An instance of some class that implements <code>ISFBaseRunner</code>.
	 * @return ISFSchedulingEnvironment A new instance of class ISFSchedulingEnvironmentImpl.
	 */
	protected final ISFSchedulingEnvironment get(ISFBaseRunner runner) {
		// The steps match the SMS Volume controller. Only the command and the type differ.
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		ISFRequestSettings reqSett = runner.getRequestSettings();
		ISFRequestResults reqRslts = runner.getRequestResults();

		ISFSchedulingEnvironment pObj = null;

		// Build a request of the form: GET command TOKEN(token) (invocation-settings)

		StringBuffer ippath = new StringBuffer();
		ippath.append(ISFConstants.HostCommand.ISFGET);

		ippath.append(" ");
		// The command is taken from the primary base, so it comes from the instance being
		// refreshed.
		ippath.append(getPrimaryCommand()); // "SE ALL"

		ippath.append(" ");
		ippath.append("TOKEN");
		ippath.append("(");
		// The request text looks like: GET SE ALL TOKEN('token') (settings). setPrimaryBase must
		// have been called first.
		ippath.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		ippath.append(")");

		ippath.append(" ");
		ippath.append("(");
		ippath.append(reqSett.toInvocationString(ISFConstants.HostCommand.ISFGET));
		ippath.append(")");

		// Invoke SDSF to get the data about the one Scheduling Environment

		ISFController sdsf = new ISFController();

		int rc = sdsf.invokeSDSF(ippath.toString(), reqSett, reqRslts);

		// On a nonzero return code, nothing is parsed and null is returned without an exception.
		if (rc == 0) {
			ByteBuffer cddBuf = sdsf.getcddBuf();
			ByteBuffer rowBuf = sdsf.getRowBuf();

			// A place to save this object instance
			objList_ = new ArrayList<ISFSchedulingEnvironment>(1);

			// Process the output string to create a list of instances.

			processDataDesc(this, runner, cddBuf, rowBuf);

			// Get the list out of the internal list

			if (objList_ != null && objList_.size() == 1) {
				// Only exactly one row yields an instance. Zero rows or several rows both return
				// null.
				pObj = objList_.get(0);
			}
		}

		// Runs whether or not the invocation succeeded.
		sdsf.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", rc);
		}

		return pObj;
	}

	/**
	 * Retrieve information about all Scheduling Environments.
	 * 
	 * @param runner
	 *            An instance of <code>ISFSchedulingEnvironmentRunner</code>.
	 * @return List A <code>List</code> of <code>ISFSchedulingEnvironment</code> objects.
	 * @throws ISFException
	 *             If the SDSF invocation fails.
	 */
	public final List<ISFSchedulingEnvironment> getData(ISFSchedulingEnvironmentRunner runner) throws ISFException {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings reqSett = runner.getRequestSettings();
		ISFRequestResults reqRslts = runner.getRequestResults();

		// Build a request of the form: EXEC command (invocation-settings)
		// e.g. EXEC SE ALL (
		// start(mmmmm) lines(100) columns(115) etc

		StringBuffer ippath = new StringBuffer();
		ippath.append(ISFConstants.HostCommand.ISFEXEC);

		ippath.append(" ");
		// The command string "SE ALL" includes a space, so the request reads EXEC SE ALL
		// (settings).
		ippath.append(ISFSchedulingEnvironmentImpl.SE_COMMAND); // "SE ALL"

		ippath.append(" ");

		ippath.append("(");
		ippath.append(reqSett.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		ippath.append(")");

		// Invoke SDSF to get the data about all Scheduling Environments

		ISFController sdsf = new ISFController();

		int rc = sdsf.invokeSDSF(ippath.toString(), reqSett, reqRslts);

		if (rc == 0) {
			ByteBuffer cddBuf = sdsf.getcddBuf();
			ByteBuffer rowBuf = sdsf.getRowBuf();

			// Save the data in a List of objects: each object has a Map (of
			// column ids and column values).

			int numRows = getNumRows(cddBuf, rowBuf);

			// Created before processDataDesc runs, because createInstance appends to this list.
			// numRows is only the starting capacity.
			objList_ = new ArrayList<ISFSchedulingEnvironment>(numRows);

			// Process the output string to create a list of instances.

			processDataDesc(this, runner, cddBuf, rowBuf);
		}

		// Terminate before the error check, so a failed invocation is also terminated.
		sdsf.terminateSDSF();

		// Check for an error
		if (rc != 0) {
			// The exception carries the request results, so the messages behind the nonzero return
			// code stay available.
			ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			ex.setRequestResults(reqRslts);
			trc.throwing(CNAME, "getData", ex);
			throw ex;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData", rc);
		}

		// This list was filled by createInstance and is empty when there are no rows.
		return objList_;
	}

	/**
	 * Create a simple instance for one Scheduling Environment.
	 * 
	 * @return ISFSchedulingEnvironment An instance of class ISFSchedulingEnvironmentImpl.
	 */
	@Override
	protected final ISFSchedulingEnvironment createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		ISFSchedulingEnvironmentImpl impl = new ISFSchedulingEnvironmentImpl();
		impl.setRunner(runner);
		impl.setToken(token);
		impl.setColumnMap(colMap);

		// get and getData return entries from this list, so every instance must be recorded here.
		objList_.add(impl); // Keep a list of all of the instances

		return impl;
	}
}
