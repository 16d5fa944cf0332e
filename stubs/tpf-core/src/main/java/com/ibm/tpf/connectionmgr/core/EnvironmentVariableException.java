// Stand-in for the host IDE's toolkit: an environment variable the toolkit needs is
// not set.
package com.ibm.tpf.connectionmgr.core;

public class EnvironmentVariableException extends Exception {
    public EnvironmentVariableException(String message) {
        super(message);
    }
}
