// Stand-in for the host IDE's remote-systems framework: the ways of starting its server on a host.
package com.ibm.etools.systems.subsystems;

public final class ServerLaunchType {
    public static final ServerLaunchType DAEMON_LITERAL = new ServerLaunchType("daemon");
    private String name;

    private ServerLaunchType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
