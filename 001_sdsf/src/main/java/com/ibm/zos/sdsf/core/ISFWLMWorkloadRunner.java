/*
 * Fetches WLM workload data: the runner holds the request settings given to its constructor, and
 * exec passes the runner itself to a new ISFWLMWorkloadController, whose getData returns the list
 * of ISFWLMWorkload objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFWLMWorkloadController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFWLMWorkloadRunner extends ISFBaseRunner
{
	private final static String PNAME = ISFWLMWorkloadRunner.class.getPackage()
	    .getName();
	private final static String CNAME = ISFWLMWorkloadRunner.class.getName();
	/**
	 * Logger.getLogger returns one instance per name, so this package-named logger is shared by
	 * all runners here.
	 */
	private final static Logger trc = Logger.getLogger(PNAME);

	public ISFWLMWorkloadRunner()
	{
		super();
	}

	public ISFWLMWorkloadRunner(ISFRequestSettings settings)
	{
		super(settings);
	}

	public List<ISFWLMWorkload> exec() throws ISFException
	{
		// Each call builds its own controller, so no controller state carries between exec calls;
		// an ISFException is not caught here.
		return new ISFWLMWorkloadController().getData(this);
	}
}
