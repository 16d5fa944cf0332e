// Stand-in for the host IDE's toolkit: the key of stored options: a host name and the id of
// an options page. Values are kept under the host name followed by the page id.
package com.ibm.tpf.core.persistence;

public class IDObject {
    String hostname = "";
    String propertyID = "";

    public void setHostname(String hostname) {
        this.hostname = hostname == null ? "" : hostname;
    }

    public void setPropertyID(String propertyID) {
        this.propertyID = propertyID == null ? "" : propertyID;
    }
}
