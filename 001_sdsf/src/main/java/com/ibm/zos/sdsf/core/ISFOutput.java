/*
 * Declares the operations on one output entry: job name and job ID getters, browse and print
 * actions, int-returning hold, release, cancel, purge and list actions, and getters for related
 * job data sets and steps. Most actions pair with an overload taking a list of ISFOutput targets,
 * and get() returns an ISFOutput.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public interface ISFOutput extends ISFBase {
    String getJName();

    String getJobID();

    /**
     * browse and browseJCL have no targets overload, unlike browseAllocate below.
     */
    int browse();

    int browseJCL();

    int browseAllocate();

    int browseAllocate(List<ISFOutput> targets);

    int cancel();

    int cancel(List<ISFOutput> targets);

    /**
     * These two getters declare ISFException, unlike the int-returning actions.
     */
    List<ISFJobDataSet> getJobDataSets() throws ISFException;

    List<ISFJobStep> getJobSteps() throws ISFException;

    int hold();

    int hold(List<ISFOutput> targets);

    int list(boolean showDetail);

    int list(boolean showDetail, List<ISFOutput> targets);

    /**
     * Each print variant takes its own settings type, and its targets overload also takes a
     * showDetail flag first.
     */
    int print(ISFPrintSysoutSettings printSettings);

    int print(boolean showDetail, ISFPrintSysoutSettings printSettings,
            List<ISFOutput> targets);

    int printDataset(ISFPrintDatasetSettings printSettings);

    int printDataset(boolean showDetail, ISFPrintDatasetSettings printSettings,
            List<ISFOutput> targets);

    int printFile(ISFPrintFileSettings printSettings);

    int printFile(boolean showDetail, ISFPrintFileSettings printSettings,
            List<ISFOutput> targets);

    int purge();

    int purge(List<ISFOutput> targets);

    int release();

    int release(List<ISFOutput> targets);

    ISFOutput get();
}
