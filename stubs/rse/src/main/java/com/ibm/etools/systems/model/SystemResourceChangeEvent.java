// Stand-in for the host IDE's remote-systems framework: an event about a remote resource or a
// running remote command, of a type and about a parent object (for commands: the command).
package com.ibm.etools.systems.model;

public class SystemResourceChangeEvent implements ISystemResourceChangeEvent {
    /** The command has new output (the parent is the IRemoteCommand). */
    public static final int EVENT_COMMAND_OUTPUT = 82;
    /** The command has finished (the parent is the IRemoteCommand). */
    public static final int EVENT_COMMAND_FINISHED = 140;

    private final Object parent;
    private final int type;

    public SystemResourceChangeEvent(Object parent, int type) {
        this.parent = parent;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getParent() {
        return parent;
    }
}
