// Stand-in for the host IDE's remote-systems framework: the base class of its plug-ins, with the
// workbench and workspace accessors and the error log. Keeps the first plug-in built on it as its
// singleton, whose log takes the errors; the plug-in id is that of its core plug-in.
package com.ibm.etools.systems.core;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class SystemBasePlugin extends AbstractUIPlugin {
    private static final String PLUGIN_ID = "com.ibm.etools.systems.core";
    private static SystemBasePlugin inst = null;

    public SystemBasePlugin(IPluginDescriptor descriptor) {
        super(descriptor);
        if (inst == null) {
            inst = this;
        }
    }

    public static IWorkbenchWindow getActiveWorkbenchWindow() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }

    /** The shell of the active workbench window; null when no workbench runs (the launcher). */
    public static Shell getActiveWorkbenchShell() {
        IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? getActiveWorkbenchWindow() : null;
        return window == null ? null : window.getShell();
    }

    public static IWorkspace getWorkspace() {
        return ResourcesPlugin.getWorkspace();
    }

    public static IWorkspaceRoot getWorkspaceRoot() {
        return getWorkspace().getRoot();
    }

    public static String getIconPath() {
        return "icons/";
    }

    public static String getPluginId() {
        return PLUGIN_ID;
    }

    public static void logError(String message) {
        logError(message, null);
    }

    public static void logError(String message, Throwable exc) {
        inst.getLog().log(new Status(IStatus.ERROR, getPluginId(), IStatus.ERROR, message, exc));
    }
}
