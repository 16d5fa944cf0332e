// Stand-in for the host IDE's user: the build requests, the popup actions a user starts on host
// files of a z/OS connection's USS file subsystem.
//   compile:<host file>[,<host file>...]         zOSCompileActionStarter (c89 or cxx &O)
//   assemble:<host file>[,...]                   zOSAssembleActionStarter (as -TPFSYM &A)
//   assemble14:<host file>[,...]                 zOSAssembleActionStarter14 (as &A)
//   remoteassemble:<host file>[,...]             RemoteAssembleActionStarter
// A host file is an absolute host path (e.g. /u/dev/hello.c); the host is the folder the system
// property zos.host.root names, so it must be there under that folder. The action starts on the
// selection as the popup menu starts it; the request waits for it, running the display's events
// meanwhile (the actions hand the remote commands to the display's thread), and prints the output
// of the remote commands, then "return code = <rc>" from the output's return-code line. Answers 0
// when a return code came back, 1 if not.
// The options come from the build property pages (page:ussCompile, page:ussAssemble, ...).
package com.ibm.zos.ide;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.model.ISystemResourceChangeEvent;
import com.ibm.etools.systems.model.ISystemResourceChangeListener;
import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.model.SystemRegistry;
import com.ibm.etools.systems.subsystems.IRemoteCommand;
import com.ibm.etools.systems.subsystems.IRemoteOutput;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.universalfilesubsys.impl.UniversalFileSubSystemImpl;
import com.ibm.zos.systems.core.actions.RemoteAssembleActionStarter;
import com.ibm.zos.systems.core.actions.zOSAssembleActionStarter;
import com.ibm.zos.systems.core.actions.zOSAssembleActionStarter14;
import com.ibm.zos.systems.core.actions.zOSCompileActionStarter;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;

final class BuildRequests {
    /** How long a request waits for its action. */
    private static final long TIMEOUT_MILLIS = 120000;
    private static final Pattern RETURN_CODE = Pattern.compile("return code = (-?\\d+)");

    static final Requests.Request COMPILE = (argument, out) -> runAction(new zOSCompileActionStarter(), argument, out);
    static final Requests.Request ASSEMBLE = (argument, out) -> runAction(new zOSAssembleActionStarter(), argument, out);
    static final Requests.Request ASSEMBLE14 = (argument, out) -> runAction(new zOSAssembleActionStarter14(), argument, out);
    static final Requests.Request REMOTE_ASSEMBLE = (argument, out) -> runAction(new RemoteAssembleActionStarter(), argument, out);

    private BuildRequests() {
    }

    /** Starts the popup action on the host files and waits for its remote commands. */
    private static int runAction(final IActionDelegate starter, String argument, PrintStream out) throws Exception {
        String root = System.getProperty("zos.host.root");
        if (root == null || argument == null) {
            out.println("Give the host files, and the host folder in zos.host.root");
            return 1;
        }
        UniversalFileSubSystemImpl files = ussFileSubSystem();
        List<Object> selected = new ArrayList<Object>();
        for (String path : argument.split(",")) {
            if (!new File(root, path).isFile()) {
                out.println("No host file " + path + " in " + root);
                return 1;
            }
            selected.add(files.getRemoteFileObject(path));
        }
        final StructuredSelection selection = new StructuredSelection(selected);
        // The user's display thread: this one (SWT needs an X display: none without DISPLAY, then
        // only RemoteAssembleAction, which does not use the display, can run). The actions run in
        // threads the starter makes; they are in this group, so the request knows when they end.
        Display display = System.getenv("DISPLAY") == null ? null : Display.getDefault();
        OutputListener output = new OutputListener();
        SystemRegistry registry = SystemPlugin.getTheSystemRegistry();
        registry.addSystemResourceChangeListener(output);
        try {
            ThreadGroup group = new ThreadGroup("build action");
            Thread user = new Thread(group, () -> {
                // Both calls run on this new thread, not on the display's thread, and pass a null
                // action. The Eclipse workbench instead calls a delegate on the display's thread
                // and hands it the menu's proxy action. A starter that touches its action gets
                // null here, and one that uses widgets directly must reach the display's thread
                // itself.
                starter.selectionChanged(null, selection);
                starter.run(null);
            });
            user.start();
            long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
            while (group.activeCount() > 0 && System.currentTimeMillis() < end) {
                if (display == null || !display.readAndDispatch()) {
                    Thread.sleep(10);
                }
            }
            if (group.activeCount() > 0) {
                out.println("The action did not end in " + TIMEOUT_MILLIS / 1000 + " s");
                return 1;
            }
        } finally {
            registry.removeSystemResourceChangeListener(output);
        }
        String returnCode = null;
        for (String line : output.lines) {
            out.println(line);
            Matcher m = RETURN_CODE.matcher(line);
            if (m.find()) {
                returnCode = m.group(1);
            }
        }
        if (returnCode == null) {
            out.println("The action gave no return code");
            return 1;
        }
        out.println("return code = " + returnCode);
        return 0;
    }

    /** Keeps the output lines of the remote commands that end while it listens. */
    private static class OutputListener implements ISystemResourceChangeListener {
        final List<String> lines = new ArrayList<String>();

        public synchronized void systemResourceChanged(ISystemResourceChangeEvent event) {
            if (event.getType() != 82 || !(event.getParent() instanceof IRemoteCommand)) {
                return;
            }
            for (Object line : ((IRemoteCommand) event.getParent()).listOutput()) {
                lines.add(((IRemoteOutput) line).getText());
            }
        }

        public Shell getShell() {
            return null;
        }
    }

    /** The USS file subsystem of the z/OS connection (see FileRequests.connect). */
    static UniversalFileSubSystemImpl ussFileSubSystem() throws Exception {
        SystemRegistry registry = SystemPlugin.getTheSystemRegistry();
        SystemConnection connection = FileRequests.connect().getSystemConnection();
        SubSystem[] subsystems = registry.getSubSystems(connection);
        for (int i = 0; i < subsystems.length; i++) {
            if (subsystems[i] instanceof UniversalFileSubSystemImpl) {
                return (UniversalFileSubSystemImpl) subsystems[i];
            }
        }
        throw new IllegalStateException("The z/OS connection has no USS file subsystem");
    }
}
