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

    public boolean delete(IRemoteFile file) throws SystemMessageException {
        return false;
    }
}
