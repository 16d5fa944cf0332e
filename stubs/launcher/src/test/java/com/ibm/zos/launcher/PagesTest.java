package com.ibm.zos.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The property pages and the preference page open in a dialog (needs a display: Xvfb), take typed
 * values, refuse wrong ones with their message, store good ones on OK and show them on reopening;
 * AddToProjectAction opens its dialog on the selection. The requests are those of PageRequests.
 */
public class PagesTest {
    private static BundleContext context;
    private static Bundle plugin;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("tpf.launchExit", "true");
        context = Launcher.start();
        plugin = Launcher.startPlugin(context);
    }

    @AfterClass
    public static void stop() throws Exception {
        Launcher.stop();
    }

    private static String request(String request) throws Exception {
        return request(context, request);
    }

    /** Runs the IDE request, checks it answered 0 (else fails with its output) and answers its output. */
    static String request(BundleContext context, String request) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int rc = Launcher.ideRequest(context, request, new PrintStream(bytes, true, "UTF-8"));
        assertEquals(bytes.toString("UTF-8"), 0, rc);
        return bytes.toString("UTF-8");
    }

    @Test
    public void optionPagesRefuseWrongValuesAndKeepGoodOnes() throws Exception {
        String[][] cases = { { "build", "Build_Text_Max_Errors" }, { "ussAssemble", "Assemble_Text_Linecount" },
                { "ussCompile", "Compile_Text_SEQ_M" } };
        for (String[] c : cases) {
            assertTrue(request("page:" + c[0] + "," + c[1] + "=x1").contains(
                    "error: TPFC1001E " + c[1] + " must be a whole number."));
            assertTrue(request("page:" + c[0] + "," + c[1] + "=17").contains("stored"));
            assertTrue(request("page:" + c[0]).contains("  " + c[1] + "=17\n"));
        }
        // a check box on another tab of the compile page, and what the actions read
        assertTrue(request("page:ussCompile,Compile_Button_INFO_ALL=true").contains("stored"));
        assertTrue(request("page:ussCompile").contains("  Compile_Button_INFO_ALL=true\n"));
        Class<?> ids = plugin.loadClass("com.ibm.tpf.core.persistence.IDObject");
        Object id = ids.getConstructor().newInstance();
        ids.getMethod("setHostname", String.class).invoke(id, "localhost");
        ids.getMethod("setPropertyID", String.class).invoke(id, "com.ibm.tpf.core.assemble");
        Object store = call(plugin.loadClass("com.ibm.tpf.core.persistence.SystemPersistenceManager"), "getInstance");
        Method get = store.getClass().getMethod("get", ids, String.class);
        assertEquals("17", get.invoke(store, id, "Assemble_Text_Linecount"));
    }

    /**
     * The sample pages run both validators, but as shipped these accept every value (their
     * validate answers null), so OK always saves the subsystem; the pages neither hand the typed
     * values to the subsystem nor read them back, so a reopened page shows empty fields.
     */
    @Test
    public void subsystemPagesSaveTheirSubsystem() throws Exception {
        for (String page : new String[] { "files", "commands" }) {
            String out = request("page:" + page + ",Sample text=Aa2,Sample number=99");
            assertTrue(out, out.contains("stored"));
            assertTrue(request("page:" + page).contains("  Sample text=\n"));
        }
        Object registry = call(plugin.loadClass("com.ibm.etools.systems.core.SystemPlugin"), "getTheSystemRegistry");
        Object connection = ((Object[]) call(registry, "getSystemConnections"))[0];
        Object[] subsystems = null;
        for (Method m : registry.getClass().getMethods()) {
            if (m.getName().equals("getSubSystems")) {
                subsystems = (Object[]) m.invoke(registry, connection);
            }
        }
        int saved = 0;
        for (Object s : subsystems) {
            List<?> list = (List<?>) call(call(s, "getParentSubSystemFactory"), "getSavedSubSystems");
            saved += list.contains(s) ? 1 : 0;
        }
        assertEquals(2, saved);
    }

    @Test
    public void preferencePageKeepsItsSetting() throws Exception {
        assertFalse(request("page:preferences").contains("Sample setting=true"));
        assertTrue(request("page:preferences,Sample setting=true").contains("stored"));
        assertTrue(request("page:preferences").contains("  Sample setting=true\n"));
        Object store = call(call(plugin.loadClass("com.ibm.zos.systems.core.zOSPlugin"), "getDefault"), "getPreferenceStore");
        assertEquals(true, store.getClass().getMethod("getBoolean", String.class).invoke(store,
                "com.ibm.zos.systems.core.preferences.sample.one"));
    }

    @Test
    public void addToProjectOpensItsDialogOnTheSelection() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        String out;
        System.setOut(new PrintStream(printed, true));
        try {
            out = request("addtoproject:Goldeneye,/u/user/hello.c,/u/user/prog.asm");
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out, out.contains("Opened Add to Project on 2 file(s); projects: Appolo, RuleTheWorld, Goldeneye"));
        String dialog = printed.toString();
        assertTrue(dialog, dialog.contains("Add to project: Goldeneye"));
        assertTrue(dialog, dialog.contains("\t- /u/user/hello.c\n\t- /u/user/prog.asm\n"));
    }

    /** Calls the public method without arguments; a Class target means a static method. */
    static Object call(Object target, String name) throws Exception {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        return c.getMethod(name).invoke(target instanceof Class ? null : target);
    }
}
