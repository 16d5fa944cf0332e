// Stand-in for the host IDE's toolkit: a path names no reachable
// location.
package com.ibm.tpf.connectionmgr.core;

public class InvalidConnectionInformationException extends Exception {
    public InvalidConnectionInformationException(String message) {
        super(message);
    }
}
