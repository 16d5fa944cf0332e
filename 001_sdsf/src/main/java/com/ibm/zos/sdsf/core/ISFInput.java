package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Input is the interface for acting on jobs on the JES input queue.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFInput extends ISFBase {
	/**
	 * Get job name
	 * @return job name
	 */
	public String getJName();
	/**
	 * Get the job ID 
	 * @return job id
	 */
	public String getJobID();

	/**
	 * Browse a single job.  
	 * 
	 * @return  return code
	 */
	public int browse();
	/**
	 * Browse the JCL of a single job.  
	 * 
	 * @return  return code
	 */
	public int browseJCL();
	/**
	 * Show the allocation of a single job.  
	 * 
	 * @return  return code
	 */
	public int browseAllocate();
	/**
	 * Show the allocation of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int browseAllocate(List<ISFInput> inputs);
	/**
	 * Cancel a single job.  
	 * 
	 * @return  return code
	 */
	public int cancel();
	/**
	 * Cancel a single job.
	 * @param dumpjob boolean
	 * @return  return code
	 */
	public int cancel(boolean dumpjob);
	/**
	 * Cancel a single job.
	 * @param dumpjob boolean
	 * @param dumptask boolean
	 * @return  return code
	 */
	public int cancel(boolean dumpjob, boolean dumptask);
	/**
	 * Cancel multiple jobs.
	 * @param dumpjob boolean
	 * @param dumptask boolean
	 * @param inputs list of inputs 
	 * @return  return code
	 */
	public int cancel(boolean dumpjob, boolean dumptask, List<ISFInput> inputs);
	/**
	 * Cancel and print a single job.  
	 * 
	 * @return  return code
	 */
	public int cancelPrint();



	/**
	 * Cancel and print multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int cancelPrint(List<ISFInput> inputs);
	/**
	 * Cancel and print a single job.  
	 *  
	 * @param printsimilar boolean
	 * @return  return code
	 */
	public int cancelPrint(boolean printsimilar);
	/**
	 * Cancel and print multiple jobs.  
	 * @param printsimilar boolean
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int cancelPrint(boolean printsimilar, List<ISFInput> inputs);

	/**
	 * Display a single job.  
	 * 
	 * @param printsimilar boolean
	 * @return  return code
	 */
	public int display(boolean printsimilar);
	/**
	 * Display multiple jobs.  
	 * @param printsimilar boolean
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int display(boolean printsimilar, List<ISFInput> inputs);
	/**
	 * Display DDnames of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayDDNames();
	/**
	 * Display DDnames of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayDDNames(List<ISFInput> inputs);

	/**
	 * Display estimates of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayEstimates();

	/**
	 * Display estimates of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayEstimates(List<ISFInput> inputs);
	/**
	 * Display extended information of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayExtended();
	/**
	 * Display extended information of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayExtended(List<ISFInput> inputs);
	/**
	 * Display mains of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMains();
	/**
	 * Display mains of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMains(List<ISFInput> inputs);
	/**
	 * Display MDS allocation status of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMDSAlloc();
	/**
	 * Display MDS allocation status of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMDSAlloc(List<ISFInput> inputs);
	/**
	 * Display MDS error status of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMDSError();
	/**
	 * Display MDS error status of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMDSError(List<ISFInput> inputs);
	/**
	 * Display details of MDS restart status of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMDSRestart();
	/**
	 * Display details of MDS restart status of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMDSRestart(List<ISFInput> inputs);
	/**
	 * Display details of MDS sysplex system selection rule of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMDSSysSel();
	/**
	 * Display details of MDS sysplex system selection rule of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMDSSysSel(List<ISFInput> inputs);
	/**
	 * Display details of MDS sysplex system minimum version selection rule of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayMDSSysVer();
	/**
	 * Display details of MDS sysplex system minimum version selection rule of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayMDSSysVer(List<ISFInput> inputs);
	/**
	 * Display JES held status of a single job.  
	 * 
	 * @return  return code
	 */
	public int displaySpoolHold();
	/**
	 * Display JES held status of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displaySpoolHold(List<ISFInput> inputs);

	/**
	 * Display JES held spool partitions of a single job.  
	 * 
	 * @return  return code
	 */
	public int displaySpoolPartition();

	/**
	 * Display JES held spool partitions of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displaySpoolPartition(List<ISFInput> inputs);
	/**
	 * Display details of unavailable volume status of a single job.  
	 * 
	 * @return  return code
	 */
	public int displayUnavailVol();
	/**
	 * Display details of unavailable volume status of multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int displayUnavailVol(List<ISFInput> inputs);
	/**
	 * Hold a single job.  
	 * 
	 * @return  return code
	 */
	public int hold();

	/**
	 * Hold multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int hold(List<ISFInput> inputs);




	/**
	 * List a single job in the JES Input Queue. 
	 * 
	 * @param dds boolean
	 * @return  return code
	 */
	public int list(boolean dds);

	/**
	 * List multiple jobs in the JES Input Queue.
	 * @param dds boolean
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int list(boolean dds, List<ISFInput> inputs);
	/**
	 * List BDT information about a single job.  
	 * 
	 * @return  return code
	 */
	public int listBDT();
	/**
	 * List BDT information about multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int listBDT(List<ISFInput> inputs);
	/**
	 * List TCP information about a single job.  
	 * 
	 * @return  return code
	 */
	public int listTCP();
	/**
	 * List TCP information about multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int listTCP(List<ISFInput> inputs);

	/**
	 * List held job information about a single job.  
	 * 
	 * @return  return code
	 */
	public int listHold();
	/**
	 * List held job information about multiple jobs.  
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int listHold(List<ISFInput> inputs);

	/**
	 * Print a single job
	 * @param printsettings reference to an {@link ISFPrintSysoutSettings} instance
	 * @return  return code
	 */
	public int print(ISFPrintSysoutSettings printsettings);
	/**
	 * Print multiple jobs
	 * @param chooseoutput boolean
	 * @param printsettings reference to an {@link ISFPrintSysoutSettings} instance
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int print(boolean chooseoutput,
			ISFPrintSysoutSettings printsettings, List<ISFInput> inputs);

	/**
	 * Print a single job to a dataset
	 * @param dsprintsettings reference to an {@link ISFPrintDatasetSettings} instance
	 * @return  return code
	 */
	public int printDataset(ISFPrintDatasetSettings dsprintsettings);


	/**
	 * Print multiple jobs to a dataset
	 * @param chooseoutput boolean
	 * @param dsprintsettings reference to an {@link ISFPrintDatasetSettings} instance
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int printDataset(boolean chooseoutput,
			ISFPrintDatasetSettings dsprintsettings, List<ISFInput> inputs);

	/**
	 * Print a single job to a file
	 * @param fileprintsettings reference to an {@link ISFPrintFileSettings} instance
	 * @return  return code
	 */
	public int printFile(ISFPrintFileSettings fileprintsettings);
	/**
	 * Print multiple jobs to a file
	 * @param chooseoutput boolean
	 * @param fileprintsettings reference to an {@link ISFPrintFileSettings} instance
	 * @param inputs list of inputs
	 * @return  return code
	 */

	public int printFile(boolean chooseoutput,
			ISFPrintFileSettings fileprintsettings, List<ISFInput> inputs);

	/**
	 * Purge a single job
	 * @param chooseoutput boolean
	 * @return  return code
	 */
	public int purge(boolean chooseoutput);
	/**
	 * Purge multiple jobs
	 * @param chooseoutput boolean
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int purge(boolean chooseoutput, List<ISFInput> inputs);
	/**
	 * Release a single job
	 * @return  return code
	 */
	public int release();

	/**
	 * Release multiple jobs
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int release(List<ISFInput> inputs);

	/**
	 * Restart a single job
	 * @param restartpanel boolean
	 * @return  return code
	 */
	public int restart(boolean restartpanel);
	/**
	 * Restart multiple jobs
	 * @param restartpanel boolean
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int restart(boolean restartpanel, List<ISFInput> inputs);
	
	/**
	 * Restart a single job at step
	 * @return  return code
	 */
	public int restartStep();
	/**
	 * Restart multiple jobs at step
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int restartStep(List<ISFInput> inputs);

	/**
	 * Restart a single job at step held
	 * @return  return code
	 */
	public int restartStepHold();
	/**
	 * Restart multiple jobs at step held
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int restartStepHold(List<ISFInput> inputs);
	/**
	 * Spin a single job
	 * @return  return code
	 */
	public int spin();
	/**
	 * Spin multiple jobs
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int spin(List<ISFInput> inputs);
	/**
	 * Start a single job
	 * @return  return code
	 */
	public int start();
	/**
	 * Start multiple jobs
	 * @param inputs list of inputs
	 * @return  return code
	 */
	public int start(List<ISFInput> inputs);
	/**
	 * Get this object's job data sets
	 * @return list of job data sets
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobDataSet> getJobDataSets() throws ISFException;
	/**
	 * Get this object's job dependencies
	 * @return list of job dependencies
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobDependency> getJobDependencies() throws ISFException;
	/**
	 * Get this object's job device
	 * @return list of job device
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobDevice> getJobDevice() throws ISFException;
	/**
	 * Get this object's job ddname
	 * @return list of job ddname
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobDDName> getJobDDName() throws ISFException;
	/**
	 * Get this object's job memory
	 * @return list of job memory
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobMemory> getJobMemory() throws ISFException;
	/**
	 * Get this object's job steps
	 * @return list of job steps
	 * @throws com.ibm.zos.sdsf.core.ISFException if error
	 */
	public List<ISFJobStep> getJobSteps() throws ISFException;

	/**
	 * Get the underlying ISFInput instance
	 * 
	 * @return ISFInput instance
	 */
	public ISFInput get();


}
