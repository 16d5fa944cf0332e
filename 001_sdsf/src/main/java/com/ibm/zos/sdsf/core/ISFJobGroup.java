package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Definition of z/OS Job Group within JES (job entry subsystem).
 * <p>
 * In contrast to the {@link ISFJob}s and {@link ISFLine}s which provides
 * detailed information about the associated resources, this class holds only
 * very generic information regarding the group of jobs provided as part of a
 * JCL member.
 * 
 * @see ISFLine
 * @see ISFJob
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobGroup extends ISFBase {

    /**
     * Returns the job group name
     * 
     * @return The name of the job group
     */
    String getJobGroupName();

    /**
     * Returns the job group ID
     * 
     * @return The id of the job group
     */
    String getJobGroupID();

    /**
     * This action will browse the job associated resource.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browse();

    /**
     * This action will browse the job associated resource.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseJCL();

    /**
     * This action browse allocate the job.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseAllocate();

    /**
     * This action will browse allocate the job.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseAllocate(List<ISFJobGroup> acks);

    /**
     * This action cancels the job associated resource.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int cancel();

    /**
     * This action will cancel the job associated resource.
     * 
     * @param isPurge
     *            if true, job is cancelled and purged
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int cancel(boolean isPurge);

    /**
     * This action will cancel the job associated resource.
     * 
     * @param isPurge
     *            if true, job is cancelled and purged
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int cancel(boolean isPurge, List<ISFJobGroup> acks);

    /**
     * This action will display the job associated resource with the specified
     * column.
     * 
     * @param isExtended
     *            if true, all columns will be displayed.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int display(boolean isExtended);

    /**
     * This action will display the job associated resource with the specified
     * column.
     * 
     * @param isExtended
     *            if true, all columns will be displayed.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int display(boolean isExtended, List<ISFJobGroup> acks);

    /**
     * This action will display the job running in error.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayInError();

    /**
     * This action will display the job running in error.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayInError(List<ISFJobGroup> acks);

    /**
     * This action will display all the jobs without the job group information.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobs();

    /**
     * This action will displays all the jobs without the job group information.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobs(List<ISFJobGroup> acks);

    /**
     * This action will display the JobGroup network
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobGroupNetwork();

    /**
     * This action will display the JobGroup network
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobGroupNetwork(List<ISFJobGroup> acks);

    /**
     * This action will display the dependencies of the JobGroup with the
     * specified column.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobGroupDependencies();

    /**
     * This action will display the dependencies of the JobGroup with the
     * specified column.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayJobGroupDependencies(List<ISFJobGroup> acks);

    /**
     * This action will hold the job.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int hold();

    /**
     * This action will hold the job.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int hold(List<ISFJobGroup> acks);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int print(ISFPrintSysoutSettings printSysout);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int print(boolean isPrintRemote, ISFPrintSysoutSettings printSysout,
            List<ISFJobGroup> acks);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printDataset(ISFPrintDatasetSettings printSysout);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printDataset(boolean isPrintRemote,
            ISFPrintDatasetSettings printSysout, List<ISFJobGroup> acks);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printFile(ISFPrintFileSettings printSysout);

    /**
     * This action will print the job.
     * 
     * @param printSysout
     *            Specifies the system print options.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printFile(boolean isPrintRemote, ISFPrintFileSettings printSysout,
            List<ISFJobGroup> acks);

    /**
     * This action will purge the job associated resource.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int purge();

    /**
     * This action will purge the job associated resource.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int purge(List<ISFJobGroup> acks);

    /**
     * This action will release the job associated resource.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int release();

    /**
     * This action will release the job associated resource.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int release(List<ISFJobGroup> acks);

    /**
     * Return the List of JobDataSet.
     * 
     * @return List of JobDataSet
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    List<ISFJobDataSet> getJobDataSets() throws ISFException;

    /**
     * Return the List of JobDependency.
     * 
     * @return List of JobDependency
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    List<ISFJobDependency> getJobDependencies() throws ISFException;

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFJobGroup get();

}
