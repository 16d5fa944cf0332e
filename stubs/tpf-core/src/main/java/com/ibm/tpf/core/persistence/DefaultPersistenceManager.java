// Stand-in for the host IDE's toolkit: the store of the default options.
package com.ibm.tpf.core.persistence;

public class DefaultPersistenceManager extends PersistenceManager {
    private static DefaultPersistenceManager inst = null;

    public static synchronized DefaultPersistenceManager getInstance() {
        if (inst == null) {
            inst = new DefaultPersistenceManager();
        }
        return inst;
    }
}
