// Stand-in for the host IDE's toolkit: something whose options are stored: its id (the key
// of its values) and its list of options, each a {name, value} pair (Object[2]).
package com.ibm.tpf.core.persistence;

import java.util.Vector;

public interface IPersistable {
    public String getID();

    public Vector getList();
}
