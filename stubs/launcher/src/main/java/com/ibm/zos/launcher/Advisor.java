// Stand-in for the host IDE's start, its workbench part: runs the Eclipse workbench with the
// shortest advisor, whose first window opens the IDE stand-in's perspective; once the window is
// up it carries out the requests in the display's thread, closes the editors (unsaved changes
// are dropped) and closes the workbench. The runtime loads it from the plug-in
// com.ibm.zos.launcher (the launcher's own jar); Launcher.workbench() calls run().
package com.ibm.zos.launcher;

import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

public class Advisor extends WorkbenchAdvisor {
    /** The perspective stubs/ide contributes. */
    static final String PERSPECTIVE = "com.ibm.zos.ide.perspective";

    private final Runnable requests;

    Advisor(Runnable requests) {
        this.requests = requests;
    }

    public String getInitialWindowPerspectiveId() {
        return PERSPECTIVE;
    }

    public void postStartup() {
        final IWorkbench workbench = getWorkbenchConfigurer().getWorkbench();
        workbench.getDisplay().asyncExec(new Runnable() {
            public void run() {
                try {
                    requests.run();
                } finally {
                    IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
                    if (window != null && window.getActivePage() != null) {
                        window.getActivePage().closeAllEditors(false);
                    }
                    workbench.close();
                }
            }
        });
    }

    /** Runs the workbench until the requests are done; answers the workbench's return code. */
    public static int run(Runnable requests) {
        Display display = PlatformUI.createDisplay();
        // SWT 3.3 lists GTK's printers whenever a text editor opens; with the print backends of
        // today's GTK 2 (file, cups) that listing never ends or breaks the X connection, so the
        // host's GTK gets none: the editors find no printer.
        OS.gtk_rc_parse_string("gtk-print-backends = \"\"\0".getBytes());
        try {
            return PlatformUI.createAndRunWorkbench(display, new Advisor(requests));
        } finally {
            display.dispose();
        }
    }
}
