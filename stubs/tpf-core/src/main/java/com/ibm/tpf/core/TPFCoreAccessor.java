// Stand-in for the host IDE's toolkit: the access to the texts of its core plug-in.
package com.ibm.tpf.core;

import com.ibm.tpf.util.AbstractTPFPlugin;

public class TPFCoreAccessor {
    public static String getString(String key) {
        return ((AbstractTPFPlugin) TPFCorePlugin.getDefault()).getString(key);
    }
}
