// Stand-in for the host IDE's remote-systems framework: the helper that makes remote names
// usable as local file names.
package com.ibm.etools.systems.core.resources;

public class SystemFileNameHelper {
    /**
     * Replaces the characters local file names can't hold with '_'.
     */
    public static String getEscapedPath(String path) {
        return path.replaceAll("[*?\"<>|]", "_");
    }
}
