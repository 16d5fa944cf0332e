// Stand-in for the host IDE's toolkit: the event with which a menu runs an action: the
// selection, the substitution engine, and the Command in data.
package com.ibm.tpf.connectionmgr.core;

import com.ibm.tpf.core.SubstitutionEngine;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;

public class MenuEditorEvent extends Event {
    public StructuredSelection selection;
    public SubstitutionEngine engine;
}
