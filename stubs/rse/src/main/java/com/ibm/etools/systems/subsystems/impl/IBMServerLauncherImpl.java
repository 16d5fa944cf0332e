// Stand-in for the host IDE's remote-systems framework: the settings for starting its server on a
// host: script, path and enabled launch types.
package com.ibm.etools.systems.subsystems.impl;

import com.ibm.etools.systems.subsystems.ServerLaunchType;
import com.ibm.etools.systems.subsystems.ServerLauncher;
import java.util.HashMap;
import java.util.Map;

public class IBMServerLauncherImpl implements ServerLauncher {
    private String serverScript;
    private String serverPath;
    private Map launchTypes = new HashMap();

    public void setServerScript(String script) {
        serverScript = script;
    }

    public void setServerPath(String path) {
        serverPath = path;
    }

    public void enableServerLaunchType(ServerLaunchType type, boolean enable) {
        launchTypes.put(type, Boolean.valueOf(enable));
    }

    public String getServerScript() {
        return serverScript;
    }

    public String getServerPath() {
        return serverPath;
    }

    /** A launch type is enabled unless it was disabled. */
    public boolean isEnabledServerLaunchType(ServerLaunchType type) {
        return !Boolean.FALSE.equals(launchTypes.get(type));
    }
}
