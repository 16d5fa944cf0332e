// Stand-in for the host IDE's remote-systems framework: an event about a remote resource or a
// running remote command.
package com.ibm.etools.systems.model;

public interface ISystemResourceChangeEvent {
    public int getType();

    public Object getParent();
}
