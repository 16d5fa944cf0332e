// Stand-in for the host IDE's remote-systems framework: the settings for starting its server on a host.
package com.ibm.etools.systems.subsystems;

public interface ServerLauncher {
}
