package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFXCFMember;
import com.ibm.zos.sdsf.core.ISFXCFMemberRunner;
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
 * XCF Member controller implementation class
 * This class extends {@link com.ibm.zos.sdsf.core.impl.ISFBaseController} base class. It contains methods
 * to fetch XCF Member data {@link com.ibm.zos.sdsf.core.impl.ISFXCFMemberImpl}
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ExampleCo 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright SampleWorks 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ExampleCo.")
public class ISFXCFMemberController extends ISFBaseController {

	// initialize class variables for logging
	private static final String PNAME = ISFXCFMemberController.class
			.getPackage().getName();
	private static final String CNAME = ISFXCFMemberController.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	/**
	 * Filled by createInstance while processDataDesc runs, so it must be reset to a new list
	 * before each parse, or rows from an earlier call would remain.
	 */
	private List<ISFXCFMember> objList_ = null;
	
	 // initialize class variable for National Language Support (NLS)
	   private static final ISFJNLS nls = new ISFJNLS();


	/**
	 * Get an instance of xcf member by runner object. 
	 */
	protected final ISFXCFMember get(final ISFBaseRunner runner) {

		// method name for logging
		final String METHODNAME = "get";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}

		// set request settings and request results
		final ISFRequestSettings rs = runner.getRequestSettings();
		final ISFRequestResults rr = runner.getRequestResults();		

		// the member to return
		ISFXCFMember member = null;

		
		//construct sdsf command
		StringBuffer command = new StringBuffer();
		command.append(ISFConstants.HostCommand.ISFGET);
		command.append(" ");
		command.append(getPrimaryCommand());
		command.append(" ");
		command.append("TOKEN");
		command.append("(");
		// ISFGET refreshes one row by its token, giving for example: ISFGET XCFM TOKEN('...')
		// (options).
		command.append(ISFUtil.encloseQuotes(getPrimaryBase().getToken()));
		command.append(")");		
		command.append(" ");
		command.append("(");
		command.append(rs.toInvocationString(ISFConstants.HostCommand.ISFGET));
		command.append(")");		

		// create an instance of ISFController and invoke SDSF
		final ISFController sdsfc = new ISFController();
		final int arc = sdsfc.invokeSDSF(command.toString(),
				rs, rr);

		// On failure nothing is parsed and null is returned, with no exception; details are left
		// in the request results.
		if (arc == 0) {
			// prepare the set of objects as a list
			final ByteBuffer cddBuf = sdsfc.getcddBuf();
			final ByteBuffer dataRow = sdsfc.getRowBuf();
			// A refresh of one token should give one row, so the capacity is 1.
			objList_ = new ArrayList<ISFXCFMember>(1);

			processDataDesc(this, runner, cddBuf, dataRow);
			
			// Any row count other than exactly one, zero included, is treated as no match and
			// gives null.
			if (objList_ != null && objList_.size() == 1) {
				member = objList_.get(0);
			} 

		}

		// terminate SDSF
		sdsfc.terminateSDSF();

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME, Integer.valueOf(arc));
		}

		return member;
	}

	/**
	 * Get the list of xcf members from sdsf by runner object
	 */
	public final List<ISFXCFMember> getData(final ISFXCFMemberRunner runner)
			throws ISFException {

		// method name for logging
		final String METHODNAME = "getData";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}

		// set request settings and request results
		final ISFRequestSettings rs = runner.getRequestSettings();
		final ISFRequestResults rr = runner.getRequestResults();				
		
		//construct sdsf command
		StringBuffer command = new StringBuffer();
		command.append(ISFConstants.HostCommand.ISFEXEC);
		command.append(" ");
		// The panel name is fixed here instead of taken from the primary command, because a full
		// list needs no token.
		command.append("XCFM");
		command.append(" ");
		command.append("(");
		command.append(rs.toInvocationString(ISFConstants.HostCommand.ISFEXEC));
		command.append(")");		

		// create an instance of ISFController and invoke SDSF
		final ISFController sdsfc = new ISFController();
		final int arc = sdsfc.invokeSDSF(command.toString(),
				rs, rr);

		if (arc == 0) {
			// prepare the set of objects as a list
			final ByteBuffer cddBuf = sdsfc.getcddBuf();
			final ByteBuffer dataRow = sdsfc.getRowBuf();
			// The row count is read first, so the list is sized before processDataDesc fills it.
			int numRows = getNumRows(cddBuf, dataRow);
			objList_ = new ArrayList<ISFXCFMember>(numRows);
			processDataDesc(this, runner, cddBuf, dataRow);

		}

		// terminate SDSF
		sdsfc.terminateSDSF();

		// throw ISFException if there is any thing wrong during SDSF invocation
		if (arc != 0) {
			ISFException e = new ISFException(nls
					.getText("exc.sdsf_invocation_failed", arc));
			// The request results go with the exception, so callers can read the SDSF messages
			// behind the failure.
			e.setRequestResults(rr);
			trc.throwing(CNAME, METHODNAME, e);
			throw e;
		}

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME);
		}

		// This is the controller's own list, returned directly, and a later call on the same
		// controller replaces the field.
		return objList_;
	}


	/**
	 * Factory method to create instances of ISFXCFMember
	 */
	@Override
	protected final ISFXCFMember createInstance(final ISFBaseRunner runner,
			final byte[] token, final Map<String, ISFColumnMapEntry> columnMap) {

		final ISFXCFMemberImpl mem = new ISFXCFMemberImpl();
		mem.setRunner(runner);
		mem.setToken(token);
		mem.setColumnMap(columnMap);
		// Each created instance is recorded, so objList_ must already exist before processDataDesc
		// calls this method.
		objList_.add(mem);
		return mem;
	}

}
