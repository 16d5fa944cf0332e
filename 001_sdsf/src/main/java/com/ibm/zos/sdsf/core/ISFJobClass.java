package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * JobClass is the interface that can be used for 
 * operations on JES job classes
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobClass extends ISFBase {


	/**
	 * Returns the JobClass name
	 * 
	 * @return the JobClass'  name
	 */
	public String getName();

	/**
	 * Returns the JobClass status
	 * 
	 * @return the JobClass status
	 */
	public String getStatus();

	/**
	 * Display this job class
	 * @return int
	 */
	public int display();
	/**
	 * Display job classes from the list in the parameter
	 * @param instances List of ISFJobClass instances
	 * @return int
	 */
	public int display(List<ISFJobClass> instances);
	/**
	 * Display this job class
	 * @param jsonPanelFormat boolean
	 * @return int
	 */
	public int display(boolean jsonPanelFormat);
	/**
	 * Display job classes from the list in the parameter
	 * @param jsonPanelFormat boolean
	 * @param instances List of ISFJobClass instances
	 * @return int
	 */
	public int display(boolean jsonPanelFormat, List<ISFJobClass> instances);

	/**
	 * Display the job class.
	 * @return int
	 */
	public int displayClass();
	/**
	 * Display the job classes in the list.
	 * @param instances List of ISFJobClass instances
	 * @return int
	 */
	public int displayClass(List<ISFJobClass> instances);

	/**
	 * Display the job class group
	 * @return int
	 */
	public int displayGroup();
	/**
	 * Display the job class groups of the list
	 * @param instances List of ISFJobClass instances
	 * @return int
	 */
	public int displayGroup(List<ISFJobClass> instances);
	/**
	 * @return the underlying ISFJobClass instance.
	 */
	public ISFJobClass get();

}
