package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The ISFHealthCheck interface contains the interface for Health Checker information from SDSF.
 * 
 */
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
@Version("%I%")
public interface ISFHealthCheck extends ISFBase {

    /**
     * @return the Health Check name
     */
    String getName();

    /**
     * @return The job name associated with the Health Check owner
     */
    String getOwner();

    /**
     * Activate the Health Check
     * 
     * @return int value from the execution of the call
     */
    int activate();

    /**
     * Conditional activate with supplied list
     * 
     * @param items
     *            items to activate
     * @return int value from the execution of the call
     */
    int activate(List<ISFHealthCheck> items);

    /**
     * Browse Health Check using runner context information
     * 
     * @return int value from the execution of the call
     */
    int browse();

    /**
     * Conditional browse of supplied Health Check list
     * 
     * @param items
     *            conditional list
     * @return int value from the execution of the call
     */
    int browse(List<ISFHealthCheck> items);


    /**
     * Conditional display with modifier on Health Check to indicate all systems. A value of false simply
     * districts the result set from a user that indicates all systems
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @return int value from the execution of the call
     */
    int display(boolean all);

    /**
     * Conditional display of Health Checks by supplied list
     * 
     * @param all
     *            state of the all indicator
     * @param items
     *            The conditional list
     * @return int value from the execution of the call
     */
    int display(boolean all, List<ISFHealthCheck> items);

    /**
     * Display diagnostics for the Health Check
     * 
     * @return int value from the execution of the call
     */
    int displayDiag();

    /**
     * Conditional display of Health Check diagnostics by supplied list
     * 
     * @param items
     *            the conditional list
     * @return int value from the execution of the call
     */
    int displayDiag(List<ISFHealthCheck> items);

    /**
     * Conditional display with modifier on Health Check to indicate all systems. A value of false simply
     * districts the result set from a user that indicates all systems
     * 
     * @param all
     *            Indicate whether override modifier should be applied (go system-wide)
     * @return int value from the execution of the call
     */
    int displayPolicies(boolean all);

    /**
     * Conditional display with modifier on Health Check to indicate all systems using the supplied list. A
     * value of false simply districts the result set from a user that indicates all systems
     * 
     * @param all
     *            state of the all indicator
     * @param items
     *            the conditional list
     * @return int value from the execution of the call
     */
    int displayPolicies(boolean all, List<ISFHealthCheck> items);

    /**
     * Display status of a Health Check
     * 
     * @return int value from the execution of the call
     */
    int displayStatus();

    /**
     * Conditional display of Health Check status by supplied list
     * 
     * @param items
     *            the conditional list
     * @return int value from the execution of the call
     */
    int displayStatus(List<ISFHealthCheck> items);

    /**
     * Issues a refresh on the Health Check object
     * 
     * @return int value from the execution of the call
     */
    int refresh();

    /**
     * Conditional refresh of Health Checks in supplied list
     * 
     * @param items
     *            the conditional list
     * @return int value from the execution of the call
     */
    int refresh(List<ISFHealthCheck> items);

    /**
     * Deactivate Health Check
     * 
     * @return int value from the execution of the call
     */
    int deactivate();

    /**
     * Conditional deactivation of a list of Health Check items
     * 
     * @param items
     *            the conditional list
     * @return int value from the execution of the call
     */
    int deactivate(List<ISFHealthCheck> items);

    /**
     * Issue DELETE command for Health Criteria change depending on parameters
     * 
     * @param all
     *            state of the all indicator
     * @return int value from the execution of the call
     */
    int delete(boolean all);

    /**
     * Issue DELETE command for Health Criteria change depending on parameters
     * 
     * @param all
     *            state of the all indicator
     * @param items
     *            the health checks to delete
     * @return int value from the execution of the call
     */
    int delete(boolean all, List<ISFHealthCheck> items);

    /**
     * Generate print information for Health Check entity
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int print(ISFPrintSysoutSettings settings);

    /**
     * Conditional Print Health Checks based on the supplied list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            included settings that will enable printing
     * @param items
     *            the health checks to print
     * @return int from the execution of the call
     */
    int print(boolean all, ISFPrintSysoutSettings settings, List<ISFHealthCheck> items);

    /**
     * Print output from dataset (or target) associated with the Health Check object
     * 
     * @param settings
     *            the dataset print settings
     * @return int value from the execution of the call
     */
    int printDataset(ISFPrintDatasetSettings settings);

    /**
     * Conditional Print Health Check datasets by conditional list
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            The dataset print settings
     * @param items
     *            the health checks to print
     * @return int value from the execution of the call
     */
    int printDataset(boolean all, ISFPrintDatasetSettings settings, List<ISFHealthCheck> items);

    /**
     * Print output from HFS File associated with the ISFHealthCheck object
     * 
     * @param settings
     *            settings to enable printing behavior
     * @return int value from the execution of the call
     */
    int printFile(ISFPrintFileSettings settings);

    /**
     * Conditional Print Health Check file associated with this health check
     * 
     * @param all
     *            state of the all indicator
     * @param settings
     *            File print settings for this operation
     * @param items
     *            the health checks to print
     * @return int value from the execution of the call
     */
    int printFile(boolean all, ISFPrintFileSettings settings, List<ISFHealthCheck> items);

    /**
     * Run the Health Check object
     * 
     * @return int value from the execution of the call
     */
    int run();

    /**
     * Run a conditional list of Health Checks
     * 
     * @param items
     *            The conditional list
     * @return int value from the execution of the call
     */
    int run(List<ISFHealthCheck> items);

    /**
     * Remove categories defined for the Health Check
     * 
     * @return int value from the execution of the call
     */
    int removeCategories();

    /**
     * Conditional category removal from each of the supplied Health Checks
     * 
     * @param items
     *            the health checks to refer to
     * @return int value from the execution of the call
     */
    int removeCategories(List<ISFHealthCheck> items);

    /**
     * Retrieves the Health Check History from the selected or conditional Health Check entries
     * 
     * @return The health checker archive list
     * @throws ISFException
     *             on retrieval failure
     */
    List<ISFHealthCheckArchive> getHealthCheckHistory() throws ISFException;

    /**
     * Produces a requested ISFHealthCheck object from this Health Check list
     * 
     * @return ISFHealthCheck
     */
    ISFHealthCheck get();

    /**
     * @return a short string representation for this object
     */
    @Override
    String toString();

    /**
     * @return a verbose string representation for this object
     */
    @Override
    String toVerboseString();

}
