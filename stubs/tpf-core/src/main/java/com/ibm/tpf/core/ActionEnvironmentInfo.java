// Stand-in for the host IDE's toolkit: the environment an action runs in on a host.
package com.ibm.tpf.core;

public class ActionEnvironmentInfo {
    public String tempDir = null;
}
