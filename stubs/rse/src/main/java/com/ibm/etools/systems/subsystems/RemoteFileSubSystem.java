// Stand-in for the host IDE's remote-systems framework: a subsystem giving access to remote files.
package com.ibm.etools.systems.subsystems;

import com.ibm.etools.systems.model.SystemMessageException;

public interface RemoteFileSubSystem {
    public IRemoteFile getRemoteFileObject(String path) throws SystemMessageException;

    public boolean delete(IRemoteFile file) throws SystemMessageException;
}
