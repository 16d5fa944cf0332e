// Stand-in for the host IDE's remote-systems framework: a filter string selecting remote files.
package com.ibm.etools.systems.files;

public class RemoteFileFilterString implements Cloneable {
    public String PATH_SEP = java.io.File.separator;

    public RemoteFileFilterString() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
