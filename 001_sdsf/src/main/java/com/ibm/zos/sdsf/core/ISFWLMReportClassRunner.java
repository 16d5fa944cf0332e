/*
 * Fetches WLM report class data: the runner holds the request settings given to its constructor,
 * and exec hands the runner itself to a new ISFWLMReportClassController, whose getData returns the
 * list of ISFWLMReportClass objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFWLMReportClassController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFWLMReportClassRunner extends ISFBaseRunner
{
	private final static String PNAME = ISFWLMReportClassRunner.class.getPackage()
	    .getName();
	private final static String CNAME = ISFWLMReportClassRunner.class.getName();
	/**
	 * The logger is looked up by package name, so this class shares one logger with the other
	 * runners in the package.
	 */
	private final static Logger trc = Logger.getLogger(PNAME);

	public ISFWLMReportClassRunner()
	{
		super();
	}

	public ISFWLMReportClassRunner(ISFRequestSettings settings)
	{
		super(settings);
	}

	public List<ISFWLMReportClass> exec() throws ISFException
	{
		// Each exec call builds its own controller, so separate calls never share controller
		// state; an ISFException is not caught here.
		return new ISFWLMReportClassController().getData(this);
	}
}
