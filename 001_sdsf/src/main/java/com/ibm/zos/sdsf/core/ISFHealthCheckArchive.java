package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFHealthCheckArchive interface contains the interface for Health Checker history information from
 * SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFHealthCheckArchive extends ISFBase {

    /**
     * @return the Health Check count
     */
    String getCount();

    /**
     * Browse Health Check History item using runner context information
     * 
     * @return int value from the execution of the call
     */
    int browse();

    /**
     * Conditional browse of supplied Health Check History list
     * 
     * @param items
     *            conditional list
     * @return int value from the execution of the call
     */
    int browse(List<ISFHealthCheckArchive> items);

    /**
     * Generate print information for Health Check History entity
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int print(ISFPrintSysoutSettings settings);

    /**
     * Conditional Print Health Check History based on the supplied list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            included settings that will enable printing
     * @param items
     *            the health check history entries to print
     * @return int from the execution of the call
     */
    int print(boolean all, ISFPrintSysoutSettings settings, List<ISFHealthCheckArchive> items);

    /**
     * Print output from dataset (or target) associated with the Health Check History object
     * 
     * @param settings
     *            the dataset print settings
     * @return int value from the execution of the call
     */
    int printDataset(ISFPrintDatasetSettings settings);

    /**
     * Conditional Print Health Check History datasets by conditional list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            The dataset print settings
     * @param items
     *            the health check history entries to print
     * @return int value from the execution of the call
     */
    int printDataset(boolean all, ISFPrintDatasetSettings settings, List<ISFHealthCheckArchive> items);

    /**
     * Print output from HFS File associated with the Health Check History object
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int printFile(ISFPrintFileSettings settings);

    /**
     * Conditional Print Health Check History file for the supplied list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            File print settings for this operation
     * @param items
     *            the health check history entries to print
     * @return int value from the execution of the call
     */
    int printFile(boolean all, ISFPrintFileSettings settings, List<ISFHealthCheckArchive> items);

    /**
     * Produces a requested ISFHealthCheckArchive object from this Health Check History list
     * 
     * @return ISFHealthCheckArchive
     */
    ISFHealthCheckArchive get();

}
