/*
 * Tests that drive the status panel runner against panel, print and related-list files under the
 * HostData data directory, and read back what each request leaves in the runner's request results.
 * Rows come from exec, and actions, refreshes, browses and prints are then issued on those rows.
 * Some tests change the request settings between calls and check the next list or related list.
 * Others rewrite or delete the panel file before listing.
 */
package com.ibm.zos.sdsf.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFStatus;
import com.ibm.zos.sdsf.core.ISFStatusRunner;

/** The ST panel runner, its row get, actions, related lists, browse and print against the stand-in. */
public class StatusPanelTest extends HostData {

    /**
     * Every list here goes through exec, which answers the rows and fills the runner's request
     * results that the assertions read afterwards.
     */
    private List<ISFStatus> list(ISFStatusRunner runner) throws ISFException {
        return runner.exec();
    }

    @Test
    public void execListsThePanelFile() throws ISFException {
        ISFStatusRunner runner = new ISFStatusRunner(new ISFRequestSettings());
        List<ISFStatus> rows = list(runner);
        assertEquals(4, rows.size());
        assertEquals("PAYROLL", rows.get(0).getJName());
        assertEquals("JOB00101", rows.get(0).getJobID());
        // Row values are keyed by lower-case column names, while getColumnNames answers them
        // upper-case.
        assertEquals("9", rows.get(1).getValue("prty"));
        assertEquals("2024.123", rows.get(0).getValue("datee"));
        assertTrue(runner.getRequestResults().getColumnNames().contains("QUEUE"));
        assertEquals("SYS2", runner.getRequestResults().getSyslist("SYS2"));
    }

    @Test
    public void prefixFiltersAndGetRefreshesARow() throws ISFException {
        ISFRequestSettings rs = new ISFRequestSettings();
        rs.addISFPrefix("PAY*");
        List<ISFStatus> rows = list(new ISFStatusRunner(rs));
        assertEquals(2, rows.size());
        // The prefix leaves two rows; get on the second re-reads that row, which keeps its job ID.
        ISFStatus again = rows.get(1).get();
        assertEquals("JOB00104", again.getJobID());
    }

    @Test
    public void purgeAndModifyChangeTheNextList() throws ISFException {
        ISFStatusRunner runner = new ISFStatusRunner(new ISFRequestSettings());
        List<ISFStatus> rows = list(runner);
        // Purging row 1 leaves three rows on the next list, so the held job at index 2 moves to
        // index 1, where the action column shows H.
        assertEquals(0, rows.get(1).purge(false));
        assertEquals(0, rows.get(0).requestPropertyChange(new String[] { "PRTY" }, new String[] { "12" }));
        assertEquals(0, rows.get(2).hold());
        rows = list(runner);
        assertEquals(3, rows.size());
        assertEquals("12", rows.get(0).getValue("prty"));
        assertEquals("H", rows.get(1).getValue("action"));
    }

    @Test
    public void relatedDdNames() throws ISFException {
        List<ISFJobDDName> dds = list(new ISFStatusRunner(new ISFRequestSettings())).get(0).getJobDDName();
        assertEquals(3, dds.size());
        assertEquals("STEPLIB", dds.get(0).getDDName());
        // A runner built without settings still lists the same first job, with four data sets.
        assertEquals(4, list(new ISFStatusRunner()).get(0).getJobDataSets().size());
        ISFJobDevice device = list(new ISFStatusRunner()).get(0).getJobDevice().get(0);
        assertEquals(0, device.displayRoute(true));
        List<String> m = device.getRunner().getRequestResults().getMessageList();
        // The route action reports through the device's own runner, whose message list holds the
        // completion message.
        assertTrue(m.toString(), m.contains("ISF909I JD JOB00101: action DRL done."));
    }

    @Test
    public void secondarySettingsShapeARelatedList() throws ISFException {
        ISFRequestSettings rs = new ISFRequestSettings();
        // The secondary settings stay on rs, so each later related-list call from the job uses
        // whatever they hold at that moment.
        rs.addISFFilter2("DDNAME EQ JESJCL");
        rs.addISFCols2("DDNAME");
        rs.addISFSort2("DSID D");
        ISFStatus job = list(new ISFStatusRunner(rs)).get(0);
        assertEquals("[JESJCL]", ddNames(job.getJobDataSets()));
        // Only DDNAME was asked for, yet the column names also carry JOBID.
        assertEquals(Arrays.asList("DDNAME", "JOBID"), job.getRunner().getRequestResults().getColumnNames());
        rs.addISFFilter2("DDNAME EQ JESJCL DDNAME EQ SYSPRINT");
        // With filter mode true either term may match, giving both data sets; the DSID descending
        // sort puts SYSPRINT first.
        rs.addISFFilterMode2(true);
        assertEquals("[SYSPRINT, JESJCL]", ddNames(job.getJobDataSets()));
        // An unknown operator makes the next related-list call throw, with ISF916E as the first
        // message.
        rs.addISFFilter2("DSID XX 2");
        try {
            job.getJobDataSets();
            fail();
        } catch (ISFException e) {
            assertTrue(e.getRequestResults().getMessageList().get(0).startsWith("ISF916E ISFFILTER2 operator 'XX'"));
        }
    }

