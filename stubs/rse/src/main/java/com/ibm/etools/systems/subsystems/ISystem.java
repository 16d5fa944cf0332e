// Stand-in for the host IDE's remote-systems framework: the live connection to a remote host that its
// subsystems share.
package com.ibm.etools.systems.subsystems;

public interface ISystem {
    public String getHostName();

    public String getUserId();
}
