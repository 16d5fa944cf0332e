// Stand-in for the host IDE's remote-systems framework: a subsystem (files, commands ...) of a
// connection.
package com.ibm.etools.systems.subsystems;

import com.ibm.etools.systems.model.SystemConnection;

public interface SubSystem {
    public String getName();

    public String getSystemConnectionName();

    public SystemConnection getSystemConnection();

    public String getUserId();

    public ISystem getSystem();

    public RemoteCmdSubSystem getCommandSubSystem();

    public boolean isConnected();

    public void connect() throws Exception;
}
