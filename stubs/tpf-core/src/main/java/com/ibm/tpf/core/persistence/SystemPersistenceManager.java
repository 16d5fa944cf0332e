// Stand-in for the host IDE's toolkit: the store of the options saved for hosts and projects.
package com.ibm.tpf.core.persistence;

public class SystemPersistenceManager extends PersistenceManager {
    private static SystemPersistenceManager inst = null;

    public static synchronized SystemPersistenceManager getInstance() {
        if (inst == null) {
            inst = new SystemPersistenceManager();
        }
        return inst;
    }
}
