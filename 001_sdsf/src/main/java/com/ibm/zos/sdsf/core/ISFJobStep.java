package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * Definition of z/OS job step within JES (job entry subsystem).
 * <p>
 * Using the public interface methods provided for this object can invoke a
 * single specific instance of a z/OS Job step.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS "
        + "Copyright IBM Corp. 2010, 2019. "
        + "Copyright Rocket Software, Inc. 2015, 2019. "
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
        + "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public interface ISFJobStep extends ISFBase {

    /**
     * Gets the Step name.
     * 
     * @return the stepName
     */
    String getStepName();

    /**
     * Gets the ProcStep name.
     * 
     * @return the procStepName
     */
    String getProcStepName();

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
     * This action will browse the JCL.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseJCL();

    /**
     * This action will browse allocate the job step.
     * 
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseAllocate();

    /**
     * This action will browse allocate the job step.
     * 
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int browseAllocate(List<ISFJobStep> acks);

    /**
     * This action will print the job step.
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
     * This action will print the job step.
     * 
     * @param isPrintRemote
     *            if true, the print operation will be performed from the CLIENT
     *            side.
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
            List<ISFJobStep> acks);

    /**
     * This action will print the job step.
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
     * This action will print the job step.
     * 
     * @param isPrintRemote
     *            if true, the print operation will be performed from the CLIENT
     *            side.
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
            ISFPrintDatasetSettings printSysout, List<ISFJobStep> acks);

    /**
     * This action will print the job step.
     * 
     * @param printSysout
     *            Specifies the system print file options.
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printFile(ISFPrintFileSettings printSysout);

    /**
     * This action will print the job step.
     * 
     * @param isPrintRemote
     *            if true, the print operation will be performed from the CLIENT
     *            side.
     * @param printSysout
     *            Specifies the system print file options.
     * @param acks
     *            list of message acknowledgements to be sent to JES (used as
     *            command substitution variables)
     * @return 0 if the request was successful, -1 in case of failure.
     * @throws ISFException
     *             In case of error an ISFException is thrown containing
     *             additional information.
     */
    int printFile(boolean isPrintRemote, ISFPrintFileSettings printSysout,
            List<ISFJobStep> acks);

    /**
     * Returns this instance.
     * 
     * @return this instance or a copy object upon successful update of the
     *         resource through invocation of an action.
     */
    ISFJobStep get();

}
