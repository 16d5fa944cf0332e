package com.ibm.zos.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The data-set jobs of the IDE stand-in (connect, list, properties; open, edit and save in the
 * launcher's workbench) on a folder made here that the launcher's file server serves as the host: a
 * PDS USER1.SRC with two members and a sequential data set USER1.DATA. Expected results are computed
 * from these files.
 */
public class FilesJobsTest {
    private static final String HELLO = "#include <stdio.h>\n"
            + "int main(void) { int a[2] = {1, 2}; /* [ ] { } ^ ~ */\n"
            + "  printf(\"%d\\n\", a[0] ^ ~a[1]);\n"
            + "}\n";
    private static File host;
    private static BundleContext context;

    @BeforeClass
    public static void start() throws Exception {
        host = Files.createTempDirectory("zos-host").toFile();
        File pds = new File(host, "USER1.SRC");
        pds.mkdir();
        write(new File(pds, "HELLO"), HELLO);
        write(new File(pds, "BYE"), "Bye.\n");
        write(new File(host, "USER1.DATA"), "one record\nanother record\n");
        System.setProperty("zos.host.root", host.getPath());
        System.clearProperty("zos.ffs.port");
        context = Launcher.start();
        Launcher.startPlugin(context);
        Launcher.startHost();
    }

    @AfterClass
    public static void stop() throws Exception {
        Launcher.stop();
    }

    @Test
    public void connectCreatesTheConnectionSendsTheModelEventAndSignsOn() throws Exception {
        String out = request("connect");
        assertTrue(out, out.contains("subsystem z/OS Files (zOSFilesSubSystem), port " + System.getProperty("zos.ffs.port")));
        // RSESystemModelChangeListener set the USS server launcher on the model event
        assertTrue(out, out.contains("(UniversalFileSubSystemImpl), server dstore/server.zseries, daemon launch disabled"));
        assertTrue(out, out.contains("to localhost: connected"));
    }

    @Test
    public void listResolvesTheFilterToDataSetsAndMembers() throws Exception {
        // the filter's data set pattern lists the sequential data sets, then its PDS pattern the PDSs
        List<String> expected = new ArrayList<String>();
        int members = 0;
        // each with what the view shows through the element's adapter: text, type, its icon
        for (File f : sorted(host)) {
            if (f.isFile()) {
                expected.add("SEQ " + f.getName() + "  [" + f.getName() + ", File, image loads]");
            }
        }
        for (File f : sorted(host)) {
            if (f.isFile()) {
                continue;
            }
            expected.add("PDS " + f.getName() + "  [" + f.getName() + ", PDS, image loads]");
            for (File m : sorted(f)) {
                expected.add("    " + f.getName() + "(" + m.getName() + ")  [" + m.getName() + ", File, image loads]");
                members++;
            }
        }
        expected.add(sorted(host).length + " data sets, " + members + " members");
        String out = request("list:USER1.*;USER1.*;*");
        assertTrue(out, out.endsWith(String.join("\n", expected) + "\n"));
        assertTrue(request("list:USER1.SRC;H*").endsWith("    USER1.SRC(HELLO)  [HELLO, File, image loads]\n1 data sets, 1 members\n"));
    }

    @Test
    public void propertiesGiveRecordFormatLengthAndSize() throws Exception {
        String[] records = HELLO.split("\n");
        long size = 0;
        for (String r : records) {
            size += r.length() + 1; // one EBCDIC line end a record
        }
        String out = request("properties:USER1.SRC(HELLO)");
        assertTrue(out, out.contains("USER1.SRC(HELLO): member, recfm FB, lrecl 80, size " + size + ", last modified "));
    }

    /**
     * open, edit and save run in the workbench (needs a display: Xvfb) through the Open With entries
     * the zOSFile adapter puts in the popup menu.
     */
    @Test
    public void openEditAndSaveGoThroughTheOpenWithMenu() throws Exception {
        assumeTrue("no X display", System.getenv("DISPLAY") != null);
        File text = File.createTempFile("BYE", ".txt");
        String changed = "Bye, [now] {really} ^ ~\nsecond line\n";
        write(text, changed);
        new File(host, "USER1.SRC/BYE").setLastModified(946684800000L);
        String[] requests = { "open:USER1.SRC(HELLO)", "open:USER1.SRC(HELLO)", "edit:USER1.SRC(BYE)",
                "save:USER1.SRC(BYE)=@" + text.getPath() };
        List<String> out = new ArrayList<String>();
        Launcher.workbench(context, () -> {
            for (String request : requests) {
                try {
                    out.add(request(request));
                } catch (Throwable e) {
                    out.add(request + " failed: " + e);
                }
            }
        });
        String menu = "Open With USER1.SRC/HELLO:\n  [ ] Systems Editor\n";
        assertTrue(out.get(0), out.get(0).startsWith(menu) && out.get(0).endsWith(
                "\nSystems Editor: opened an editor, local copy downloaded\neditor HELLO:\n" + HELLO));
        // the second open finds the editor (checkOpenInEditor) and downloads nothing
        assertTrue(out.get(1), out.get(1).startsWith(menu) && out.get(1).endsWith(
                "\nSystems Editor: found the open editor, local copy unchanged\neditor HELLO:\n" + HELLO));
        assertTrue(out.get(2), out.get(2).contains("\nedit USER1.SRC(BYE) -> /RemoteSystemsTempFiles/local/zos/USER1.SRC/BYE (")
                && out.get(2).endsWith("\nBye.\n"));
        // the editor saved; the plug-in's listener uploaded and kept the member's new stamp
        assertTrue(out.get(3), out.get(3).contains("host copy updated") && !out.get(3).contains(" 2000:"));
        assertEquals(changed, new String(Files.readAllBytes(new File(host, "USER1.SRC/BYE").toPath()), StandardCharsets.ISO_8859_1));
    }

    private static String request(String request) throws Exception {
        return PagesTest.request(context, request);
    }

    private static File[] sorted(File dir) {
        File[] all = dir.listFiles();
        Arrays.sort(all);
        return all;
    }

    private static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
