// Stand-in for the host IDE's remote-systems framework: a connection to a remote host as its
// registry keeps it (profile, alias, host name, system type, default user id).
package com.ibm.etools.systems.model.impl;

import com.ibm.etools.systems.model.SystemConnection;

public class SystemConnectionImpl implements SystemConnection {
    private String profileName;
    private String systemType;
    private String aliasName;
    private String hostName;
    private String description;
    private String defaultUserId;

    public SystemConnectionImpl(String profileName, String systemType, String aliasName, String hostName,
            String description, String defaultUserId) {
        this.profileName = profileName;
        this.systemType = systemType;
        this.aliasName = aliasName;
        this.hostName = hostName;
        this.description = description;
        this.defaultUserId = defaultUserId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getSystemProfileName() {
        return profileName;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getDescription() {
        return description;
    }

    public String getDefaultUserId() {
        return defaultUserId;
    }

    public String toString() {
        return profileName + "." + aliasName;
    }
}
