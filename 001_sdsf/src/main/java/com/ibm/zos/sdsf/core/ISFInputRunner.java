package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFInputController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A ISFInputRunner instance runs an SDSF command to get Input
 * information.  Results are returned in a list of type
 * ISFInput.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFInputRunner extends ISFBaseRunner {
	/**
	 * Loggers are named after the package, so this one is shared with every class in the package
	 * and its level is set there, not per class.
	 */
	private static final String PNAME = ISFInputRunner.class.getPackage().getName();
	private static final String CNAME = ISFInputRunner.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Construct an instance
	 */
	public ISFInputRunner() {
		// All request state lives in the base runner; nothing here adds fields.
		super();
	}
	
	/**
	 * Construct an instance with request settings
	 * @param settings {@link ISFRequestSettings} 
	 */
	public ISFInputRunner(ISFRequestSettings settings) {
		// The settings are handed to the base runner unchanged.
		super(settings);

	}

	/**
	 * Run the request to get the Input and return it as a list of Input
	 * 
	 * @return List of ISFInput
	 * @throws ISFException if error
	 */
	public List<ISFInput> exec() throws ISFException {
		// A new controller is made on each call, so no results are cached between calls.
		return new ISFInputController().getData(this);
	}
}
