// Stand-in for the host IDE's remote-systems framework: the file subsystem served by its
// universal server.
package com.ibm.etools.systems.universalfilesubsys.impl;

import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.etools.systems.subsystems.ServerLauncher;
import com.ibm.etools.systems.subsystems.impl.IBMServerLauncherImpl;
import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;

public class UniversalFileSubSystemImpl extends SubSystemImpl implements RemoteFileSubSystem {
    private ServerLauncher serverLauncher = new IBMServerLauncherImpl();

    public ServerLauncher getRemoteServerLauncher() {
        return serverLauncher;
    }

    public String getHostName() {
        return getSystemConnection() == null ? null : getSystemConnection().getHostName();
    }

    public IRemoteFile getRemoteFileObject(String path) throws SystemMessageException {
        return new UniversalFileImpl(this, path);
    }

    /** Its live connection is a UniversalSystem. */
    public com.ibm.etools.systems.subsystems.impl.AbstractSystemManager getSystemManager() {
        return com.ibm.etools.systems.universal.UniversalSystemManager.getTheUniversalSystemManager();
    }

    /**
     * Deletes the file on the host: the host is the local folder the system property
     * zos.host.root names, so the file is root + its path. Answers whether it was deleted.
     */
    public boolean delete(IRemoteFile file) throws SystemMessageException {
        // This deletes a local file under zos.host.root, unlike the framework's class, which
        // deletes the file on the host.
        String root = System.getProperty("zos.host.root");
        return root != null && new java.io.File(root, file.getAbsolutePath()).delete();
    }
}
