package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Definition of z/OS Job devices within JES (job entry subsystem).
 * <p>
 * Using the public interface methods provided for this object can invoke a
 * single specific instance of a z/OS Job device such as a printer or
 * punch-device.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFLine extends ISFBase {

    /**
     * @return job device name
     */
    String getDevName();

    /**
     * @return job device status
     */
    String getStatus();

    /**
     * @return job device unit address
     */
    String getUnit();

    /**
     * Cancels the status of a job, PUN, or LINE.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int cancel();

    /**
     * Cancels the status of a job, PUN, or LINE.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables).
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int cancel(List<ISFLine> acks);

    /**
     * Displays the status of this device.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int display();

    /**
     * Displays the status of this device.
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
    int display(boolean isVerbose);

    /**
     * Displays the status of this device.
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
    int display(List<ISFLine> acks);

    /**
     * Displays the status of this device.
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
    int display(boolean isVerbose, List<ISFLine> acks);

    /**
     * Displays the error status of this device.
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
    int displayErrors();

    /**
     * Displays the error status of this device.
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
    int displayErrors(List<ISFLine> acks);

    /**
     * Returns the current status of this device.
     * 
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         <code>PossibleActions</code> property of this object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int displayStatus();

    /**
     * Returns the current status of this device.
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
    int displayStatus(List<ISFLine> acks);

    /**
     * Specifies a system failure condition for the device being displayed. If
     * the active device is a printer, the printer's operator must respond to
     * the failing device by pressing the PA1 key.
     * 
     * @param isRepeat
     *            if true, the system and all nodes will reply to the failing
     *            device by pressing the PA1 key.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int fail(boolean isRepeat);

    /**
     * Specifies a system failure condition for the device being displayed. If
     * the active device is a printer, the printer's operator must respond to
     * the failing device by pressing the PA1 key.
     * 
     * @param isRepeat
     *            if true, the system and all nodes will reply to the failing
     *            device by pressing the PA1 key.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables).
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int fail(boolean isRepeat, List<ISFLine> acks);

    /**
     * Interrupts the processing of this device. This command is only useful
     * when defined printer LINES are being used to print SYSOUT data sets.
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
    int interrupt();

    /**
     * Interrupts the processing of this device. This command is only useful
     * when defined printer LINES are being used to print SYSOUT data sets.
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
    int interrupt(List<ISFLine> acks);

    /**
     * Stops the device after the current job finishes printing. When used with
     * the vary command, you can stop a device permanently.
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
    int quiesce();

    /**
     * Stops the device after the current job finishes printing. When used with
     * the vary command, you can stop a device permanently.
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
    int quiesce(List<ISFLine> acks);

    /**
     * Directs the device to start printing data at the beginning of the next
     * part of the next data set that starts with an END CNTL= JCL statement.
     * You can use the restart command when serious errors occur or when paper
     * jams or ink smudges the forms.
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
    int restart();

    /**
     * Directs the device to start printing data at the beginning of the next
     * part of the next data set that starts with an END CNTL= JCL statement.
     * You can use the restart command when serious errors occur or when paper
     * jams or ink smudges the forms.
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
    int restart(List<ISFLine> acks);

    /**
     * Directs the device to resume printing when data has been displayed due to
     * a low threshold or after a HOLD or QUIESCE command.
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
    int start();

    /**
     * Directs the device to resume printing when data has been displayed due to
     * a low threshold or after a HOLD or QUIESCE command.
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
    int start(List<ISFLine> acks);

    /**
     * Starts JES networking on all nodes that have the networking function
     * available and are connected to this node.
     * 
     * @param isRepeat
     *            if true, JES networking is started on all nodes.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int startLine(boolean isRepeat);

    /**
     * Starts JES networking on all nodes that have the networking function
     * available and are connected to this node.
     * 
     * @param isRepeat
     *            if true, JES networking is started on all nodes.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables).
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int startLine(boolean isRepeat, List<ISFLine> acks);

    /**
     * Stops the device, backspaces to a data set boundary, and then starts the
     * device. For network printers, printing restarts at the beginning of the
     * data set from which activity was suspended. Use this command to start a
     * device.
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
    int startNetworking();

    /**
     * Stops the device, backspaces to a data set boundary, and then starts the
     * device. For network printers, printing restarts at the beginning of the
     * data set from which activity was suspended. Use this command to start a
     * device.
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
    int startNetworking(List<ISFLine> acks);

    /**
     * Starts JES networking receiving on the nodes that have this function
     * available and are connected to this node.
     * 
     * @param isRepeat
     *            if true, JES networking is started on all nodes.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int startReceive(boolean isRepeat);

    /**
     * Starts JES networking receiving on the nodes that have this function
     * available and are connected to this node.
     * 
     * @param isRepeat
     *            if true, JES networking is started on all nodes.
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
    int startReceive(boolean isRepeat, List<ISFLine> acks);

    /**
     * Restarts a previously stopped remote job-entry (RJP) workstation. The RJP
     * workstation is held at the current position when the stop command is
     * issued. When the start command is entered, processing resumes at the
     * current position.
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
    int startRJP();

    /**
     * Restarts a previously stopped remote job-entry (RJP) workstation. The RJP
     * workstation is held at the current position when the stop command is
     * issued. When the start command is entered, processing resumes at the
     * current position.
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
    int startRJP(List<ISFLine> acks);

    /**
     * Directs the device to stop processing. You can use the stop command to
     * stop a device when serious errors or paper jams or ink smudges the forms.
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
    int stop();

    /**
     * Directs the device to stop processing. You can use the stop command to
     * stop a device when serious errors or paper jams or ink smudges the forms.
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
    int stop(List<ISFLine> acks);

    /**
     * Stops a device from printing. If the device is a writer or a generic
     * device such as a hardcopy log, all printing activities stop. You can also
     * use the vary command to restart printing, change device authorization,
     * change device sharing, and cause JES to warm start.
     * 
     * @param isRepeat
     *            if true, the command will be carried out by all nodes
     *            connected to this node that have JES networking available.
     *            Note: If this operand is not specified, the command is not
     *            sent to other nodes.
     * @return 0 if the request was successful, -1 in case of failure. Note: if
     *         the resource on which an action is invoked was previously
     *         retrieved using the same group of columns desired upon display,
     *         the data is available and will be returned through the
     *         ISFRequestSetting object.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int vary(boolean isRepeat);

    /**
     * Stops a device from printing. If the device is a writer or a generic
     * device such as a hardcopy log, all printing activities stop. You can also
     * use the vary command to restart printing, change device authorization,
     * change device sharing, and cause JES to warm start.
     * 
     * @param isRepeat
     *            if true, the command will be carried out by all nodes
     *            connected to this node that have JES networking available.
     *            Note: If this operand is not specified, the command is not
     *            sent to other nodes.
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
    int vary(boolean isRepeat, List<ISFLine> acks);

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFLine get();

}
