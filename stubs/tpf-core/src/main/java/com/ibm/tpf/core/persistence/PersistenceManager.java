// Stand-in for the host IDE's toolkit: the base of its stores of options. A store keeps, per
// key, the values of the options saved in it; a lookup it can't answer goes on to the store it
// is linked to (system, then preferences, then defaults).
package com.ibm.tpf.core.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class PersistenceManager {
    private Map values = new HashMap();
    private PersistenceManager link = null;

    public void setLink(PersistenceManager link) {
        this.link = link;
    }

    public Object get(IDObject id, String field) {
        return get(id, field, true, false);
    }

    /**
     * Returns the value of the field stored for the host and page of id, else (unless hostOnly)
     * for the page alone, else (if useLinks) the linked store's answer; null if none has it.
     */
    public synchronized Object get(IDObject id, String field, boolean useLinks, boolean hostOnly) {
        Map stored = (Map) values.get(id.hostname + id.propertyID);
        if ((stored == null || !stored.containsKey(field)) && !hostOnly) {
            stored = (Map) values.get(id.propertyID);
        }
        if (stored != null && stored.containsKey(field)) {
            return stored.get(field);
        }
        return (useLinks && link != null) ? link.get(id, field, true, hostOnly) : null;
    }

    /**
     * Puts the stored values into the options of p, from the most specific key of p that has
     * values; if none has, the linked store loads p.
     */
    public synchronized void load(IPersistable p) {
        Map stored = null;
        if (p instanceof IPersistableWithIDArray) {
            IPersistableWithIDArray pa = (IPersistableWithIDArray) p;
            for (int level = pa.getIDArray().length; stored == null && level > 0; level--) {
                pa.setID(level);
                stored = (Map) values.get(p.getID());
            }
        } else {
            stored = (Map) values.get(p.getID());
        }
        if (stored == null) {
            if (link != null) {
                link.load(p);
            }
            return;
        }
        for (Iterator it = p.getList().iterator(); it.hasNext();) {
            Object[] option = (Object[]) it.next();
            if (stored.containsKey(option[0])) {
                option[1] = stored.get(option[0]);
            }
        }
    }

    /**
     * Stores the options of p under its most specific key.
     */
    public synchronized void save(IPersistable p) {
        if (p instanceof IPersistableWithIDArray) {
            ((IPersistableWithIDArray) p).setID(((IPersistableWithIDArray) p).getIDArray().length);
        }
        Map stored = new HashMap();
        for (Iterator it = p.getList().iterator(); it.hasNext();) {
            Object[] option = (Object[]) it.next();
            stored.put(option[0], option[1]);
        }
        values.put(p.getID(), stored);
    }
}
