/*
 * Declares one status record: two job getters, a large set of actions that return an int, fetches
 * of child lists that may throw ISFException, and get() for a refreshed copy. Most actions come in
 * two forms, one with no list and one that also takes a List<ISFStatus> named targets, so a list
 * returned by ISFStatusRunner.exec can be passed straight in. The interface declares no fields, so
 * it holds no state of its own.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * A single record from the collection of ISFStatuss returned by ISFStatusRunner.exec
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFStatus extends ISFBase {

	/**
	 * getJName and getJobID are the only String getters this interface adds to ISFBase.
	 */
	public abstract String getJName();

	public abstract String getJobID();

	/**
	 * Unlike most actions here, browse and browseJCL have no overload that takes targets.
	 */
	public abstract int browse() ;

	public abstract int browseJCL() ;

	public abstract int browseAllocate() ;
	
	/**
	 * The targets form repeats the same action, with a list of records of this same type.
	 */
	public abstract int browseAllocate(List<ISFStatus> targets) ;

	/**
	 * Each cancel overload appends one more parameter, first dump, then restart, then targets. The
	 * values the shorter forms use are left to the implementation.
	 */
	public abstract int cancel() ;

	public abstract int cancel(boolean dump) ;

	public abstract int cancel(boolean dump, boolean restart) ;

	public abstract int cancel(boolean dump, boolean restart, List<ISFStatus> targets) ;

	/**
	 * cancelPrint branches differently. targets and dump can each be given alone or together,
	 * which gives four overloads.
	 */
	public abstract int cancelPrint() ;

	public abstract int cancelPrint(List<ISFStatus> targets) ;

	public abstract int cancelPrint(boolean dump) ;

	public abstract int cancelPrint(boolean dump, List<ISFStatus> targets) ;

	/**
	 * display takes the extended choice as a flag, while displayExtended below names it as a
	 * separate method. Both have targets forms.
	 */
	public abstract int display(boolean extended) ;

	public abstract int display(boolean extended, List<ISFStatus> targets) ;

	public abstract int displayDDNames() ;

	public abstract int displayDDNames(List<ISFStatus> targets) ;

	public abstract int displayEstimates() ;

	public abstract int displayEstimates(List<ISFStatus> targets) ;

	public abstract int displayExtended() ;

	public abstract int displayExtended(List<ISFStatus> targets) ;

	public abstract int displayMains() ;

	public abstract int displayMains(List<ISFStatus> targets) ;

	/**
	 * The displayMDS methods are five separate actions, each with its own targets overload and
	 * none taking a flag.
	 */
	public abstract int displayMDSAlloc() ;

	public abstract int displayMDSAlloc(List<ISFStatus> targets) ;

	public abstract int displayMDSError() ;

	public abstract int displayMDSError(List<ISFStatus> targets) ;

	public abstract int displayMDSRestart() ;

	public abstract int displayMDSRestart(List<ISFStatus> targets) ;

	public abstract int displayMDSSysSel() ;

	public abstract int displayMDSSysSel(List<ISFStatus> targets) ;

	public abstract int displayMDSSysVer() ;

	public abstract int displayMDSSysVer(List<ISFStatus> targets) ;

	public abstract int displaySpoolHold() ;

	public abstract int displaySpoolHold(List<ISFStatus> targets) ;

	public abstract int displaySpoolPartition() ;

	public abstract int displaySpoolPartition(List<ISFStatus> targets) ;

	public abstract int displayUnavailVol() ;
	
	public abstract int displayUnavailVol(List<ISFStatus> targets) ;

	public abstract int hold() ;
	
	public abstract int hold(List<ISFStatus> targets) ;

	/**
	 * list takes an extended flag, like display, and has no form without arguments.
	 */
	public abstract int list(boolean extended) ;
	
	public abstract int list(boolean extended, List<ISFStatus> targets) ;

	public abstract int listBDT() ;
	
	public abstract int listBDT(List<ISFStatus> targets) ;

	public abstract int listHold() ;
	
	public abstract int listHold(List<ISFStatus> targets) ;

	public abstract int listTCP() ;
	
	public abstract int listTCP(List<ISFStatus> targets) ;

	public abstract int outputRelease() ;

	public abstract int outputRelease(List<ISFStatus> targets) ;
	
	/**
	 * print, printDataset and printFile each pair a form that takes only settings with one that
	 * also takes stepsel and targets. No form takes settings and targets alone, so a call with a
	 * list must supply stepsel.
	 */
	public abstract int print(ISFPrintSysoutSettings printSettings) ;

	public abstract int print(boolean stepsel, ISFPrintSysoutSettings printSettings, List<ISFStatus> targets) ;

	public abstract int printDataset(ISFPrintDatasetSettings printSettings) ;

	public abstract int printDataset(boolean stepsel, ISFPrintDatasetSettings printSettings, List<ISFStatus> targets) ;

	public abstract int printFile(ISFPrintFileSettings printSettings) ;

	public abstract int printFile(boolean stepsel, ISFPrintFileSettings printSettings, List<ISFStatus> targets) ;

	/**
	 * purge has no form without arguments, so the dump flag is required. purgeOutput is a separate
	 * action with no flag.
	 */
	public abstract int purge(boolean dump) ;

	public abstract int purge(boolean dump, List<ISFStatus> targets) ;
	
	public abstract int purgeOutput() ;

	public abstract int purgeOutput(List<ISFStatus> targets) ;

	public abstract int release() ;
	
	public abstract int release(List<ISFStatus> targets) ;

	/**
	 * restart takes a step flag, and restartStep and restartStepHold are separate methods, each
	 * with its own targets form.
	 */
	public abstract int restart(boolean step) ;

	public abstract int restart(boolean step, List<ISFStatus> targets) ;

	public abstract int restartStep() ;

	public abstract int restartStep(List<ISFStatus> targets) ;

	public abstract int restartStepHold() ;

	public abstract int restartStepHold(List<ISFStatus> targets) ;

	public abstract int spin() ;
	
	public abstract int spin(List<ISFStatus> targets) ;

	public abstract int start() ;
	
	/**
	 * The child-list getters below declare ISFException, but get() and the int actions declare no
	 * checked exception.
	 */
	public abstract int start(List<ISFStatus> targets) ;


	/**
	 * Retrieve the job's data sets
	 * @return List<ISFJobDataSet>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobDataSet> getJobDataSets() throws ISFException ;

	/**
	 * Retrieve job dependencies
	 * @return List<ISFJobDependency>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobDependency> getJobDependencies() throws ISFException ;

	/**
	 * Retrieve job device allocations
	 * @return List<ISFJobDevice>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobDevice> getJobDevice() throws ISFException ;

	/**
	 * Retrieve job DDNames
	 * @return List<ISFJobDDName>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobDDName> getJobDDName() throws ISFException ;

	/**
	 * Retrieve job memory allocations
	 * @return List<ISFJobMemory>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobMemory> getJobMemory() throws ISFException ;

	/**
	 * Retrieve job step statistics
	 * @return List<ISFJobStep>
	 * @throws ISFException 
	 */
	public abstract List<ISFJobStep> getJobSteps() throws ISFException ;

	/**
	 * retrieve the latest info from the Status Table
	 * @return the refreshed record
	 */
	public abstract ISFStatus get() ;
}
