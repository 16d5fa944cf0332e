package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFJESPlexController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * <p>JESPlexRunner is an implementation of {@link ISFBaseRunner} that
 * runs SDSF command to get data for a list of {@link ISFJESPlex } 
 * objects.  Results are returned in a list of type {@link ISFJESPlex }.</p>
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public final class ISFJESPlexRunner extends ISFBaseRunner {
	/**
	 * Here PNAME holds the class name and CNAME the package name, so the logger below is named
	 * after this class.
	 */
	private static final String PNAME = ISFJESPlexRunner.class.getName();
	private static final String CNAME = ISFJESPlexRunner.class.getPackage().getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Construct an instance
	 */
	public ISFJESPlexRunner() {
		// All request state lives in the base runner; this class adds none of its own.
		super();
	}

	/**
	 * Construct an instance with request settings
	 * @param settings ISFRequestSettings
	 */
	public ISFJESPlexRunner(ISFRequestSettings settings) {
		// The settings are handed to the base runner unchanged and shape the request that exec
		// sends.
		super(settings);
	}

	/**
	 * Run the request to get the JESPlex and return it as a list
	 * of JESPlex
	 * 
	 * @return List of ISFJESPlex
	 * @throws ISFException if error
	 */
	public List<ISFJESPlex> exec() throws ISFException {
		// A new controller is made on each call, so repeated calls run the request again and
		// return a fresh list.
		return new ISFJESPlexController().getData(this);
	}
}
