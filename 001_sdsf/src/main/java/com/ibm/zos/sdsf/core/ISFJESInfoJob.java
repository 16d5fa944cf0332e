package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * JESInfoJob is the interface for displaying the JES limits of jobs.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
@Apar("PH09954")
public interface ISFJESInfoJob extends ISFBase {
	/**
	 * Get the name of ISFJESInfoJob
	 * @return name of ISFJESInfoJob
	 */
	public String getName();
	/**
	 * @return The job ID associated with this Object
	 */
	public String getJobID();
	/**
	 * Display the limits for this job
	 * @return int ret code
	 */

	public int displayLimits();

	/**
	 * Display the limits for this job together with 
	 * other ISFJESInfoJob Elements
	 * @param inputs specifies the other elements
	 * @return int ret code
	 */
	public int displayLimits(List<ISFJESInfoJob> inputs);

	/**
	 * Gets the Underlying instance of the ISFJESInfoJob object
	 * @return ISFJESInfoJob instance
	 */


	public ISFJESInfoJob get();
}
