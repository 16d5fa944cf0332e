// Stand-in for the host IDE's remote-systems framework: a line of output of a remote command.
package com.ibm.etools.systems.subsystems;

public interface IRemoteOutput {
    public String getText();
}
