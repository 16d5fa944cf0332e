package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFSMSVolume;
import com.ibm.zos.sdsf.core.ISFSMSVolumeRunner;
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
 * This class is used within ISFSMSVolume to provide the implementation for retrieving SMS Volume
 * information.
 * 
 * </p>
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFSMSVolumeController extends ISFBaseController {

	/** Logging related definitions. */
	private static final String PNAME = ISFSMSVolumeController.class.getPackage().getName();
	private static final String CNAME = ISFSMSVolumeController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/** All ISFSMSVolume objects. */
	private List<ISFSMSVolume> objList_;

	/** Message bundle. */
	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Retrieve information about one SMS Volume.
	 * 
	 * @param runner
	 *            An instance of some class that implements <code>ISFBaseRunner</code>.
	 * @return ISFSMSVolume A new instance of class ISFSMSVolumeImpl.
	 */
	protected final ISFSMSVolume get(ISFBaseRunner runner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// Settings shape the GET request, and results receive the messages from this invocation.
		ISFRequestSettings reqSett = runner.getRequestSettings();
		ISFRequestResults reqRslts = runner.getRequestResults();

		ISFSMSVolume pObj = null;

		// Build a request of the form: GET command TOKEN(token) (invocation-settings)

		StringBuffer ippath = new StringBuffer();
		ippath.append(ISFConstants.HostCommand.ISFGET);

		ippath.append(" ");
		ippath.append(getPrimaryCommand()); // "SMSV"

		ippath.append(" ");
		ippath.append("TOKEN");
		ippath.append("(");
		ippath.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		ippath.append(")");

		ippath.append(" ");
		ippath.append("(");
		ippath.append(reqSett.toInvocationString(ISFConstants.HostCommand.ISFGET));
		ippath.append(")");

		// Invoke SDSF to get the data about the one SMS Volume

		ISFController sdsf = new ISFController();

		// The request text looks like: GET SMSV TOKEN('token') (settings). The token comes from
		// the primary base, so setPrimaryBase must be called before this method.
		int rc = sdsf.invokeSDSF(ippath.toString(), reqSett, reqRslts);

		// On a nonzero return code, nothing is parsed and null is returned. Unlike getData, no
		// exception is thrown.
		if (rc == 0) {
			ByteBuffer cddBuf = sdsf.getcddBuf();
			ByteBuffer rowBuf = sdsf.getRowBuf();

			// A place to save this object instance
			objList_ = new ArrayList<ISFSMSVolume>(1);

			// Process the output string to create a list of instances.

			processDataDesc(this, runner, cddBuf, rowBuf);

			// Get the list out of the internal list

			if (objList_ != null && objList_.size() == 1) {
				// Only exactly one row yields an instance. Zero rows or several rows both leave
				// pObj null.
				pObj = objList_.get(0);
			}
		}

		// Runs on both the success and failure paths once invokeSDSF has returned.
		sdsf.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", rc);
		}

		// Null means the invocation failed or did not produce exactly one SMS Volume. The caller's
		// own instance is left unchanged.
		return pObj;
	}

	/**
	 * Retrieve information about all SMS Volumes.
	 * 
	 * @param runner
	 *            An instance of <code>ISFSMSVolumeRunner</code>.
	 * @return List A <code>List</code> of <code>ISFSMSVolume</code> objects.
	 * @throws ISFException
	 *             If the SDSF invocation fails.
	 */
	public final List<ISFSMSVolume> getData(ISFSMSVolumeRunner runner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings reqSett = runner.getRequestSettings();
		ISFRequestResults reqRslts = runner.getRequestResults();

		// Build a request of the form: EXEC command (invocation-settings)
		// e.g. EXEC SMSV (
		// start(mmmmm) lines(100) columns(115) etc

		StringBuffer ippath = new StringBuffer();
		ippath.append(ISFConstants.HostCommand.ISFEXEC);

		ippath.append(" ");
		ippath.append(ISFSMSVolumeImpl.SMSV_COMMAND); // "SMSV"

		ippath.append(" ");

		ippath.append("(");
		ippath.append(reqSett.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		ippath.append(")");

		// Invoke SDSF to get the data about all SMS Volumes

		ISFController sdsf = new ISFController();

		int rc = sdsf.invokeSDSF(ippath.toString(), reqSett, reqRslts);

		if (rc == 0) {
			ByteBuffer cddBuf = sdsf.getcddBuf();
			ByteBuffer rowBuf = sdsf.getRowBuf();

			// Save the data in a List of objects: each object has a Map (of
			// column ids and column values).

			int numRows = getNumRows(cddBuf, rowBuf);

			// The list must exist before processDataDesc runs, because createInstance appends to
			// it. numRows only sizes the list's starting capacity.
			objList_ = new ArrayList<ISFSMSVolume>(numRows);

			// Process the output string to create a list of instances.

			processDataDesc(this, runner, cddBuf, rowBuf);
		}

		// Terminate before the error check, so a failed invocation is also terminated before the
		// exception is thrown.
		sdsf.terminateSDSF();

		// Check for an error
		if (rc != 0) {
			// The exception carries the request results, so callers can read the messages behind
			// the nonzero return code.
			ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			ex.setRequestResults(reqRslts);
			trc.throwing(CNAME, "getData", ex);
			throw ex;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData");
		}

		// This is the same list that createInstance filled. It is empty when the output holds no
		// rows.
		return objList_;
	}

	/**
	 * Create a simple instance for one SMS Volume.
	 * 
	 * @return ISFSMSVolume An instance of class ISFSMSVolumeImpl.
	 */
	@Override
	protected final ISFSMSVolume createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		ISFSMSVolumeImpl impl = new ISFSMSVolumeImpl();
		impl.setRunner(runner);
		impl.setToken(token);
		impl.setColumnMap(colMap);

		// Both get and getData read their result from objList_, so every created instance must be
		// added here.
		objList_.add(impl); // Keep a list of all of the instances

		return impl;
	}
}
