/*
 * Runs ISFRunner's WHO, QUERY AUTH, QUERY MODULE, ABOUT and system command calls and checks the
 * messages or responses each leaves in the request results. Every call must return 0.
 */
package com.ibm.zos.sdsf.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFRunner;

/** ISFRunner's commands (WHO, QUERY, ABOUT, system commands) against the host stand-in. */
public class RunnerCommandsTest extends HostData {

    @Test
    public void whoTellsUserSystemAndJesName() {
        ISFRequestSettings rs = new ISFRequestSettings();
        rs.addISFJESName("JESX");
        ISFRunner runner = new ISFRunner(rs);
        assertEquals(0, runner.who());
        List<String> m = runner.getRequestResults().getMessageList();
        // WHO must report the JVM's user name upper-cased, the JES name given in the settings and
        // the sysplex name.
        assertTrue(m.toString(), m.contains("ISF444I USERID=" + System.getProperty("user.name").toUpperCase()));
        assertTrue(m.toString(), m.contains("ISF444I JESNAME=JESX"));
        assertTrue(m.toString(), m.contains("ISF444I SYSPLEX=LOCALPLX"));
    }

    @Test
    public void queriesAndAbout() {
        // One runner without settings serves all three calls, each checked against the message
        // list right after it.
        ISFRunner runner = new ISFRunner();
        assertEquals(0, runner.queryAuth());
        assertTrue(runner.getRequestResults().getMessageList().contains("ISF444I AUTH.ST=ALL"));
        assertEquals(0, runner.queryModule("ISFMOD1"));
        assertTrue(runner.getRequestResults().getMessageList().contains("ISF444I MODULE=ISFMOD1"));
        assertEquals(0, runner.about());
        assertTrue(runner.getRequestResults().getMessageList().contains("ISF444I SDSF=STAND-IN 1.0"));
    }

    @Test
    public void slashCommandsAnswerOnTheConsole() {
        ISFRequestSettings rs = new ISFRequestSettings();
        rs.addISFCons("OPS1");
        ISFRunner runner = new ISFRunner(rs);
        // Two commands in one call give two responses in order; the D T answer is matched by
        // pattern because the time and date vary, and the second names the console OPS1 taken from
        // the settings.
        assertEquals(0, runner.system(new String[] { "D T", "F APPL,STATUS" }));
        List<String> resp = runner.getRequestResults().getResponseList();
        assertEquals(2, resp.size());
        assertTrue(resp.get(0), resp.get(0).matches("TIME: LOCAL TIME=\\d\\d\\.\\d\\d\\.\\d\\d DATE=\\d{4}\\.\\d{3} .*"));
        assertEquals("OPS1 ISSUED F APPL,STATUS", resp.get(1));
    }
}
