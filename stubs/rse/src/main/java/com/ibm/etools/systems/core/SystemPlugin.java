// Stand-in for the host IDE's remote-systems framework: its core plug-in (com.ibm.etools.systems.core),
// which owns the registry of connections. Keeps its singleton.
package com.ibm.etools.systems.core;

import com.ibm.etools.systems.model.SystemRegistry;
import org.eclipse.core.runtime.IPluginDescriptor;

public class SystemPlugin extends SystemBasePlugin {
    private static SystemPlugin inst = null;
    private static SystemRegistry registry = null;

    public SystemPlugin(IPluginDescriptor descriptor) {
        super(descriptor);
        if (inst == null) {
            inst = this;
        }
    }

    public static SystemPlugin getDefault() {
        return inst;
    }

    public static synchronized SystemRegistry getTheSystemRegistry() {
        if (registry == null) {
            registry = new SystemRegistry();
        }
        return registry;
    }
}
