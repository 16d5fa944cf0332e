package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFApfController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * The <code>ISFApfRunner</code> class is responsible for generating the control
 * block settings necessary to execute the request against the underlying
 * back-end server (SDSF).
 * 
 * <pre>
 * An example of running a request using the default request settings would be
 * ISFApfRunner isfApfRunner = new ISFApfRunner();
 * isfApfRunner.exec();
 * </pre>
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public final class ISFApfRunner extends ISFBaseRunner {
	/**
	 * The fully qualified name of this package.
	 */
	private static final String PNAME = ISFApfRunner.class.getPackage()
			.getName();
	/**
	 * The fully qualified name of this class.
	 */
	private static final String CNAME = ISFApfRunner.class.getName();

	/**
	 * The logger for this class.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Creates an ISFApfRunner object.
	 */
	public ISFApfRunner() {
		// Delegates to the base no-argument constructor, which ends up with a fresh default
		// ISFRequestSettings. Settings are therefore never null after construction.
		super();
	}

	/**
	 * Creates an ISFApfRunner object used for running APF authorized library
	 * specific requests.
	 * 
	 * @param requestSettings
	 *            The request settings for this request.
	 */
	public ISFApfRunner(ISFRequestSettings requestSettings) {
		// A null argument also gives default settings, because the base class treats null that
		// way.
		super(requestSettings);
	}

	/**
	 * Entry point for running requests for APF authorized libraries.
	 * 
	 * @return The APF authorized library entries results for this request.
	 * 
	 * @throws ISFException
	 *             If an error occurs.
	 */
	public List<ISFApf> exec() throws ISFException {
		// Each call creates a new controller and runs the request again, so repeated exec calls
		// each produce a fresh list. Results are read from and recorded against this runner.
		return new ISFApfController().getData(this);
	}

}
