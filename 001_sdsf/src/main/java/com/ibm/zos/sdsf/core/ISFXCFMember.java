/*
 * Declares one XCF member as the caller sees it: its name, a get method typed to this interface,
 * plain and verbose string forms, and two display actions, display and displayGroup.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Co. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFXCFMember extends ISFBase
{
	public String getName();

	public ISFXCFMember get();

	@Override
	public String toString();

	@Override
	public String toVerboseString();

	/**
	 * The flag is passed as given, and each display form has a twin that also takes a list of
	 * ISFXCFMember.
	 */
	public int display(boolean targetOnThisSystem);

	public int display(boolean targetOnThisSystem, List<ISFXCFMember> list);

	public int displayGroup();

	/**
	 * The list form of displayGroup, matching the list form of display above.
	 */
	public int displayGroup(List<ISFXCFMember> list);

}
