// Stand-in for the host IDE's remote-systems framework: a subsystem running remote commands.
package com.ibm.etools.systems.subsystems;

public interface RemoteCmdSubSystem {
}
