// Stand-in for the host IDE's remote-systems framework: the listener on the local copies of
// edited remote files; the host's synchronisation hooks are left to subclasses. When the content
// of a local copy in the remote-edit project changes, it finds the copy's subsystem by the
// copy's persistent property remote_file_subsystem_key in the registry and, if the subclass
// handles that subsystem, calls doResourceSynchronization(subsystem, file, remote path) with the
// remote path from the property remote_file_path_key.
package com.ibm.etools.systems.core;

import com.ibm.etools.systems.subsystems.SubSystem;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import com.ibm.etools.systems.core.resources.SystemRemoteEditManager;
import org.eclipse.core.runtime.IProgressMonitor;

public class SystemTempFileListener implements IResourceChangeListener {
    public void resourceChanged(IResourceChangeEvent event) {
        IResourceDelta delta = event.getDelta();
        if (delta == null) {
            return;
        }
        IResourceDelta project = delta.findMember(new Path(SystemRemoteEditManager.REMOTE_EDIT_PROJECT_NAME));
        if (project == null) {
            return;
        }
        try {
            project.accept(new IResourceDeltaVisitor() {
                public boolean visit(IResourceDelta d) throws CoreException {
                    if (d.getResource() instanceof IFile && d.getKind() == IResourceDelta.CHANGED
                            && (d.getFlags() & IResourceDelta.CONTENT) != 0) {
                        synchronize((IFile) d.getResource());
                    }
                    return true;
                }
            });
        } catch (CoreException e) {
            SystemBasePlugin.logError("Error synchronizing edited files", e);
        }
    }

    private void synchronize(IFile file) throws CoreException {
        String subsystemKey = file.getPersistentProperty(new QualifiedName("", "remote_file_subsystem_key"));
        String remotePath = file.getPersistentProperty(new QualifiedName("", "remote_file_path_key"));
        if (subsystemKey == null || remotePath == null) {
            return;
        }
        SubSystem subsystem = SystemPlugin.getTheSystemRegistry().getSubSystem(subsystemKey);
        if (subsystem != null && doesHandle(subsystem)) {
            doResourceSynchronization(subsystem, file, remotePath);
        }
    }

    protected boolean doesHandle(SubSystem subsystem) {
        return false;
    }

    protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId) {
    }

    protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId, IProgressMonitor monitor) {
    }
}
