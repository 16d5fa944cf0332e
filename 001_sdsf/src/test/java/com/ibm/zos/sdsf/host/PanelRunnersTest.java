/*
 * Checks that every panel runner's exec() returns one row for each data row of its panel file, and
 * that the first row's fixed field and value match the file. Runner classes are found by listing
 * the compiled core package folder and keeping those that declare exec() themselves, so a runner
 * missing from PANELS fails the comparison. Each runner is then built by reflection with empty
 * request settings, and its fixed-field column name, read through an ISFBaseImpl method, is looked
 * up in the file's header.
 */
package com.ibm.zos.sdsf.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import com.ibm.zos.sdsf.core.ISFBase;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFStatusRunner;

/** Every panel runner's exec() against the host stand-in: it lists the rows of its panel file. */
public class PanelRunnersTest extends HostData {

    /** Runner (without ISF and Runner) = the panel file its command names. */
    private static final String PANELS = "Active=DA Apf=APF Asm=AS CFConnection=CFC CFStructure=CFS"
            + " CommonStorageRemaining=CSR Device=DEV Dynx=DYNX Enclave=ENC Enqueue=ENQ ExtendedConsole=EMCS"
            + " FileSystem=FS GenericTracker=GT HealthCheck=CK HeldOutput=H Initiator=INIT Input=I"
            + " JESInfoJob=JRJ JESInfo=JRI JESPlex=JP Job0=J0 JobClass=JC JobEntrySubsystem=JES JobGroup=JG"
            + " Line=LI LinkPackDirectory=LPD LnkLst=LNK Lpa=LPA NetworkActivity=NA NetworkConnection=NC"
            + " NetworkServer=NS Node=NO OMVSOption=BPXO Output=O Page=PAGE Parmlib=PARM Printer=PR"
            + " Process=PS Proclib=PROC Punch=PUN Reader=RDR ResourceMonitorAlert=RMA ResourceMonitor=RM"
            + " SMSGroup=SMSG SMSVolume=SMSV SchedulingEnvironment=SE SpoolOffload=SO Spool=SP Status=ST"
            + " SubSystem=SSI SystemRequest=SR System=SYS SystemSymbol=SYM VMap=VMAP WLMPolicy=WLM"
            + " WLMReportClass=REPC WLMResourceGroup=RGRP WLMResource=RES WLMServiceClass=SRVC"
            + " WLMWorkload=WKLD XCFMember=XCFM";

    @Test
    public void everyRunnerListsItsPanelFile() throws Exception {
        Map<String, String> panels = new TreeMap<>();
        for (String p : PANELS.split(" ")) {
            // Each entry splits at '=', so Node=NO maps ISFNodeRunner to panels/NO.txt; the
            // TreeMap keeps the keys sorted for the comparison with the found list.
            panels.put(p.split("=")[0], p.split("=")[1]);
        }
        // every *Runner class that overrides exec() is a panel runner and must be listed above
        File dir = new File(ISFStatusRunner.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> found = new ArrayList<>();
        for (String f : new File(dir, "com/ibm/zos/sdsf/core").list()) {
            if (f.matches("ISF\\w+Runner\\.class")) {
                Class<?> c = Class.forName("com.ibm.zos.sdsf.core." + f.replace(".class", ""));
                // getMethod finds the public exec() that c has; its declaring class is c only when
                // c declares it itself, so runners that inherit exec() are skipped, as is the base
                // runner.
                if (c.getMethod("exec").getDeclaringClass() == c && c != ISFBaseRunner.class) {
                    // Strips the prefix and suffix, so ISFNodeRunner becomes Node.
                    found.add(c.getSimpleName().replaceAll("^ISF|Runner$", ""));
                }
            }
        }
        // A null comparator sorts in natural order, the same order as the TreeMap keys.
        found.sort(null);
        assertEquals(new ArrayList<>(panels.keySet()), found);

        Method ffName = Class.forName("com.ibm.zos.sdsf.core.impl.ISFBaseImpl").getDeclaredMethod("getFixedFieldColumnName");
        // setAccessible lets invoke call the method even when it is not public.
        ffName.setAccessible(true);
        for (Map.Entry<String, String> e : panels.entrySet()) {
            String what = e.getKey() + " (" + e.getValue() + ")";
            List<String[]> file = rows(e.getValue());
            ISFBaseRunner runner = (ISFBaseRunner) Class.forName("com.ibm.zos.sdsf.core.ISF" + e.getKey() + "Runner")
                    .getConstructor(ISFRequestSettings.class).newInstance(new ISFRequestSettings());
            List<? extends ISFBase> rows = runner.exec();
            // The first entry of file is the header, so the data rows number one fewer.
            assertEquals(what, file.size() - 1, rows.size());
            ISFBase first = rows.get(0);
            String col = (String) ffName.invoke(first);
            // If the column is missing from the header, indexOf gives -1 and the lookup below
            // throws, failing the test.
            int c = Arrays.asList(file.get(0)).indexOf(col);
            assertEquals(what + " fixed field " + col, file.get(1)[c], first.getFixedField());
            assertNotNull(what, first.getValue(col));
        }
    }

    /** Header (column names) and rows of a panel file. */
    private List<String[]> rows(String panel) throws Exception {
        List<String[]> out = new ArrayList<>();
        for (String l : Files.readAllLines(data.resolve("panels/" + panel + ".txt"))) {
            // Blank lines and lines starting with # or @ are skipped.
            if (!l.trim().isEmpty() && !l.startsWith("#") && !l.startsWith("@")) {
                // The limit -1 keeps trailing empty cells, so a row with an empty last column
                // still has all its cells.
                String[] cells = l.split("\\|", -1);
                for (int i = 0; i < cells.length; i++) {
                    // out is empty only for the first kept line, the header, whose cells are cut
                    // at ':' and upper-cased, so "jobname: x" becomes JOBNAME; data cells are only
                    // trimmed.
                    cells[i] = out.isEmpty() ? cells[i].split(":")[0].trim().toUpperCase() : cells[i].trim();
                }
                out.add(cells);
            }
        }
        return out;
    }
}
