/*
 * Stand-in for the mainframe Java toolkit's data set access (com.ibm.jzos.ZFile), only its dynamic
 * allocation. Dynamic allocation is a host service that can't be had here: a request is accepted
 * and allocates nothing.
 */
package com.ibm.jzos;

public final class ZFile {

    private ZFile() {
    }

    /**
     * This never throws, unlike the real bpxwdyn, which throws RcException on a failed allocation.
     */
    public static void bpxwdyn(String request) throws RcException {
        // nothing to allocate here
    }
}
