package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Definition of z/OS jobs Job entry Subsystems.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobEntrySubsystem extends ISFBase {

    /**
     * @return Job entry subsystem name
     */
    String getName();

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Types
     * 
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int display();

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Types
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int display(List<ISFJobEntrySubsystem> acks);

    /**
     * Get the List of JES CheckPoint
     * 
     * @return the list of JES checkpoints
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    List<ISFJESCheckpoint> getJESCheckpoint() throws ISFException;

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFJobEntrySubsystem get();

    /**
     * Overrides toString().
     * 
     * @see java.lang.Object#toString()
     * @return a string representation of this instance.
     */
    @Override
    String toString();

    /**
     * Returns a verbose string representation of this object.
     * 
     * @return verbose string representation of this object
     */
    @Override
    String toVerboseString();

}
