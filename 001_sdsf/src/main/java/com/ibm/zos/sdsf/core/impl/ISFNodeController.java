package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFNode;
import com.ibm.zos.sdsf.core.ISFNodeRunner;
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
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLEVENDOR 5650-ZOS Copyright ExampleVendor 2010, 2019. Copyright Acme Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLEVENDOR.")
public class ISFNodeController extends ISFBaseController {
	private static final String PNAME = ISFNodeController.class.getPackage().getName();
	private static final String CNAME = ISFNodeController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Filled by createInstance during processDataDesc. It is replaced at the start of each
	 * request, so one controller instance holds only the rows of its latest call.
	 */
	private List<ISFNode> objList_;

	private static ISFJNLS nls = new ISFJNLS();

	/**
	 * Gets a Node based on the unique token of the primary base.
	 * 
	 * @param runner 
	 * @return the node, or null if it could not be retrieved
	 */
	protected final ISFNode get(ISFBaseRunner runner) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		ISFNode node = null;
		// build the isfget call string and invoke SDSF
		StringBuffer sb = new StringBuffer();
		sb.append(ISFConstants.HostCommand.ISFGET);
		sb.append(" ");
		sb.append(getPrimaryCommand());
		sb.append(" ");
		sb.append("TOKEN");
		sb.append("(");
		// The row token is quoted so the ISFGET string stays well-formed whatever bytes the token
		// holds.
		sb.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		sb.append(")");
		sb.append(" ");
		sb.append("(");
		sb.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
		sb.append(")");
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(sb.toString(), rs, rr);
		if (rc == 0) {
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// Only one row is expected. If more rows or none come back, the method returns null
			// and does not throw.
			objList_ = new ArrayList<ISFNode>(1);
			processDataDesc(this, runner, cddBuf, rowBuf);
			if (objList_ != null && objList_.size() == 1) {
				node = objList_.get(0);
			}
		}
		// SDSF is ended whether or not the call succeeded, and before the rc is checked.
		controller.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get", rc);
		}
		return node;
	}

	/**
	 * Invoke SDSF using the runner's request settings and return a
	 * list of the nodes that matched the request details.
	 * 
	 * @param runner
	 * @return list of ISFNode objects
	 * @throws ISFException
	 */
	public final List<ISFNode> getData(ISFNodeRunner runner) throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getData");
		}

		ISFRequestSettings rs = runner.getRequestSettings();
		ISFRequestResults rr = runner.getRequestResults();
		// build the isfexec call string and invoke SDSF
		StringBuffer sb = new StringBuffer();
		sb.append(ISFConstants.HostCommand.ISFEXEC);
		sb.append(" ");
		// The command is always NO, whatever the runner holds, so this query always lists nodes.
		sb.append(ISFNodeImpl.NO_COMMAND);
		sb.append(" ");
		sb.append("(");
		sb.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		sb.append(")");
		ISFController controller = new ISFController();
		int rc = controller.invokeSDSF(sb.toString(), rs, rr);
		if (rc == 0) {
			ByteBuffer cddBuf = controller.getcddBuf();
			ByteBuffer rowBuf = controller.getRowBuf();
			// The row count only sets the starting capacity. The list itself is filled by
			// createInstance callbacks.
			int numJobs = getNumRows(cddBuf, rowBuf);
			objList_ = new ArrayList<ISFNode>(numJobs);
			processDataDesc(this, runner, cddBuf, rowBuf);
		}
		controller.terminateSDSF();

		// The error is raised only after terminateSDSF has run. The request results are attached
		// to it so the caller can read SDSF's messages.
		if (rc != 0) {
			String errorMsg = nls.getText("exc.sdsf_invocation_failed", rc);
			ISFException isfe = new ISFException(errorMsg);
			isfe.setRequestResults(rr);
			trc.throwing(CNAME, "getData", isfe);
			throw isfe;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getData", rc);
		}
		return objList_;
	}

	/**
	 * Create an ISFNode instance.
	 * 
	 * @param runner - the associated node runner
	 * @param token - the unique identifier for this node
	 * @param columnMap - the driver column map for the command
	 * @return the new node
	 */
	@Override
	protected final ISFNode createInstance(ISFBaseRunner runner, byte[] token,
			Map<String, ISFColumnMapEntry> columnMap) {
		ISFNodeImpl obj = new ISFNodeImpl();
		obj.setRunner(runner);
		obj.setToken(token);
		obj.setColumnMap(columnMap);
		
		// This must run after setColumnMap, because the choice reads the "number" column of the
		// new row.
		obj.setNodeFixedFieldColumnName();
		
		// Adding here depends on objList_ having been created first; get and getData do that
		// before processDataDesc.
		objList_.add(obj);
		return obj;
	}
}
