package com.ibm.zos.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The build popup actions run on host files of a host folder made here. The host's compilers are
 * scripts in its bin folder that print their arguments, one per line in brackets, and exit with
 * their count, so the output and return code the action reports come from the command it built.
 */
public class BuildActionsTest {
    private static final String COMPILER = "#!/bin/sh\n"
            + "echo \"$(basename \"$0\") got $# arguments\"\n"
            + "for a in \"$@\"; do echo \"[$a]\"; done\n"
            + "exit $#\n";
    private static File host;
    private static BundleContext context;

    @BeforeClass
    public static void start() throws Exception {
        host = Files.createTempDirectory("zos-host").toFile();
        for (String compiler : new String[] {"c89", "cxx", "as"}) {
            File script = write("bin/" + compiler, COMPILER);
            assertTrue(script.setExecutable(true));
        }
        write("u/dev/hello.c", "int main() { return 0; }\n");
        write("u/dev/prog.asm", " BR 14\n");
        // RemoteAssembleAction starts its script with the header file of the project folder
        // (the environment variable TPFPROJ, set by the build).
        File project = new File(System.getenv("TPFPROJ"));
        project.mkdirs();
        Files.writeString(new File(project, "bbshtpf.bbs").toPath(), "#!/bin/sh\necho remote assemble\n");
        System.setProperty("zos.host.root", host.getPath());
        System.setProperty("tpf.launchExit", "true");
        context = Launcher.start();
        Launcher.startPlugin(context);
        Launcher.startHost();
    }

    @AfterClass
    public static void stop() throws Exception {
        Launcher.stop();
    }

    @Test
    public void compileRunsC89WithTheSavedCompileOptions() throws Exception {
        assumeDisplay();
        request("page:ussCompile,Compile_Text_Output_Filename=/u/dev/out/hello.o,Compile_Button_OPTIMIZE=true,"
                + "Compile_Button_RENT=true,Compile_Combo_Level=O2");
        List<String> out = request("compile:/u/dev/hello.c");
        String script = read("u/dev/TPFCommand.sh");
        assertTrue(script, script.contains("export BBS_N=\"hello.c\"\n"));
        assertTrue(script, script.contains("c89 -c -o \"/u/dev/out/hello.o\" -Wc,\"LSEARCH()\" -O2 -Wc,NOPPONLY "));
        List<String> args = arguments(out, "c89");
        assertTrue(args.toString(), args.contains("[-O2]") && args.contains("[-Wc,RENT]") && args.contains("[-Wc,NOXREF]"));
        assertEquals("[/u/dev/out/hello.o]", args.get(args.indexOf("[-o]") + 1));
        assertEquals("[/u/dev/hello.c]", args.get(args.size() - 1));
        assertEquals("TPF Toolkit return code = " + args.size(), out.get(out.size() - 2));
        assertEquals("return code = " + args.size(), out.get(out.size() - 1));
    }

    @Test
    public void assembleRunsAsWithTpfsymAndTheSavedAssembleOptions() throws Exception {
        assumeDisplay();
        request("page:ussAssemble,Assemble_Text_Search_Path=/u/dev/maclib:/u/sys/maclib,Assemble_Button_RENT=true");
        List<String> out = request("assemble:/u/dev/prog.asm");
        List<String> args = arguments(out, "as");
        assertEquals("[-TPFSYM]", args.get(0));
        assertEquals("[-c]", args.get(1));
        assertTrue(args.toString(), args.contains("[/u/dev/maclib]") && args.contains("[/u/sys/maclib]"));
        assertTrue(args.toString(), args.contains("[-Wa,RENT]") && args.contains("[-Wa,NOOBJECT]"));
        assertEquals("[/u/dev/prog.asm]", args.get(args.size() - 1));
        assertEquals("return code = " + args.size(), out.get(out.size() - 1));
    }

    @Test
    public void assemble14RunsAsWithoutTpfsym() throws Exception {
        assumeDisplay();
        List<String> out = request("assemble14:/u/dev/prog.asm");
        List<String> args = arguments(out, "as");
        assertEquals("[-c]", args.get(0));
        assertTrue(args.toString(), !args.contains("[-TPFSYM]"));
        assertEquals("[/u/dev/prog.asm]", args.get(args.size() - 1));
        assertEquals("return code = " + args.size(), out.get(out.size() - 1));
    }

    @Test
    public void remoteAssembleRunsItsScriptOfAsCommands() throws Exception {
        assumeDisplay();
        request("page:ussAssemble,Assemble_Text_Output_Filename=/u/dev/prog.o,Assemble_Text_Other_Opt=--gadata,"
                + "Assemble_Button_XREF=true,Assemble_Button_List_Filename=true");
        List<String> out = request("remoteassemble:/u/dev/prog.asm");
        assertEquals("remote assemble", out.get(0));
        List<String> args = arguments(out, "as");
        assertEquals("[-o]", args.get(0));
        assertEquals("[/u/dev/prog.o]", args.get(1));
        assertTrue(args.toString(), args.contains("[--gadata]") && args.contains("[--listfn=/u/dev/prog.lst]"));
        assertEquals("[-e]", args.get(args.size() - 3));
        assertEquals("[/u/dev/prog.asm.evt]", args.get(args.size() - 2));
        assertEquals("[/u/dev/prog.asm]", args.get(args.size() - 1));
        assertEquals("return code = " + args.size(), out.get(out.size() - 2));
        assertEquals("return code = " + args.size(), out.get(out.size() - 1));
        // Text fields saved empty fall back to the default output name and add no -I.
        request("page:ussAssemble,Assemble_Text_Output_Filename=,Assemble_Text_Search_Path=,Assemble_Text_Other_Opt=");
        assertEquals("[[-o], [/u/dev/prog.o], [--listfn=/u/dev/prog.lst], [-e], [/u/dev/prog.asm.evt], [/u/dev/prog.asm]]",
                arguments(request("remoteassemble:/u/dev/prog.asm"), "as").toString());
        // A folder with a blank and a dot: the script still runs, and a file name without a dot
        // keeps its whole name before .o and .lst.
        write("u/my dev.v2/prog", " BR 14\n");
        assertEquals("[[-o], [/u/my dev.v2/prog.o], [--listfn=/u/my dev.v2/prog.lst], [-e], [/u/my dev.v2/prog.evt], "
                + "[/u/my dev.v2/prog]]", arguments(request("remoteassemble:/u/my dev.v2/prog"), "as").toString());
    }

    /** zOSActionUtil runs its commands through SWT's display: that needs an X display (Xvfb). */
    private static void assumeDisplay() {
        assumeTrue("no X display", System.getenv("DISPLAY") != null);
    }

    /** Runs the IDE request, checks it answered 0 and answers its output lines. */
    private static List<String> request(String request) throws Exception {
        return List.of(PagesTest.request(context, request).split("\n"));
    }

    /** The compiler's argument lines, checked against the count it printed first. */
    private static List<String> arguments(List<String> out, String compiler) {
        int first = -1;
        for (int i = 0; i < out.size() && first < 0; i++) {
            if (out.get(i).startsWith(compiler + " got ")) {
                first = i;
            }
        }
        assertTrue(out.toString(), first >= 0);
        List<String> args = new ArrayList<String>();
        for (int i = first + 1; i < out.size() && out.get(i).startsWith("["); i++) {
            args.add(out.get(i));
        }
        assertEquals(out.get(first), compiler + " got " + args.size() + " arguments");
        return args;
    }

    private static File write(String path, String text) throws IOException {
        File file = new File(host, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    private static String read(String path) throws IOException {
        return Files.readString(new File(host, path).toPath());
    }
}
