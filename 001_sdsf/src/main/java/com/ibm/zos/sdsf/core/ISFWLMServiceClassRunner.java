/*
 * Fetches WLM service class data: the runner holds the request settings given to its constructor,
 * and exec passes the runner itself to a new ISFWLMServiceClassController, whose getData returns
 * the list of ISFWLMServiceClass objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFWLMServiceClassController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFWLMServiceClassRunner extends ISFBaseRunner
{
	private final static String PNAME = ISFWLMServiceClassRunner.class.getPackage()
	    .getName();
	private final static String CNAME = ISFWLMServiceClassRunner.class.getName();
	/**
	 * The logger is keyed by the package name, not by the class name, so this class shares one
	 * logger with the other runners in the package.
	 */
	private final static Logger trc = Logger.getLogger(PNAME);

	public ISFWLMServiceClassRunner()
	{
		super();
	}

	public ISFWLMServiceClassRunner(ISFRequestSettings settings)
	{
		super(settings);
	}

	public List<ISFWLMServiceClass> exec() throws ISFException
	{
		// A new controller per call keeps each exec call separate from the others; an ISFException
		// from getData passes straight to the caller.
		return new ISFWLMServiceClassController().getData(this);
	}
}
