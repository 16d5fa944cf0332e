// Stand-in for the host IDE's remote-systems framework: the manager of the workspace project
// that holds the local copies of edited remote files.
package com.ibm.etools.systems.core.resources;

import org.eclipse.core.resources.IProject;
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
        IProject project = getRemoteEditProject();
        return project.exists() ? project.getLocation()
                : ResourcesPlugin.getWorkspace().getRoot().getLocation().append(REMOTE_EDIT_PROJECT_NAME);
    }

    /**
     * The project of the local copies, created and opened in the workspace when it isn't yet.
     */
    public IProject getRemoteEditProject() {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(REMOTE_EDIT_PROJECT_NAME);
        try {
            if (!project.exists()) {
                project.create(null);
            }
            if (!project.isOpen()) {
                project.open(null);
            }
        } catch (CoreException e) {
            e.printStackTrace();
        }
        return project;
    }

    public void refreshRemoteEditProject() {
        try {
            ResourcesPlugin.getWorkspace().getRoot().getProject(REMOTE_EDIT_PROJECT_NAME).refreshLocal(IResource.DEPTH_INFINITE, null);
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }
}
