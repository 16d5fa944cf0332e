// Stand-in for the host IDE's toolkit: a file an action ran on and its event file.
package com.ibm.tpf.connectionmgr.errorlist;

public class TPFActionFileInfo {
    public String fileName;
    public String eventFileName;

    public TPFActionFileInfo(String fileName, String eventFileName) {
        this.fileName = fileName;
        this.eventFileName = eventFileName;
    }
}
