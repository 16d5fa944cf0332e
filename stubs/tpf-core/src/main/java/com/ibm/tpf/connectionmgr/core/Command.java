// Stand-in for the host IDE's toolkit: a command of its menus: the command line and the
// files whose contents go around it.
package com.ibm.tpf.connectionmgr.core;

public class Command {
    public String command;
    public String headerFile;
    public String footerFile;
    public String commandHeaderFile;
    public String commandFooterFile;
    public String commandHeaderVars;
}
