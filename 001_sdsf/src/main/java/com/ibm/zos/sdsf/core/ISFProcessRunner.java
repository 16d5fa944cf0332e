/*
 * Runs a process query: the constructors store the request settings through the base runner, and
 * exec passes this runner to a new ISFProcessController, whose getData returns the list of
 * ISFProcess objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFProcessController;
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
public final class ISFProcessRunner extends ISFBaseRunner {

	private static final String PNAME = ISFProcessRunner.class.getPackage()
	        .getName();

	private static final String CNAME = ISFProcessRunner.class.getName();

	/**
	 * Named after the package rather than the class, so this logger shares its name with the other
	 * runners in this package.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	public ISFProcessRunner() {
		super();
	}

	public ISFProcessRunner(ISFRequestSettings settings) {
		super(settings);
	}

	public List<ISFProcess> exec() throws ISFException {
		// Each exec call creates its own controller; an ISFException from getData passes straight
		// to the caller.
		return new ISFProcessController().getData(this);
	}
}
