// Stand-in for the host IDE's toolkit: its string helpers.
package com.ibm.tpf.util;

public class ExtendedString {
    /**
     * Puts the value in place of every {0} of the message.
     */
    public static String substituteOneVariableInError(String message, String value) {
        return message.replace("{0}", String.valueOf(value));
    }
}
