package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFHeldOutput interface contains the interface for held printout information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFHeldOutput extends ISFBase {

    /**
     * @return the Job Name
     */
    String getJName();

    /**
     * @return the Job ID
     */
    String getJobID();

    /**
     * Browse JOB Held Output on entire JOB data set
     * 
     * @return int value from the execution of the call
     */
    int browse();

    /**
     * Browse Job Held Output JCL associated with JOB level held output
     * 
     * @return int value from the execution of the call
     */
    int browseJCL();

    /**
     * Browse Job Held Output Allocation information report
     * 
     * @return int value from the execution of the call
     */
    int browseAllocate();

    /**
     * Conditional browse for each allocate held output in the list
     * 
     * @param items
     *            The ISFHeldOutput list to display Allocate information
     * @return int value from the execution of the call
     */
    int browseAllocate(List<ISFHeldOutput> items);

    /**
     * Issue cancel against the held output elements
     * 
     * @return int value from the execution of the call
     */
    int cancel();

    /**
     * Conditional cancel of held output objects in the list
     * 
     * @param items
     *            The list of items to cancel
     * @return int value from the execution of the call
     */
    int cancel(List<ISFHeldOutput> items);

    /**
     * Retrieve the Job DataSet information associated with the current Held Printout
     * 
     * @return List of ISFJobDataSet objects
     * @throws ISFException
     *             if held printout information cannot be retrieved
     */
    List<ISFJobDataSet> getJobDataSets() throws ISFException;

    /**
     * Retrieve the Job Step information associated with the current Held Printout
     * 
     * @return List of ISFJobStep objects
     * @throws ISFException
     *             if held printout information cannot be retrieved
     */
    List<ISFJobStep> getJobSteps() throws ISFException;

    /**
     * Issue hold for the held output elements
     * 
     * @return int value from the execution of the call
     */
    int hold();

    /**
     * Issue hold for the held output elements in list
     * 
     * @param items
     *            The objects to process in the execute command
     * @return int from the execution of the call
     */
    int hold(List<ISFHeldOutput> items);

    /**
     * Conditional list for current Held Output object or all held output depending on the value of the all
     * parameter
     * 
     * @param all
     *            See above
     * @return int from the execution of the call
     */
    int list(boolean all);

    /**
     * Conditional list for current Held Output object or all held output depending on the value of the all
     * parameter
     * 
     * @param all
     *            See above
     * @param items
     *            The objects to list
     * @return int from the execution of the call
     */
    int list(boolean all, List<ISFHeldOutput> items);

    /**
     * Issue output release for the held output elements. An expanded scope of the command can be indicated.
     * 
     * @param all
     *            Indicates whether a job or a held output entry is applicable
     * @return int value from the execution of the call
     */
    int outputRelease(boolean all);

    /**
     * Issue output release for the held output elements in list
     * 
     * @param all
     *            Indicates whether a job or a held output entry is applicable
     * @param items
     *            The objects to process in the execute command
     * @return int from the execution of the call
     */
    int outputRelease(boolean all, List<ISFHeldOutput> items);

    /**
     * Print the held output entity using the supplied sysout settings
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int print(ISFPrintSysoutSettings settings);

    /**
     * Print Held Output for supplied list
     * 
     * @param all
     *            Indicated whether user applied the all flag
     * @param settings
     *            The settings for the entity to be printed
     * @param items
     *            List of items to print
     * @return int from the execution of the call
     */
    int print(boolean all, ISFPrintSysoutSettings settings, List<ISFHeldOutput> items);

    /**
     * Print the data set associated with the held output object
     * 
     * @param settings
     *            the dataset print settings
     * @return int value from the execution of the call
     */
    int printDataset(ISFPrintDatasetSettings settings);

    /**
     * Conditional Print Held Output datasets by conditional list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            the dataset print settings
     * @param items
     *            The conditional list to print
     * @return int from the execution of the call
     */
    int printDataset(boolean all, ISFPrintDatasetSettings settings, List<ISFHeldOutput> items);

    /**
     * Print output from HFS File associated with the ISFHeldOutput object
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int printFile(ISFPrintFileSettings settings);

    /**
     * Conditional Print Held Output file associated with this Held Output
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            File print settings for this operation
     * @param items
     *            The conditional list to print
     * @return int from the execution of the call
     */
    int printFile(boolean all, ISFPrintFileSettings settings, List<ISFHeldOutput> items);

    /**
     * Issue purge against held output elements
     * 
     * @return int value from the execution of the call
     */
    int purge();

    /**
     * Conditionally issue purge Held Output in supplied list
     * 
     * @param items
     *            The list to conditionally purge
     * @return int from the execution of the call
     */
    int purge(List<ISFHeldOutput> items);

    /**
     * Issue release command against currently indicated Held Output object
     * 
     * @return int value from the execution of the call
     */
    int release();

    /**
     * Conditionally release Held Output items in the list
     * 
     * @param items
     *            The list of items to apply the command to
     * @return int from the execution of the call
     */
    int release(List<ISFHeldOutput> items);

    /**
     * Produces a requested ISFHeldOutput object from this ISFHeldOutputList
     * 
     * @return ISFHeldOutput
     */
    ISFHeldOutput get();

}
