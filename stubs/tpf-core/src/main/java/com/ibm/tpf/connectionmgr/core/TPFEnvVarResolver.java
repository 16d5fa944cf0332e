// Stand-in for the host IDE's toolkit: the resolver of the toolkit's environment
// variables.
package com.ibm.tpf.connectionmgr.core;

public class TPFEnvVarResolver {
    /**
     * Returns the local directory named by the environment variable TPFSHARE.
     */
    public static ConnectionPath getTPFSHAREEnvVar() throws EnvironmentVariableException {
        String dir = System.getenv("TPFSHARE");
        if (dir == null || dir.length() == 0) {
            throw new EnvironmentVariableException("TPFSHARE is not set");
        }
        return new ConnectionPath(dir, "", "", "");
    }
}
