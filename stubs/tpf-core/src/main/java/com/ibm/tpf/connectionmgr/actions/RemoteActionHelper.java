// Stand-in for the host IDE's toolkit: the helper that turns the event files of remote
// actions into error list entries and markers.
package com.ibm.tpf.connectionmgr.actions;

import com.ibm.etools.systems.subsystems.RemoteFileSubSystem;
import com.ibm.tpf.connectionmgr.errorlist.TPFFileActionEventInfo;

public class RemoteActionHelper {
    public static void processEventFile(TPFFileActionEventInfo eventInfo, RemoteFileSubSystem subsystem) {
    }

    public static void removeOldMarkers(String path) {
    }
}
