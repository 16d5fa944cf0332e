package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * JobDelay is the interface for retrieving information about job delays.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobDelay extends ISFBase {
	/**
	 * Get the Type of job delay
	 * @return type of job delay
	 */
	public String getType();
	/**
	 * Source of the job delay
	 * @return source of job delay
	 */
	public String getSource();
	
	/**
	 * get underlying object
	 * @return underlying object
	 */
	public ISFJobDelay get();
}
