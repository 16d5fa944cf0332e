// Stand-in for the host IDE's remote-systems framework: a connection to a remote host.
package com.ibm.etools.systems.model;

public interface SystemConnection {
    public String getAliasName();

    public String getHostName();

    public String getSystemProfileName();

    public String getSystemType();

    public String getDefaultUserId();
}
