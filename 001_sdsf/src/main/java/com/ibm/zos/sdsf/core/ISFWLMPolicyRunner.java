/*
 * Fetches WLM policy data: a runner is built with or without request settings, then exec passes
 * the runner itself to a new ISFWLMPolicyController, whose getData returns the list of
 * ISFWLMPolicy objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFWLMPolicyController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFWLMPolicyRunner extends ISFBaseRunner
{
	private final static String PNAME = ISFWLMPolicyRunner.class.getPackage()
	    .getName();
	private final static String CNAME = ISFWLMPolicyRunner.class.getName();
	/**
	 * Logger.getLogger returns one shared logger per name, and this name is the package name, so
	 * every runner class in this package logs through the same logger.
	 */
	private final static Logger trc = Logger.getLogger(PNAME);

	public ISFWLMPolicyRunner()
	{
		super();
	}

	public ISFWLMPolicyRunner(ISFRequestSettings settings)
	{
		super(settings);
	}

	public List<ISFWLMPolicy> exec() throws ISFException
	{
		// A new controller is made on each call, so no controller state carries from one exec call
		// to the next; an ISFException from getData reaches the caller unchanged.
		return new ISFWLMPolicyController().getData(this);
	}
}
