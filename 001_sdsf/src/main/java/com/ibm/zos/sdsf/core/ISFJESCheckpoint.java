package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * JESCheckpoint is the interface for retrieving information about the JES checkpoint.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJESCheckpoint extends ISFBase {
	/**
	 * Get the name of jes checkpoint instance
	 * @return jes checkpoint name
	 */
	public String getName();

	/**
	 * Get the underlying ISFJESCheckpoint instance
	 * 
	 * @return ISFJESCheckpoint instance
	 */
	public ISFJESCheckpoint get();
}
