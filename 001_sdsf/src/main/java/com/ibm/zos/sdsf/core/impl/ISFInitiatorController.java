/*
 * Fetches initiator rows from the host and wraps each returned row in an ISFInitiatorImpl. It
 * follows the same steps as ISFHeldOutputController. getData runs the INIT ALL command, returns
 * every row, and throws ISFException on a nonzero return code. get re-reads one initiator by the
 * primary base's token and returns null on failure. Each path sends a command string through a new
 * ISFController, passes the returned buffers to processDataDesc, and collects the objects that
 * processDataDesc creates through createInstance into objList_.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFInitiator;
import com.ibm.zos.sdsf.core.ISFInitiatorRunner;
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

@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS Copyright ACME Ltd. 2010, 2019. "
        + "Copyright Beacon Systems, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE "
        + "RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME LTD.")
@Version("%I%")
public class ISFInitiatorController extends ISFBaseController {

	// -------------------------------------------------------------------------
	// private fields
	// -------------------------------------------------------------------------

	private static final String PNAME = ISFInitiatorController.class.getPackage().getName();
	private static final String CNAME = ISFInitiatorController.class.getName();

	/**
	 * Named after the package, so this shares a logger with classes in the package that do the
	 * same; CNAME marks this class in the trace records.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * List of Initiator information retrieved from SDSF.
	 */
	private List<ISFInitiator> objList_;

	/**
	 * Message catalog helper services
	 */
	private static ISFJNLS nls = new ISFJNLS();

	// -------------------------------------------------------------------------
	// protected/package/public methods
	// -------------------------------------------------------------------------

	protected final ISFInitiator get(ISFBaseRunner conduit) {
		// The command built below is ISFGET, the primary command, TOKEN(quoted token of the
		// primary base), and the GET options in parentheses; the primary base and command must be
		// set before this call.
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");

		ISFRequestSettings settings_ = conduit.getRequestSettings();
		ISFRequestResults results_ = conduit.getRequestResults();

		ISFInitiator init = null;

		StringBuffer buffer = new StringBuffer();
		buffer.append(ISFConstants.HostCommand.ISFGET);
		buffer.append(" ");
		buffer.append(getPrimaryCommand());
		buffer.append(" ");
		buffer.append("TOKEN");
		buffer.append("(");
		buffer.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		buffer.append(")");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(settings_.toInvocationString(ISFConstants.HostCommand.ISFGET));
		buffer.append(")");

		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(buffer.toString(), settings_, results_);

		// if the invocation was successful, process the data that was returned
		if (rc == 0) {
			ByteBuffer cddBuff = controller.getcddBuf();
			ByteBuffer rowBuff = controller.getRowBuf();

			// Sized for one row and replaced on each call, so only objects built by this lookup
			// are counted below.
			objList_ = new ArrayList<ISFInitiator>(1);

			processDataDesc(this, conduit, cddBuff, rowBuff);

			// processDataDesc fills objList_ through createInstance. If only one
			// object was created, then that is what the caller was requesting.
			if (objList_ != null)
				if (objList_.size() == 1)
					init = objList_.get(0);
		}

		// done with Controller so terminate it
		controller.terminateSDSF();

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get", rc);

		// Null when rc is nonzero or when the lookup did not produce exactly one object; nothing
		// is thrown, so callers must check for null and read the conduit's results for the cause.
		return init;
	}

	public final List<ISFInitiator> getData(ISFInitiatorRunner cnduit) throws ISFException {
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "getData");

		ISFRequestSettings settings_ = cnduit.getRequestSettings();
		ISFRequestResults results_ = cnduit.getRequestResults();

		StringBuffer buffer = new StringBuffer();
		buffer.append(ISFConstants.HostCommand.ISFEXEC);
		buffer.append(" ");
		// The command is a literal here, not a constant from the initiator class.
		buffer.append("INIT ALL");
		buffer.append(" ");
		buffer.append("(");
		buffer.append(settings_.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		buffer.append(")");

		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(buffer.toString(), settings_, results_);

		// if the invocation is successful, process data that was returned
		if (rc == 0) {
			ByteBuffer cddBuff = controller.getcddBuf();
			ByteBuffer rowBuff = controller.getRowBuf();

			// The row count from the buffers presizes the list that createInstance fills.
			int rows = getNumRows(cddBuff, rowBuff);
			objList_ = new ArrayList<ISFInitiator>(rows);

			processDataDesc(this, cnduit, cddBuff, rowBuff);
		}
		// Runs whether or not the call succeeded, and before the exception below, so the host
		// session is ended on both paths.
		controller.terminateSDSF();

		// if the command wasn't successful, throw an exception
		if (rc != 0) {
			String msg = nls.getText("exc.sdsf_invocation_failed", rc);
			ISFException ex = new ISFException(msg);
			// Attaching results_ lets a caller that catches the exception inspect the messages
			// returned by the failed invocation.
			ex.setRequestResults(results_);
			trc.throwing(CNAME, "getData", ex);
			throw ex;
		}

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "getData", rc);

		// Returns the controller's own list; another getData or get on this controller assigns a
		// new list and leaves this one as it was.
		return objList_;
	}

	// -------------------------------------------------------------------------
	// overridden methods
	// -------------------------------------------------------------------------

	@Override
	protected final ISFInitiator createInstance(ISFBaseRunner conduit, byte[] token, Map<String, ISFColumnMapEntry> colMap) {
		// Called back by processDataDesc once per row; runner, token and column map are set before
		// the object is added, so each listed initiator can run actions and refresh itself.
		ISFInitiatorImpl init = new ISFInitiatorImpl();
		init.setRunner(conduit);
		init.setToken(token);
		init.setColumnMap(colMap);

		// objList_ must already exist; get and getData both create it before processDataDesc runs.
		objList_.add(init);

		return init;
	}

} // ISFInitiatorController
