/*
 * Base type for the data set, file and sysout print settings. It gives default, stateless versions
 * of the inherited reset and toSettingsString, which each of those subclasses overrides.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Logger;

@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CO. 5650-ZOS Copyright Example Co. 2010, 2019. Copyright Sample Labs Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CO.")
@Version("%I%")
public class ISFPrintSettings extends ISFSettings
{
	// -------------------------------------------------------------------------
	// - Static
	// -------------------------------------------------------------------------
	private static final String PNAME = ISFPrintSettings.class.getPackage()
	                                                          .getName();
	private static final String CNAME = ISFPrintSettings.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * This class holds no settings, so there is nothing to clear.
	 */
	@Override
	public void reset()
	{
		//do nothing
	}

	@Override
	public String toSettingsString()
	{
		// The default settings string is a single blank, not an empty string. The subclasses
		// return an empty string when nothing is set.
		return " ";
	}
}
