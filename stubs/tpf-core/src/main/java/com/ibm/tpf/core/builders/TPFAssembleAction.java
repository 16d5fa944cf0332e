// Stand-in for the host IDE's toolkit: the base of its actions that assemble the selected
// files on a host.
package com.ibm.tpf.core.builders;

public class TPFAssembleAction extends TPFCompileAction {
    public TPFAssembleAction() {
    }

    protected Object getPersistedOptions(String persistID, String persistField) {
        return null;
    }
}
