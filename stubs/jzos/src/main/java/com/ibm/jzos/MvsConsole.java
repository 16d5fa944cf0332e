/*
 * Stand-in for the mainframe Java toolkit's operator console (com.ibm.jzos.MvsConsole). The
 * console is a host service that can't be had here: a write-to-operator goes to standard error.
 */
package com.ibm.jzos;

public final class MvsConsole {

    private MvsConsole() {
    }

    public static void wto(String message, int routcode, int descriptor) {
        // The routing and descriptor codes are ignored; the real wto passes them to the console.
        System.err.println(message);
    }
}
