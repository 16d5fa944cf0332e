// Stand-in for the host IDE's remote-systems framework: an event on the communications with a host.
package com.ibm.etools.systems.subsystems;

public class CommunicationsEvent {
    private int state;

    public CommunicationsEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
