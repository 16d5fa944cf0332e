/*
 * Runs a reader query: constructors pass optional ISFRequestSettings to the base runner, and exec
 * hands this runner to a new ISFReaderController, returning the ISFReader list from getData.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFReaderController;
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
public final class ISFReaderRunner extends ISFBaseRunner {

	private static final String PNAME = ISFReaderRunner.class.getPackage()
	        .getName();

	private static final String CNAME = ISFReaderRunner.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	public ISFReaderRunner() {
		super();
	}

	public ISFReaderRunner(ISFRequestSettings settings) {
		super(settings);
	}

	public List<ISFReader> exec() throws ISFException {
		// Each call makes its own controller; any ISFException from getData is not caught here and
		// reaches the caller.
		return new ISFReaderController().getData(this);
	}
}
