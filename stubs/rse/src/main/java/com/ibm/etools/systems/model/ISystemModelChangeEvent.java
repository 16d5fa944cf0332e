// Stand-in for the host IDE's remote-systems framework: an event telling that a connection, filter
// pool, filter ... was added, changed or removed.
package com.ibm.etools.systems.model;

public interface ISystemModelChangeEvent {
    public int getEventType();

    public int getResourceType();

    public Object getResource();
}
