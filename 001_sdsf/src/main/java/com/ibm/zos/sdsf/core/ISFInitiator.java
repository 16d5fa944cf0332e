package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFInitiator interface contains the interface for initiator information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFInitiator extends ISFBase {

    /**
     * Produces the Initiator name for the current SDSF Initiator entry
     * 
     * @return String containing the Initiator name
     */
    String getIntName();

    /**
     * @return the Status
     */
    String getStatus();

    /**
     * Conditional display with modifier on initiator to indicate all systems. A value of false simply
     * districts the result set from a user that indicates all systems
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @return int from the execution of the call
     */
    int display(boolean all);

    /**
     * Conditional display of the list with modifier to indicate all systems. A value of false simply districts
     * the result set from a user that indicates all systems
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @param list
     *            The list to display
     * @return int from the execution of the call
     */
    int display(boolean all, List<ISFInitiator> list);

    /**
     * Issue halt command on the initiator
     * 
     * @return int from the execution of the call
     */
    int halt();

    /**
     * Issue halt command on the supplied list
     * 
     * @param list
     *            The impacted items for this operation
     * @return int from the execution of the call
     */
    int halt(List<ISFInitiator> list);

    /**
     * Issue start command on the initiator
     * 
     * @return int from the execution of the call
     */
    int start();

    /**
     * Issue start command on the supplied list
     * 
     * @param list
     *            The impacted items for this operation
     * @return int from the execution of the call
     */
    int start(List<ISFInitiator> list);

    /**
     * Issue stop command on the initiator
     * 
     * @return int from the execution of the call
     */
    int stop();

    /**
     * Issue stop command on the supplied list
     * 
     * @param list
     *            The impacted items for this operation
     * @return int from the execution of the call
     */
    int stop(List<ISFInitiator> list);

    /**
     * Retrieve the Job Device information associated with the current Initiator
     * 
     * @return List of ISFJobDevice information
     * @throws ISFException
     *             on retrieval failure
     */
    List<ISFJobDevice> getJobDevice() throws ISFException;

    /**
     * Retrieve a List of Job DD Name elements associated with the ISFInitiator object
     * 
     * @return List of DD names associated with the current Initiator
     * @throws ISFException
     *             on retrieval failure
     */
    List<ISFJobDDName> getJobDDName() throws ISFException;

    /**
     * Retrieve a List of Job Memory elements associated with the ISFInitiator object
     * 
     * @return List of Memory objects associated with the current Initiator
     * @throws ISFException
     *             on retrieval failure
     */
    List<ISFJobMemory> getJobMemory() throws ISFException;

    /**
     * Produces a requested ISFInitiator object from this ISFInitiator List
     * 
     * @return ISFInitiator object
     */
    ISFInitiator get();

}
