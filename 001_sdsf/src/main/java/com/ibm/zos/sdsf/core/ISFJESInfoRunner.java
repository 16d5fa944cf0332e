package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFJESInfoController;
import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * A {@link ISFJESInfoRunner} instance runs an SDSF command to get JES info
 * information.  Results are returned in a list of type
 * {@link ISFJESInfo}.
 * 
 */
@Version("%I%")
@Apar("PH09954")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFJESInfoRunner extends ISFBaseRunner {
	/**
	 * Loggers are named after the package, so this one is shared with every class in the package
	 * and its level is set there, not per class.
	 */
	private static final String PNAME = ISFJESInfoRunner.class.getPackage().getName();
	private static final String CNAME = ISFJESInfoRunner.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Construct an instance
	 */
	public ISFJESInfoRunner() {
		// All request state lives in the base runner; this class adds none of its own.
		super();
	}
	
	/**
	 * Construct an instance with request settings
	 * @param settings {@link ISFRequestSettings} 
	 */
	public ISFJESInfoRunner(ISFRequestSettings settings) {
		// The settings are handed to the base runner unchanged and shape the request that exec
		// sends.
		super(settings);
	}

	/**
	 * Run the request to get the JES info and return it as a list
	 * 
	 * @return List of ISFJESInfo
	 * @throws ISFException if error
	 */
	public List<ISFJESInfo> exec() throws ISFException {
		// A new controller is made on each call, so repeated calls run the request again and
		// return a fresh list.
		return new ISFJESInfoController().getData(this);
	}
}
