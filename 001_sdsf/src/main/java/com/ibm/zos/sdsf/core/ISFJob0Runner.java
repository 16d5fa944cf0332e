package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFJob0Controller;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * <p>Job0Runner is an implementation of {@link ISFBaseRunner} that runs SDSF
 * command to get data for a list of {@link ISFJob0 } objects. Results are
 * returned in a list of type {@link ISFJob0 }.</p>
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFJob0Runner extends ISFBaseRunner {
	/**
	 * Loggers are named after the package, so this one is shared with every class in the package
	 * and its level is set there, not per class.
	 */
	private static final String PNAME = ISFJob0Runner.class.getPackage()
			.getName();
	private static final String CNAME = ISFJob0Runner.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Construct an instance
	 */
	public ISFJob0Runner() {
		// All request state lives in the base runner; this class adds none of its own.
		super();
	}

	/**
	 * Construct an instance with request settings
	 * @param settings ISFRequestSettings
	 */
	public ISFJob0Runner(ISFRequestSettings settings) {
		// The settings are handed to the base runner unchanged.
		super(settings);

	}

	/**
	 * Run the request to get the Job0 and return it as a list of Job0
	 * 
	 * @return List of ISFJob0
	 * @throws ISFException if error
	 */
	public List<ISFJob0> exec() throws ISFException {
		// A new controller is made on each call, so repeated calls run the request again and
		// return a fresh list.
		return new ISFJob0Controller().getData(this);
	}
}
