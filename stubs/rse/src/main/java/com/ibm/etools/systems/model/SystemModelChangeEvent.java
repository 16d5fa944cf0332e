// Stand-in for the host IDE's remote-systems framework: the event its registry sends to model
// listeners when a connection, filter pool, filter ... is added, changed or removed.
package com.ibm.etools.systems.model;

public class SystemModelChangeEvent implements ISystemModelChangeEvent {
    /** Event type: a resource was added. */
    public static final int SYSTEM_RESOURCE_ADDED = 1;
    /** Resource type: a connection. */
    public static final int SYSTEM_RESOURCETYPE_CONNECTION = 2;

    private int eventType;
    private int resourceType;
    private Object resource;

    public SystemModelChangeEvent(int eventType, int resourceType, Object resource) {
        this.eventType = eventType;
        this.resourceType = resourceType;
        this.resource = resource;
    }

    public int getEventType() {
        return eventType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public Object getResource() {
        return resource;
    }
}
