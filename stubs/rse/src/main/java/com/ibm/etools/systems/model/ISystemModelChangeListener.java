// Stand-in for the host IDE's remote-systems framework: a listener on its model of connections.
package com.ibm.etools.systems.model;

public interface ISystemModelChangeListener {
    public void systemModelResourceChanged(ISystemModelChangeEvent event);
}
