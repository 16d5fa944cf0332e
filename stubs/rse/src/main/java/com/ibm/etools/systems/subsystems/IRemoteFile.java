// Stand-in for the host IDE's remote-systems framework: a remote file or folder.
package com.ibm.etools.systems.subsystems;

public interface IRemoteFile {
    public String getName();

    public String getAbsolutePath();

    public String getExtension();

    public String getParent();

    public IRemoteFile getParentRemoteFile();

    public RemoteFileSubSystem getParentRemoteFileSubSystem();
}
