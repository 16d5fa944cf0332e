package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Definition of z/OS jobs devices.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobDevice extends ISFBase {

    /**
     * @return job device name
     */
    String getName();

    /**
     * @return job device type
     */
    String getType();

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Devices
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayAll(boolean isVerbose);

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Devices
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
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
    int displayAll(boolean isVerbose, List<ISFJobDevice> acks);

    /**
     * Shows the byte information for the print services in JES.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayByteInfo(boolean isVerbose);

    /**
     * Shows the byte information for the print services in JES.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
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
    int displayByteInfo(boolean isVerbose, List<ISFJobDevice> acks);

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Devices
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
    int displayCouplingFacility();

    /**
     * Display detailed information about the JES Checkpoint data set, this
     * action will display all the Job Devices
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
    int displayCouplingFacility(List<ISFJobDevice> acks);

    /**
     * Shows the current connection status and the active transmission
     * statistics for every node connection which is currently active. NJE is
     * transferring jobs, messages, and commands. Under the status column,
     * ACTIVE indicates that the connectivity is intact. The specified node name
     * is the selected node so you can type the command to change the settings
     * for this node. Connection information, for example, a connection type of
     * SNA indicates that the destination DLOGMOD, LUXLATE, or LINENAME
     * information is appropriate for this node.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayConnection(boolean isVerbose);

    /**
     * Shows the current connection status and the active transmission
     * statistics for every node connection which is currently active. NJE is
     * transferring jobs, messages, and commands. Under the status column,
     * ACTIVE indicates that the connectivity is intact. The specified node name
     * is the selected node so you can type the command to change the settings
     * for this node. Connection information, for example, a connection type of
     * SNA indicates that the destination DLOGMOD, LUXLATE, or LINENAME
     * information is appropriate for this node.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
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
    int displayConnection(boolean isVerbose, List<ISFJobDevice> acks);

    /**
     * Shows the submit policy table. The table contains the lowest and highest
     * job classes that has been defined within the JES systems.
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
    int displayPolicy();

    /**
     * Shows the submit policy table. The table contains the lowest and highest
     * job classes that has been defined within the JES systems.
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
    int displayPolicy(List<ISFJobDevice> acks);

    /**
     * Shows all network routing information for all JES nodes.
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
    int displayRoute();

    /**
     * Shows all network routing information for all JES nodes.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayRoute(boolean isVerbose);

    /**
     * Shows all network routing information for all JES nodes.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @param isOutput
     *            if true, the router number included in the display output will
     *            specify an output device.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayRoute(boolean isVerbose, boolean isOutput);

    /**
     * Shows all network routing information for all JES nodes.
     * 
     * @param isVerbose
     *            If true, attributes will be displayed in verbose / extended
     *            format.
     * @param isOutput
     *            if true, the router number included in the display output will
     *            specify an output device.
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
    int displayRoute(boolean isVerbose, boolean isOutput, List<ISFJobDevice> acks);

    /**
     * Shows the coupling facility information in the JES checkpoint structure.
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
    int displayCFStructure();

    /**
     * Shows the coupling facility information in the JES checkpoint structure.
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
    int displayCFStructure(List<ISFJobDevice> acks);

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFJobDevice get();

}
