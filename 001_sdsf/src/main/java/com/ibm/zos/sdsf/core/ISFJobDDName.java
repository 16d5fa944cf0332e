package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Job DDname is the interface for retrieving information about job
 * dd names.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobDDName extends ISFBase {
	/**
	 * Get the DDName of this object.
	 * 
	 * @return DDName String
	 */
	public String getDDName();

	/**
	 * Get the underlying ISFJobDDName instance
	 * 
	 * @return ISFJobDDName instance
	 */
	public ISFJobDDName get();
}
