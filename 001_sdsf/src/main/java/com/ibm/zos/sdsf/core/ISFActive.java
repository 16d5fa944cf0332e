package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * SDSF Active object interface
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public interface ISFActive extends ISFBase
{
    /**
     * @return job name
     * @see ISFActive
     */
    String getJName();

    /**
     * @return job id
     * @see ISFActive
     */
    String getJobID();

    /**
     * Browse
     * @return zero 0 if all went fine
     */
    int browse();

    /**
     * Issues the browse action command on the
     * JCL Row obtained from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int browseJCL();

    /**
     * Issues the 1 action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int browseAllocate();

    /**
     * Issues the 1 action command on a list of Active Rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int browseAllocate(List<ISFActive> rows);

    /**
     * Issues the c action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int cancel();

    /**
     * Issues a Z^ action command based on the <code>a</code> option.
     * @param autoPurgeOn will issue a Z^A instead if true
     * @return zero 0 if all went fine
     */
    int cancel(boolean autoPurgeOn);

    /**
     * Issues a Z^ action command based on the <code>a</code> option
     * and the <code>p</code> option.
     * @param autoPurgeOn will issue a Z^A instead if true
     * @param forcePurgeOn will issue a Z^AP or Z^P instead if true
     * @return zero 0 if all went fine
     */
    int cancel(boolean autoPurgeOn, boolean forcePurgeOn);

    /**
     * Issues a Z^ action command based on the <code>a</code> option
     * and the <code>p</code> option.  Affected rows will use
     * this attribute.
     * @param autoPurgeOn will issue a Z^A instead if true
     * @param forcePurgeOn will issue a Z^AP or Z^P instead if true
     * @param attributeRows to process
     * @return zero 0 if all went fine
     */
    int cancel(boolean autoPurgeOn, boolean forcePurgeOn, final List<ISFActive> attributeRows);

    /**
     * Issues the Z action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int cancelPrint();

    /**
     * Issues the Z action command on a list of rows.
     * @param rows to cancel print
     * @return zero 0 if all went fine
     */
    int cancelPrint(final List<ISFActive> rows);

    /**
     * Issues the Z% action command based on the <code>a</code> option
     * @param autoPurgeOn will issue a Z%A instead if true
     * @return zero 0 if all went fine
     */
    int cancelPrint(boolean autoPurgeOn);

    /**
     * Issues the Z% action command based on the <code>a</code> option
     * @param autoPurgeOn will issue a Z%A instead if true
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int cancelPrint(boolean autoPurgeOn, List<ISFActive> rows);

    /**
     * Issues the d action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param scrolled the displayed data
     * @return zero 0 if all went fine
     */
    int display(boolean scrolled);

    /**
     * Issues the d action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param scrolled the displayed data
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int display(boolean scrolled, List<ISFActive> rows);

    /**
     * Issues the 2 action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int displayDDNames();

    /**
     * Issues the 2 action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int displayDDNames(List<ISFActive> rows);

    /**
     * Issues the r action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int displayEstimates();

    /**
     * Issues the r action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int displayEstimates(List<ISFActive> rows);

    /**
     * Issues the s action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int displayExtended();

    /**
     * Issues the s action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int displayExtended(List<ISFActive> rows);

    /**
     * Issues the spool hold display action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int displaySpoolHold();

    /**
     * Issues the spool hold display action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int displaySpoolHold(List<ISFActive> rows);

    /**
     * Issues the spool partition display action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int displaySpoolPartition();

    /**
     * Issues the spool partition display action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int displaySpoolPartition(List<ISFActive> rows);

    /**
     * Issues the h action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int hold();

    /**
     * Issues the h action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int hold(List<ISFActive> rows);

    /**
     * Issues the / action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param outputFiles option
     * @return zero 0 if all went fine
     */
    int list(boolean outputFiles);

    /**
     * Issues the / action command on a list of rows.
     * @param outputFiles option
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int list(boolean outputFiles, List<ISFActive> rows);

    /**
     * Issues the q action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int listBDT();

    /**
     * Issues the q action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int listBDT(List<ISFActive> rows);

    /**
     * Issues the p action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int listHold();

    /**
     * Issues the p action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int listHold(List<ISFActive> rows);

    /**
     * Issues the q action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @return zero 0 if all went fine
     */
    int listTCP();

    /**
     * Issues the q action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int listTCP(List<ISFActive> rows);

    /**
     * Issues the $ action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param settings for printing
     * @return zero 0 if all went fine
     */
    int print(ISFPrintSysoutSettings settings);

    /**
     * Issues the $ action command with a P prefix on a list of rows.
     * @param prefixP for whether to print jobs with T isfprefix instead
     * @param settings for printing
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int print(boolean prefixP, ISFPrintSysoutSettings settings, List<ISFActive> rows);

    /**
     * Issues the $$ action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param settings for printing
     * @return zero 0 if all went fine
     */
    int printDataset(ISFPrintDatasetSettings settings);

    /**
     * Issues the $$ action command with a P prefix on a list of rows.
     * @param prefixP for whether to print jobs with P isfprefix
     * @param settings for printing
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int printDataset(boolean prefixP, ISFPrintDatasetSettings settings, List<ISFActive> rows);

    /**
     * Issues the ? action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param settings for printing
     * @return zero 0 if all went fine
     */
    int printFile(ISFPrintFileSettings settings);

    /**
     * Issues the ? action command with a P prefix on a list of rows.
     * @param prefixP for whether to print jobs with T isfprefix instead
     * @param settings for printing
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int printFile(boolean prefixP, ISFPrintFileSettings settings, List<ISFActive> rows);

    /**
     * Issues the cc action command on the Active Row obtained
     * from {@link ISFBase#getData(ISFRunner) getData}.
     * @param automaticallyPurge if true use 'P' character instead
     * @return zero 0 if all went fine
     */
    int purge(boolean automaticallyPurge);

    /**
     * Issues the cc action command on a list of rows.
     * @param automaticallyPurge if true use 'P' character instead
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int purge(boolean automaticallyPurge, List<ISFActive> rows);

    /**
     * Issues the qq action command.
     * @return zero 0 if all went fine
     */
    int quiesce();

    /**
     * Issues the qq action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int quiesce(List<ISFActive> rows);

    /**
     * Issues the r action command.
     * @return zero 0 if all went fine
     */
    int release();

    /**
     * Issues the r action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int release(List<ISFActive> rows);

    /**
     * Issues the a action command.
     * @param automatic indicates to use Ra
     * @return zero 0 if all went fine
     */
    int restart(boolean automatic);

    /**
     * Issues the a action command on a list of rows.
     * @param automatic indicates to use Ra
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int restart(boolean automatic, List<ISFActive> rows);

    /**
     * Issues the r action command. <p/>
     * <b>Note:</b> Step Rr actions define multiple
     * criteria, such as a start and end range to restart,
     * and as such are not supported at this time.
     * @return zero 0 if all went fine
     */
    int restartStep();

    /**
     * Issues the r action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int restartStep(List<ISFActive> rows);

    /**
     * Issues the r action command. <p/>
     * <b>Note:</b> Step Rr actions define multiple
     * criteria, such as a start and end range to restart,
     * and as such are not supported at this time.
     * @return zero 0 if all went fine
     */
    int restartStepHold();

    /**
     * Issues the r action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int restartStepHold(List<ISFActive> rows);

    /**
     * Issues the s action command.
     * @return zero 0 if all went fine
     */
    int resume();

    /**
     * Issues the s action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int resume(List<ISFActive> rows);

    /**
     * Issues the z action command.
     * @return zero 0 if all went fine
     */
    int spin();

    /**
     * Issues the z action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int spin(List<ISFActive> rows);

    /**
     * Issues the $$ action command.
     * @param dump if job dump is to be taken
     * @return zero 0 if all went fine
     */
    int sysCancel(boolean dump);

    /**
     * Issues the $$ action command on a list of rows.
     * @param dump if job dump is to be taken
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int sysCancel(boolean dump, List<ISFActive> rows);

    /**
     * Issues the $$ fz action command.
     * @return zero 0 if all went fine
     */
    int sysForce();

    /**
     * Issues the $$ fz action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int sysForce(List<ISFActive> rows);

    /**
     * Issues the $. action command.
     * @return zero 0 if all went fine
     */
    int sysStop();

    /**
     * Issues the $. action command on a list of rows.
     * @param rows to process
     * @return zero 0 if all went fine
     */
    int sysStop(List<ISFActive> rows);

    /**
     * Issues the 5 line command to the this singular row.
     * @return List of {@link ISFJobDataSet ISFJobDataSet}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobDataSet> getJobDataSets() throws ISFException;

    /**
     * Issues the 13 line command to the this singular row.
     * @return List of {@link ISFJobDevice ISFJobDevice}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobDevice> getJobDevice() throws ISFException;

    /**
     * Issues the 12 line command to the this singular row.
     * @return List of {@link ISFJobDDName ISFJobDDName}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobDDName> getJobDDName() throws ISFException;

    /**
     * Issues the 3 line command to the this singular row.
     * @return List of {@link ISFJobMemory ISFJobMemory}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobMemory> getJobMemory() throws ISFException;

    /**
     * Issues the delay line command to the this singular row.
     * @return List of {@link ISFJobDelay ISFJobDelay}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobDelay> getJobDelay() throws ISFException;

    /**
     * Issues the 2 line command to the this singular row.
     * @return List of {@link ISFJobStep ISFJobStep}
     * objects, which can be null.
     * @throws ISFException when there are problems
     */
    List<ISFJobStep> getJobSteps() throws ISFException;

    /**
     * @return self as Active object
     */
    ISFActive get();
}
