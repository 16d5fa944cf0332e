/*
 * Runs a punch query in the same shape as the other runners: optional ISFRequestSettings go to the
 * base class, and exec delegates to a new ISFPunchController, returning its ISFPunch list.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFPunchController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public final class ISFPunchRunner extends ISFBaseRunner {

	private static final String PNAME = ISFPunchRunner.class.getPackage()
	        .getName();

	private static final String CNAME = ISFPunchRunner.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	public ISFPunchRunner() {
		super();
	}

	public ISFPunchRunner(ISFRequestSettings settings) {
		super(settings);
	}

	/**
	 * A fresh controller is made per call, and getData receives this runner itself rather than the
	 * settings alone.
	 */
	public List<ISFPunch> exec() throws ISFException {
		return new ISFPunchController().getData(this);
	}
}
