// Stand-in for the host IDE's toolkit: the manager of the toolkit's local and remote
// locations.
package com.ibm.tpf.connectionmgr.core;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.RemoteFileIOException;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import java.io.File;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ConnectionManager {
    /**
     * Returns the project directory: the environment variable TPFPROJ, else the working directory.
     */
    public static String getTPFPROJDir() {
        String dir = System.getenv("TPFPROJ");
        return (dir == null || dir.length() == 0) ? System.getProperty("user.dir") : dir;
    }

    public static ConnectionPath createConnectionPath(String path, int type) throws InvalidConnectionInformationException {
        if (path == null || !new File(path).isDirectory()) {
            throw new InvalidConnectionInformationException(path + " is not a directory");
        }
        return new ConnectionPath(path, "", "", "");
    }

    public static File getReadableLocation(ConnectionPath path) {
        return new File(path.getPath(), path.getFilter() == null ? "" : path.getFilter());
    }

    public static Object getFirstSelection(ISelection selection) {
        return (selection instanceof IStructuredSelection) ? ((IStructuredSelection) selection).getFirstElement() : null;
    }

    /**
     * Copies a local file to the host: the host is the local folder the system property
     * zos.host.root names, so the file goes to root + remotePath (its folder must be there).
     */
    public static void copyLocalFileToRemote(RemoteFileSubSystem subsystem, String localPath, String remotePath, IProgressMonitor monitor)
            throws SystemMessageException {
        // This copies within the local file system under zos.host.root, unlike the framework's
        // class, which uploads the file to the host.
        String root = System.getProperty("zos.host.root");
        try {
            if (root == null) {
                throw new java.io.IOException("zos.host.root is not set");
            }
            java.nio.file.Files.copy(new File(localPath).toPath(), new File(root, remotePath).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new RemoteFileIOException(new SystemMessage("TPFC", 'E', "Can't copy " + localPath + " to " + remotePath + ": " + e, ""));
        }
    }
}
