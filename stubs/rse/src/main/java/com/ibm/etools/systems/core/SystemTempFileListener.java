// Stand-in for the host IDE's remote-systems framework: the listener on the local copies of
// edited remote files; the host's synchronisation hooks are left to subclasses.
package com.ibm.etools.systems.core;

import com.ibm.etools.systems.subsystems.SubSystem;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.IProgressMonitor;

public class SystemTempFileListener implements IResourceChangeListener {
    public void resourceChanged(IResourceChangeEvent event) {
    }

    protected boolean doesHandle(SubSystem subsystem) {
        return false;
    }

    protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId) {
    }

    protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId, IProgressMonitor monitor) {
    }
}
