// Stand-in for the host IDE's toolkit: a location, local or on a host: path, host,
// user id and a file name filter.
package com.ibm.tpf.connectionmgr.core;

import java.io.File;

public class ConnectionPath {
    private String path;
    private String remoteSystem;
    private String userId;
    private String filter;

    public ConnectionPath(String path, String remoteSystem, String userId, String filter) {
        this.path = path;
        this.remoteSystem = remoteSystem;
        this.userId = userId;
        this.filter = filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    String getPath() {
        return path;
    }

    String getFilter() {
        return filter;
    }

    public String toString() {
        return (remoteSystem == null || remoteSystem.length() == 0 ? "" : remoteSystem + ":") + new File(path, filter == null ? "" : filter).getPath();
    }
}
