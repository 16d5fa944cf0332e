// Stand-in for the host IDE's remote-systems framework: a running remote command.
package com.ibm.etools.systems.subsystems;

public interface IRemoteCommand {
    public Object[] listOutput();
}
