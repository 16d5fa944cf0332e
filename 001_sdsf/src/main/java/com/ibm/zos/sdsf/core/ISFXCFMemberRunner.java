/*
 * Fetches XCF member data: the runner holds the request settings given to its constructor, and
 * exec passes the runner itself to a new ISFXCFMemberController, whose getData returns the list of
 * ISFXCFMember objects.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFXCFMemberController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public final class ISFXCFMemberRunner extends ISFBaseRunner
{
	private final static String PNAME = ISFXCFMemberRunner.class.getPackage()
	    .getName();
	private final static String CNAME = ISFXCFMemberRunner.class.getName();
	/**
	 * The logger is named by package, so this class logs through the same logger as the other
	 * runners in the package.
	 */
	private final static Logger trc = Logger.getLogger(PNAME);

	public ISFXCFMemberRunner()
	{
		super();
	}

	public ISFXCFMemberRunner(ISFRequestSettings settings)
	{
		super(settings);
	}

	public List<ISFXCFMember> exec() throws ISFException
	{
		// A new controller is made on each call, so no controller state carries between exec
		// calls; an ISFException reaches the caller unchanged.
		return new ISFXCFMemberController().getData(this);
	}
}
