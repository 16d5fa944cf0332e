// Stand-in for the host IDE's toolkit: the store of the options saved as preferences.
package com.ibm.tpf.core.persistence;

public class PreferencePersistenceManager extends PersistenceManager {
    private static PreferencePersistenceManager inst = null;

    public static synchronized PreferencePersistenceManager getInstance() {
        if (inst == null) {
            inst = new PreferencePersistenceManager();
        }
        return inst;
    }
}
