// Stand-in for the host IDE's remote-systems framework: the live connection to a host running its
// universal server.
package com.ibm.etools.systems.universal;

import com.ibm.etools.systems.model.impl.SystemSignonInformation;
import com.ibm.etools.systems.subsystems.SubSystem;
import java.net.InetAddress;
import org.eclipse.core.runtime.IProgressMonitor;
import com.ibm.etools.systems.subsystems.impl.AbstractSystem;

public class UniversalSystem extends AbstractSystem {
    private SystemSignonInformation signon;

    public UniversalSystem() {
    }

    public UniversalSystem(SubSystem subsystem) {
        super(subsystem);
    }

    public String getHomeDirectory() {
        return "";
    }

    public String getTempDirectory() {
        return "/tmp";
    }

    /**
     * Signs on: the connection's host name must resolve (an unknown host fails the connect); the
     * sign-on information kept is the host and the subsystem's user id. No password is prompted
     * for, so none is stored.
     */
    public void connect(IProgressMonitor monitor) throws Exception {
        String host = getHostName();
        InetAddress.getByName(host);
        signon = new SystemSignonInformation(host, getUserId(), null);
        super.connect(monitor);
    }

    /**
     * Returns the sign-on information of the connection, null before the first connect.
     */
    public Object getPasswordInformation() {
        return signon;
    }
}
