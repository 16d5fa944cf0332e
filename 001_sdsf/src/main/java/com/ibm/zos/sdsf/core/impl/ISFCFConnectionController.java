package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFCFConnection;
import com.ibm.zos.sdsf.core.ISFCFConnectionRunner;
import com.ibm.zos.sdsf.core.ISFException;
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
 * Internal controller class for {@link ISFCFConnection}.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLESOFT 5650-ZOS "
		+ "Copyright Examplesoft 2010, 2019. "
		+ "Copyright Samplecode 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION "
		+ "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
		+ "CONTRACT WITH EXAMPLESOFT.")
public class ISFCFConnectionController extends ISFBaseController
{
	private static final String PNAME = ISFCFConnectionController.class.getPackage().getName(); //$NON-NLS-1$
	private static final String CNAME = ISFCFConnectionController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	private List<ISFCFConnection> objList_;

	private static final ISFJNLS nls = new ISFJNLS();

	/**
	 * Use this constructor by setting the controller to a given base on the
	 * next call to {@link #get(ISFBaseRunner)}.
	 */
	public ISFCFConnectionController()
	{
		super();
	}

	/**
	 * Builds an ISFGET against the primary base's token and returns the single instance it yields.
	 * Callers must set the primary base and command first. Returns null on a nonzero return code
	 * or unless exactly one row comes back; no exception is thrown here.
	 */
	protected final ISFCFConnection get(ISFBaseRunner runner)
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "get"); //$NON-NLS-1$
		}

		ISFRequestSettings requestSettings = runner.getRequestSettings();
		ISFRequestResults requestResults = runner.getRequestResults();
		ISFCFConnection object = null;

		// Produces a command of the form: ISFGET <command> TOKEN('<token>') (<settings>).
		StringBuffer cmd = new StringBuffer();
		cmd.append(ISFConstants.HostCommand.ISFGET);
		cmd.append(" "); //$NON-NLS-1$
		cmd.append(getPrimaryCommand());
		cmd.append(" "); //$NON-NLS-1$
		cmd.append("TOKEN"); //$NON-NLS-1$
		cmd.append("("); //$NON-NLS-1$
		cmd.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		cmd.append(")"); //$NON-NLS-1$
		cmd.append(" ("); //$NON-NLS-1$
		cmd.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFGET));
		cmd.append(")"); //$NON-NLS-1$

		ISFController ctlr = new ISFController();
		int rc = ctlr.invokeSDSF(cmd.toString(), requestSettings, requestResults);

		if (rc == 0)
		{
			ByteBuffer fieldDescBuf = ctlr.getcddBuf();
			ByteBuffer dataRowsBuf = ctlr.getRowBuf();

			// Must be created before processDataDesc, because that call reaches back into
			// createInstance, which adds to this list.
			objList_ = new ArrayList<ISFCFConnection>(1);

			processDataDesc(this, runner, fieldDescBuf, dataRowsBuf);

			// A result with zero rows or more than one row is treated as no match and yields null.
			if (objList_ != null && objList_.size() == 1)
			{
				object = objList_.get(0);
			}
		}

		// Runs whether or not the invocation succeeded, so the session is ended on every path.
		ctlr.terminateSDSF();

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "get", rc); //$NON-NLS-1$
		}

		return object;

	}
	
	/**
	 * Get the SDSF instance data for this instance. 
	 * Based on the arguments given in the
	 * {@link ISFRequestSettings} of the {@link ISFCFConnectionRunner} parameter.
	 * 
	 * @param runner
	 *            Runner to use to drive the operation.
	 * 
	 * @return If the invocation is successful the list of instances will be
	 *         returned.
	 * 
	 * @throws ISFException
	 *             If the request results in something other than return code
	 *             <code>RC_OK</code>. Examine the exception and the request
	 *             result object for details.
	 * 
	 */
	public final List<ISFCFConnection> getData(ISFCFConnectionRunner runner)
			throws ISFException
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "getData"); //$NON-NLS-1$
		}

		ISFRequestSettings requestSettings = runner.getRequestSettings();
		ISFRequestResults requestResults = runner.getRequestResults();

		// Produces a command of the form: ISFEXEC CFC (<settings>).
		StringBuffer cmd = new StringBuffer();
		cmd.append(ISFConstants.HostCommand.ISFEXEC);
		cmd.append(" "); //$NON-NLS-1$
		cmd.append(ISFCFConnectionImpl.CFC_COMMAND);
		cmd.append(" ("); //$NON-NLS-1$
		cmd.append(requestSettings.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		cmd.append(")"); //$NON-NLS-1$

		ISFController ctlr = new ISFController();
		int rc = ctlr.invokeSDSF(cmd.toString(), requestSettings, requestResults);

		if (rc == 0)
		{
			ByteBuffer fieldDescBuf = ctlr.getcddBuf();
			ByteBuffer dataRowsBuf = ctlr.getRowBuf();

			// Sizes the list to the row count so that createInstance appends without regrowing it.
			int numElements = getNumRows(fieldDescBuf, dataRowsBuf);
			objList_ = new ArrayList<ISFCFConnection>(numElements);

			processDataDesc(this, runner, fieldDescBuf, dataRowsBuf);
		}

		// Ends the session before any failure is thrown, so a failed call leaves no session open.
		ctlr.terminateSDSF();

		// On failure, the request results are attached to the exception so the caller can see the
		// host messages.
		if (rc != 0)
		{
			ISFException ex = new ISFException(nls.getText("exc.sdsf_invocation_failed", rc));
			ex.setRequestResults(requestResults);

			trc.throwing(CNAME, "getData", ex); //$NON-NLS-1$
			throw ex;
		}

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "getData"); //$NON-NLS-1$
		}

		return objList_;
	}

	/**
	 * Called back once per row from processDataDesc. Each new instance is added to objList_, which
	 * must already exist when this runs.
	 */
	@Override
	protected final ISFCFConnection createInstance(ISFBaseRunner runner, byte[] token, Map<String, ISFColumnMapEntry> map)
	{
		ISFCFConnectionImpl obj = new ISFCFConnectionImpl();
		
		obj.setRunner(runner);
		obj.setToken(token);
		obj.setColumnMap(map);
		objList_.add(obj);

		return obj;
	}

}
