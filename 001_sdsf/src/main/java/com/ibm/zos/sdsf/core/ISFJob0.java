package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Job0 is the interface for operations on job0 entries.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJob0 extends ISFBase {
	/**
	 * @return The DSPNAME associated with this Object
	 */
	public String getDSPName();
	/**
	 * @return The DSNAME associated with this Object
	 */
	public String getDSName();

	/**
	 * Browse a single job0.
	 * @return int return code
	 */
	public int browse();
	/**
	 * Browse a single job0 JCL
	 * @return int return code
	 */
	public int browseJCL();
	/**
	 * Shows information about the data sets that belong to a job.
	 * @return int
	 */
	public int browseAllocate();

	/**
	 * Shows information about the data sets that belong to a list  job.
	 * @param inputs List of ISFJob0
	 * @return int
	 */
	public int browseAllocate(List<ISFJob0> inputs);

	/**
	 * Cancel a single job.
	 * @return int
	 */
	public int cancel();

	/**
	 * Cancel a list of jobs.
	 * @param inputs List of ISFJob0
	 * @return int
	 */
	public int cancel(List<ISFJob0> inputs);

	/**
	 * Display specified fields for the job0.
	 * @return int
	 */
	public int display();
	/**
	 * Display specified fields for a list of jobs.
	 * @param inputs List of ISFJob0
	 * @return int
	 */
	public int display(List<ISFJob0> inputs);

	/**
	 * Hold a single job.
	 * @return int
	 */
	public int hold();
	/**
	 * Hold a list of jobs.
	 * @param inputs List of ISFJob0
	 * @return int
	 */
	public int hold(List<ISFJob0> inputs);




	/**
	 * Print a single job.
	 * @param printsettings ISFPrintSysoutSettings
	 * @return int 
	 */
	public int print(ISFPrintSysoutSettings printsettings);
	/**
	 * Print multiple jobs.
	 * @param chooseoutput boolean
	 * @param printsettings ISFPrintSysoutSettings
	 * @param inputs List of ISFJob0
	 * @return int 
	 */

	public int print(boolean chooseoutput,
			ISFPrintSysoutSettings printsettings, List<ISFJob0> inputs);

	/**
	 * Print a single job to a dataset.
	 * @param dsprintsettings ISFPrintDatasetSettings
	 * @return int 
	 */
	public int printDataset(ISFPrintDatasetSettings dsprintsettings);/**
	 * Print multiple jobs to a dataset
	 * @param chooseoutput boolean
	 * @param dsprintsettings ISFPrintDatasetSettings
	 * @param inputs List of ISFJob0
	 * @return int 
	 */

	public int printDataset(boolean chooseoutput,
			ISFPrintDatasetSettings dsprintsettings, List<ISFJob0>inputs);

	/**
	 * Print a single job to a file.
	 * @param fileprintsettings ISFPrintFileSettings
	 * @return int 
	 */
	public int printFile(ISFPrintFileSettings fileprintsettings);
	/**
	 * Print a multiple job0s to a file
	 * @param chooseoutput boolean
	 * @param fileprintsettings ISFPrintFileSettings
	 * @param inputs List of ISFJob0
	 * @return int 
	 */

	public int printFile(boolean chooseoutput,
			ISFPrintFileSettings fileprintsettings, List<ISFJob0> inputs);

	/**
	 * Purge a single job0.
	 * @return int 
	 */
	public int purge();
	/**
	 * Purge a list of job0.
	 * @param inputs List of ISFJob0
	 * @return int 
	 */
	public int purge(List<ISFJob0> inputs);
	/**
	 * Release a single job0.
	 * @return int 
	 */
	public int release();
	/**
	 * Release multiple job0s.
	 * @param inputs List of ISFJob0
	 * @return int 
	 */
	public int release(List<ISFJob0> inputs);

	/**
	 * Get a list of job data sets for this object.
	 * @return List of ISFJobDataSets
	 * @throws ISFException if error
	 * @see ISFJobDataSet
	 */
	public List<ISFJobDataSet>getJobDataSets()throws ISFException;
	/**
	 * get underlying ISFJob0
	 * @return underlying ISFJob0
	 */
	public ISFJob0 get();
}
