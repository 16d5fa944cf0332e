// Stand-in for the host IDE's toolkit: its utility plug-in (com.ibm.tpf.util), which holds the
// launch exit. Keeps its singleton.
// The launch exit is the shell command named by the system property tpf.launchExit: it is run
// with /bin/sh -c and the start is allowed when it exits with status 0. With no such property
// every start is allowed.
package com.ibm.tpf.util;

import java.io.IOException;
import org.eclipse.core.runtime.IPluginDescriptor;

public class TPFUtilPlugin extends AbstractTPFPlugin {
    public static final String LAUNCH_EXIT_PROPERTY = "tpf.launchExit";
    private static TPFUtilPlugin inst = null;

    public TPFUtilPlugin(IPluginDescriptor descriptor) {
        super(descriptor, "TPFUtilPlugin", null, null);
        if (inst == null) {
            inst = this;
        }
    }

    public static AbstractTPFPlugin getDefault() {
        return inst;
    }

    public boolean checkLaunchExitOK() {
        String command = System.getProperty(LAUNCH_EXIT_PROPERTY);
        if (command == null || command.trim().length() == 0) {
            return true;
        }
        try {
            Process exit = new ProcessBuilder("/bin/sh", "-c", command).inheritIO().start();
            return exit.waitFor() == 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
