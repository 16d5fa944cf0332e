/*
 * Stand-in for the mainframe Java toolkit's exception for a host service's non-zero return code
 * (com.ibm.jzos.RcException).
 */
package com.ibm.jzos;

public class RcException extends Exception {

    private static final long serialVersionUID = 1L;

    public RcException(String message, int rc) {
        super(message + " rc=" + rc);
    }
}
