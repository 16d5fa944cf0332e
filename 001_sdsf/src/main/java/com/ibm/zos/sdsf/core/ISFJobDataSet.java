package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * ISFJobDataSet is the interface that can be used on the data sets of a job.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobDataSet extends ISFBase {
	/**
	 * Get DD Name
	 * @return DD name
	 */
	public String getDDName();
	/**
	 * Get DS Name
	 * @return DS name
	 */
	public String getDSName();
	/**
	 * Browse this instance
	 * @return int 
	 */
	public int browse();

	/**
	 * Browse the allocate for this instance
	 * @return int 
	 */
	public int browseAllocate();

	/**
	 * Browse the allocate for a list of instances
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int browseAllocate(List<ISFJobDataSet> inputs);

	/**
	 * Browse the JCL for this job.
	 * @return int 
	 */
	public int browseJCL();
	/**
	 * Cancel this instance.
	 * @return int 
	 */
	public int cancel();

	/**
	 * Cancel a list of instances
	 * 
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int cancel(List<ISFJobDataSet> inputs);
	
	/**
	 * Hold this instance
	 * @return int 
	 */
	public int hold();
	/**
	 * Hold all elements in the list.
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int hold(List<ISFJobDataSet> inputs);
	/**
	 * Print this instance
	 * 
	 * @param printsettings {@link ISFPrintSysoutSettings}
	 * @return int 
	 */
	public int print(ISFPrintSysoutSettings printsettings);

	/**
	 * Print the elements in the list.
	 * 
	 * @param choosepanel boolean
	 * 	@param printsettings {@link ISFPrintSysoutSettings}
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int print(boolean choosepanel,
			ISFPrintSysoutSettings printsettings, List<ISFJobDataSet> inputs);

	/**
	 * Print this instance to a data set
	 * @param dsprintsettings {@link ISFPrintDatasetSettings}
	 * @return int 
	 */
	public int printDataset(ISFPrintDatasetSettings dsprintsettings);

	/**
	 * Print the elements in the list to a data set using settings {@link ISFPrintDatasetSettings}
	 * 
	 * @param choosepanel boolean
	 * @param dsprintsettings {@link ISFPrintDatasetSettings}
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int printDataset(boolean choosepanel,
			ISFPrintDatasetSettings dsprintsettings, List<ISFJobDataSet> inputs);

	/**
	 * Print this instance to file using settings {@link ISFPrintFileSettings}
	 * 
	 * @param fileprintsettings {@link ISFPrintFileSettings}
	 * @return int 
	 */
	public int printFile(ISFPrintFileSettings fileprintsettings);

	/**
	 * Print the elements in the list to file using settings {@link ISFPrintFileSettings}
	 * 
	 * @param choosepanel boolean
	 * @param fileprintsettings {@link ISFPrintFileSettings}
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int printFile(boolean choosepanel,
			ISFPrintFileSettings fileprintsettings, List<ISFJobDataSet> inputs);

	/**
	 * Purge this instance
	 * @return int 
	 */
	public int purge();

	/**
	 * Purge all elements in the input list
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int purge(List<ISFJobDataSet> inputs);


	/**
	 * Release this instance
	 * @return int 
	 */
	public int release();


	/**
	 * Release all elements in the input list
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int release(List<ISFJobDataSet> inputs);

	/**
	 * Spin this instance
	 * @return int 
	 */
	public int spin();

	/**
	 * Spin all elements in the input list
	 * @param inputs List of {@link ISFJobDataSet}
	 * @return int 
	 */
	public int spin(List<ISFJobDataSet> inputs);

	/**
	 * Get the underlying ISFJobDataSet instance
	 * @return ISFJobDataSet instance
	 */
	public ISFJobDataSet get();

}