    /**
     * Joins the DD names in list order, e.g. "[SYSPRINT, JESJCL]".
     */
    private static String ddNames(List<ISFJobDataSet> rows) {
        return rows.stream().map(ISFJobDataSet::getDDName).collect(Collectors.toList()).toString();
    }

    @Test
    public void browseAllocateAndPrint() throws Exception {
        ISFStatus job = list(new ISFStatusRunner(new ISFRequestSettings())).get(0);
        // The results object is fetched once and read after each browse, so each request's lists
        // replace the previous ones in it, 15 browse lines, then 5 JCL lines.
        ISFRequestResults results = job.getRunner().getRequestResults();
        assertEquals(0, job.browse());
        assertEquals(15, results.getResponseList().size());
        assertEquals(Integer.valueOf(4), results.getLineResults().getLastLineRecno());
        assertEquals(Integer.valueOf(102), results.getLineResults().getLastLineDatasetID());
        assertEquals(0, job.browseJCL());
        assertEquals(5, results.getResponseList().size());
        assertEquals(0, job.browseAllocate());
        assertEquals(4, results.getAllocationList().size());
        assertEquals("USER1.PAYROLL.JOB00101.D0000002.JESJCL", results.getAllocationList().get(1).getDSName());
        ISFPrintDatasetSettings ps = new ISFPrintDatasetSettings();
        ps.addISFPrtDSName("USER1.PRINT");
        assertEquals(0, job.printDataset(ps));
        // The printed data set holds the same 15 lines that browse returned.
        assertEquals(15, Files.readAllLines(data.resolve("print/USER1.PRINT")).size());
        // settings cleared by reset are not sent with the next print
        ISFPrintFileSettings fs = new ISFPrintFileSettings();
        fs.addISFPrtDDName("OLDDD");
        fs.reset();
        assertEquals(0, job.printFile(fs));
        assertTrue(Files.exists(data.resolve("print/DD.SYSPRINT")));
    }

    @Test
    public void columnsSortAndFiltersShapeTheList() throws ISFException {
        ISFRequestSettings rs = new ISFRequestSettings();
        rs.addISFCols("PRTY");
        rs.addISFSort("PRTY D");
        // Default filter mode needs both terms: PRTY above 5 and owner not USER1 keep 9 (OPER1)
        // and 15 (START1), sorted descending to [15, 9].
        rs.addISFFilter("PRTY GT 5 OWNER NE USER1");
        ISFStatusRunner runner = new ISFStatusRunner(rs);
        // PRTY 1, 9, 15, 7 in the file (owners USER1, OPER1, START1, USER1): numbers compare as numbers
        assertEquals("[15, 9]", prty(list(runner)));
        // JNAME comes back ahead of the requested PRTY column.
        assertEquals(Arrays.asList("JNAME", "PRTY"), runner.getRequestResults().getColumnNames());
        rs.addISFFilter("PRTY LT 5 OWNER EQ OPER1");
        // Filter mode true accepts either term: PRTY 1 is below 5 and OPER1 owns PRTY 9, giving
        // [9, 1].
        rs.addISFFilterMode(true);
        assertEquals("[9, 1]", prty(list(runner)));
        rs.addISFFilter("PRTY GE 7 PRTY LE 9");
        // Back to both terms: only 7 and 9 lie between 7 and 9 inclusive.
        rs.addISFFilterMode(false);
        assertEquals("[9, 7]", prty(list(runner)));
    }

    /**
     * Collects each row's prty value in order, e.g. "[15, 9]".
     */
    private static String prty(List<ISFStatus> rows) {
        return rows.stream().map(s -> s.getValue("prty")).collect(Collectors.toList()).toString();
    }

    @Test
    public void aHundredthsColumnLeavesTheNextNumberWhole() throws Exception {
        // The header gives each column a type after its name; CPU 150 in hundredths shows a value
        // ending in 50, while the signed DELTA column that follows keeps -1 as it is.
        Files.writeString(data.resolve("panels/ST.txt"), "JOBID | CPU:NUM:HUNDREDTHS | DELTA:SNUM\nJOB00101 | 150 | -1\n");
        ISFStatus job = list(new ISFStatusRunner(new ISFRequestSettings())).get(0);
        assertTrue(job.getValue("cpu"), job.getValue("cpu").endsWith("50"));
        assertEquals("-1", job.getValue("delta"));
    }

    @Test
    public void unknownPanelFailsWithAMessage() throws Exception {
        // Without the panel file exec throws, with return code 8 and ISF902E as the first message.
        Files.delete(data.resolve("panels/ST.txt"));
        try {
            list(new ISFStatusRunner(new ISFRequestSettings()));
            fail();
        } catch (ISFException e) {
            ISFRequestResults r = e.getRequestResults();
            assertEquals(8, r.getReturnCode());
            assertTrue(r.getMessageList().toString(), r.getMessageList().get(0).startsWith("ISF902E"));
        }
    }

}
