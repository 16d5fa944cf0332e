package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * JobDependency is the interface for retrieving information about the job
 * dependencies.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobDependency extends ISFBase {
	/**
	 * Get the job ID of this job
	 * 
	 * @return Jobid string
	 */
	public String getJobID();
	/**
	 * Get the job name of this job
	 * 
	 * @return Jobname string
	 */
	public String getJobName();
	/**
	 * Get the underlying ISFJobDependency instance
	 * @return ISFJobDependency instance
	 */
	public ISFJobDependency get();
}
