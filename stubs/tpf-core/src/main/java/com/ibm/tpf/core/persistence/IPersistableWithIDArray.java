// Stand-in for the host IDE's toolkit: something whose options are stored under keys of
// several levels; setID(level) makes its id from the first level parts of its id array.
package com.ibm.tpf.core.persistence;

public interface IPersistableWithIDArray extends IPersistable {
    public String[] getIDArray();

    public void resetIDArray(int level);

    public void setID(int level);
}
