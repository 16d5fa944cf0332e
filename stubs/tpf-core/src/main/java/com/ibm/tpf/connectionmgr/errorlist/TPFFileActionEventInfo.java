// Stand-in for the host IDE's toolkit: the host, user and kind of a remote action
// whose event file is read.
package com.ibm.tpf.connectionmgr.errorlist;

public class TPFFileActionEventInfo {
    public String hostName;
    public String userID;
    public int actionType;
    public TPFActionFileInfo fileInfo;

    public TPFFileActionEventInfo(String hostName, String userID, int actionType) {
        this.hostName = hostName;
        this.userID = userID;
        this.actionType = actionType;
    }
}
