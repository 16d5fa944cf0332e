// Stand-in for the host IDE's toolkit: its core plug-in (com.ibm.tpf.core), with the resource
// bundle TPFCoreResources. Keeps its singleton.
package com.ibm.tpf.core;

import com.ibm.tpf.util.AbstractTPFPlugin;
import org.eclipse.core.runtime.IPluginDescriptor;

public class TPFCorePlugin extends AbstractTPFPlugin {
    private static TPFCorePlugin inst = null;

    public TPFCorePlugin(IPluginDescriptor descriptor) {
        super(descriptor, "TPFCorePlugin", "TPFCoreResources", null);
        if (inst == null) {
            inst = this;
        }
    }

    public static Object getDefault() {
        return inst;
    }

    public static void writeTrace(String className, String message, int level) {
        if (inst != null && inst.isTracingEnabled()) {
            internalWriteTrace(className, message, Thread.currentThread(), level);
        }
    }
}
