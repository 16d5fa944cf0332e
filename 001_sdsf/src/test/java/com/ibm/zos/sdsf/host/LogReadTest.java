/*
 * Drives ISFLogRunner reads of SYSLOG and OPERLOG against each test's copy of the host data. The
 * tests cover paging by next-line token, find scrolling, OPERLOG colours and descriptors, a date
 * and time window with each scroll type, and browse allocation. The tests keep one settings object
 * per runner and change it between reads, expecting each read to follow the values set at that
 * moment.
 */
package com.ibm.zos.sdsf.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.ibm.zos.sdsf.core.ISFLineRecord;
import com.ibm.zos.sdsf.core.ISFLineResults;
import com.ibm.zos.sdsf.core.ISFLogRunner;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFScrollConstants;

/** SYSLOG / OPERLOG reads against the host stand-in. */
public class LogReadTest extends HostData {

    @Test
    public void syslogPagesWithTheNextLineToken() {
        ISFRequestSettings rs = new ISFRequestSettings();
        // With 5 lines a read, the 12 lines expected in all come back as pages of 5, 5 and 2; the
        // page count of 10 only bounds the loop.
        rs.addISFLineLim(5);
        ISFLogRunner runner = new ISFLogRunner(rs);
        int total = 0;
        String first = null;
        for (int page = 0; page < 10; page++) {
            assertEquals(0, runner.readSyslog());
            List<String> lines = runner.getRequestResults().getResponseList();
            // Only the first line of the first page is kept, for the check at the end.
            first = first == null ? lines.get(0) : first;
            total += lines.size();
            ISFLineResults lr = runner.getRequestResults().getLineResults();
            // A null next-line token means no lines are left, so paging stops here.
            if (lr.getNextLineToken() == null) {
                break;
            }
            // The next read starts at the line this token names.
            rs.addISFStartLineToken(lr.getNextLineToken());
        }
        assertEquals(12, total);
        assertTrue(first, first.contains("JOB373I SYSLOGD"));
    }

    @Test
    public void findNextStepsThroughMatches() {
        ISFRequestSettings rs = new ISFRequestSettings();
        // One line a read with FINDNEXT makes each read return only the next line holding PAYROLL.
        rs.addISFLineLim(1);
        rs.addISFFind("PAYROLL");
        rs.addISFScrollType(ISFScrollConstants.Options.FINDNEXT);
        ISFLogRunner runner = new ISFLogRunner(rs);
        runner.readSyslog();
        assertTrue(runner.getRequestResults().getResponseList().get(0).contains("JOB373I PAYROLL"));
        // Starting from the token after the first match moves the find on to the second match,
        // JOB395I.
        rs.addISFStartLineToken(runner.getRequestResults().getLineResults().getNextLineToken());
        runner.readSyslog();
        assertTrue(runner.getRequestResults().getResponseList().get(0).contains("JOB395I PAYROLL"));
    }

    @Test
    public void operlogCarriesColoursAndDescriptors() {
        // No line limit is set, so all 8 OPERLOG records are expected in one read, and the null
        // next-line token checked at the end confirms none are left.
        ISFLogRunner runner = new ISFLogRunner(new ISFRequestSettings());
        assertEquals(0, runner.readOperlog());
        List<ISFLineRecord> recs = runner.getRequestResults().getLineResults().getLineRecordList();
        assertEquals(8, recs.size());
        // Index 4 is the fifth record of the log.
        ISFLineRecord mount = recs.get(4);
        assertEquals(ISFLineRecord.LineColors.LINE_COLOR_RED, mount.getColor());
        assertEquals(ISFLineRecord.LineIntensity.LINE_INTENSITY_HIGH, mount.getIntensity());
        assertTrue(mount.getDescriptorCodeSet().contains(ISFLineRecord.MsgDescriptorCodes.IMMED_ACTION));
        assertEquals(ISFLineRecord.LineHighlights.LINE_HIGHLIGHT_REVERSE, recs.get(5).getHighlight());
        assertNull(runner.getRequestResults().getLineResults().getNextLineToken());
    }

    @Test
    public void logWindowAndScrollTypes() {
        ISFRequestSettings rs = new ISFRequestSettings();
        rs.addISFLogStartDate("05/02/2024");
        rs.addISFLogStartTime("10:00:00");
        rs.addISFLogStopDate("05/02/2024");
        rs.addISFLogStopTime("11:30:00");
        rs.addISFLineLim(2);
        ISFLogRunner runner = new ISFLogRunner(rs);
        // the window holds syslog lines 5 (JOB373I PAYROLL, 10:15) to 9 (DMP369D, 11:30); tokens count from 1 there
        assertEquals("5-6 next 3", scroll(runner, rs, ISFScrollConstants.Options.TOP, null));
        assertTrue(runner.getRequestResults().getResponseList().get(0).contains("JOB373I PAYROLL"));
        // BOTTOM gives the window's last two lines, 8 and 9.
        assertEquals("8-9 next 3", scroll(runner, rs, ISFScrollConstants.Options.BOTTOM, null));
        assertEquals("6-7 next 1", scroll(runner, rs, ISFScrollConstants.Options.UP, "3"));
        assertEquals("5-5 next null", scroll(runner, rs, ISFScrollConstants.Options.PREV, "1"));
        // The line limit and find string stay on rs for the reads below, since scroll changes only
        // the scroll type and the token.
        rs.addISFLineLim(1);
        rs.addISFFind("PAYROLL");
        assertEquals("6-6 next 1", scroll(runner, rs, ISFScrollConstants.Options.FINDPREV, null));
        // FINDPREV from position 1 reaches the first PAYROLL line, 5, and no earlier match
        // remains.
        assertEquals("5-5 next null", scroll(runner, rs, ISFScrollConstants.Options.FINDPREV, "1"));
    }

    /** Reads the syslog; the log line numbers read and the next-line token. */
    private static String scroll(ISFLogRunner runner, ISFRequestSettings rs, ISFScrollConstants.Options type,
            String token) {
        rs.addISFScrollType(type);
        // Without a token the start token is removed, so a token set by an earlier call does not
        // carry into this read.
        if (token == null) {
            rs.removeISFStartLineToken();
        } else {
            rs.addISFStartLineToken(token);
        }
        assertEquals(0, runner.readSyslog());
        ISFLineResults lr = runner.getRequestResults().getLineResults();
        return lr.getFirstLineRecno() + "-" + lr.getLastLineRecno() + " next " + lr.getNextLineToken();
    }

    @Test
    public void allocateGivesTheLogDataSet() {
        // The runner is built without settings; the first allocation it reports must be the SYSLOG
        // data set.
        ISFLogRunner runner = new ISFLogRunner();
        assertEquals(0, runner.browseAllocate());
        assertEquals("SYSLOG", runner.getRequestResults().getAllocationList().get(0).getDSName());
    }
}
