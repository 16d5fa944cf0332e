/*
 * Describes one proclib entry by DD name and data set name, with display and displayDebug actions
 * that each have a form taking a list of other ISFProclib delegates and return an int result;
 * toString and toVerboseString are redeclared from the supertypes.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public interface ISFProclib extends ISFBase {

	public String getDDName();	
	public String getDSName();
	public int display();
	public int display(List<ISFProclib> delegates);
	public int displayDebug();
	public int displayDebug(List<ISFProclib> delegates);
	public ISFProclib get();
	
	@Override
	public String toString();
	@Override
	public String toVerboseString();
}
