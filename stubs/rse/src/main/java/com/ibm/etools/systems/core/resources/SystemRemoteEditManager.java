// Stand-in for the host IDE's remote-systems framework: the manager of the workspace project
// that holds the local copies of edited remote files.
package com.ibm.etools.systems.core.resources;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class SystemRemoteEditManager {
    public static final String REMOTE_EDIT_PROJECT_NAME = "RemoteSystemsTempFiles";
    private static SystemRemoteEditManager inst = null;

    public static synchronized SystemRemoteEditManager getDefault() {
        if (inst == null) {
            inst = new SystemRemoteEditManager();
        }
        return inst;
    }

    public IPath getRemoteEditProjectLocation() {
        return ResourcesPlugin.getWorkspace().getRoot().getLocation().append(REMOTE_EDIT_PROJECT_NAME);
    }

    public void refreshRemoteEditProject() {
        try {
            ResourcesPlugin.getWorkspace().getRoot().getProject(REMOTE_EDIT_PROJECT_NAME).refreshLocal(IResource.DEPTH_INFINITE, null);
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }
}
