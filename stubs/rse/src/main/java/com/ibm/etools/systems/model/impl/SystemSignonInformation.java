// Stand-in for the host IDE's remote-systems framework: the sign-on information (host, user id,
// stored password) of a connection.
package com.ibm.etools.systems.model.impl;

public class SystemSignonInformation {
    private String hostname;
    private String userid;
    private String password;

    public SystemSignonInformation(String hostname, String userid, String password) {
        this.hostname = hostname;
        this.userid = userid;
        this.password = password;
    }

    public String getHostname() {
        return hostname;
    }

    public String getUserid() {
        return userid;
    }

    public String getPassword() {
        return password;
    }
}
