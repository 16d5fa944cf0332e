// Stand-in for the host IDE's toolkit: the user and host an action signs on to.
package com.ibm.tpf.core.builders;

public class SignonInfo {
    private String userId;
    private String hostname;

    public SignonInfo(String userId, String hostname) {
        this.userId = userId;
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }
}
