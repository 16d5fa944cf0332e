// Stand-in for the host IDE's remote-systems framework: the base class of remote files.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;

public class RemoteFileImpl implements IRemoteFile {
    private RemoteFileSubSystem subsystem;
    private String absolutePath;

    public RemoteFileImpl(RemoteFileSubSystem subsystem, String absolutePath) {
        this.subsystem = subsystem;
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getName() {
        return absolutePath.substring(absolutePath.lastIndexOf('/') + 1);
    }

    public String getExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String getParent() {
        int slash = absolutePath.lastIndexOf('/');
        return slash <= 0 ? "/" : absolutePath.substring(0, slash);
    }

    public IRemoteFile getParentRemoteFile() {
        return new RemoteFileImpl(subsystem, getParent());
    }

    public RemoteFileSubSystem getParentRemoteFileSubSystem() {
        return subsystem;
    }

    public String toString() {
        return absolutePath;
    }
}
