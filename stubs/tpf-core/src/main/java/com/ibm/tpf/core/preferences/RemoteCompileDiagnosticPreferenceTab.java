// Stand-in for the host IDE's toolkit: the diagnostic tab of the remote compile options
// (plain: it shows no options).
package com.ibm.tpf.core.preferences;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.tpf.core.persistence.IPersistable;
import java.util.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import com.ibm.tpf.core.ui.composites.ICommonComposite;

public class RemoteCompileDiagnosticPreferenceTab implements ICommonComposite, IPersistable {
    private Listener listener;
    private Vector list = new Vector();

    public RemoteCompileDiagnosticPreferenceTab(Listener listener) {
        this.listener = listener;
    }

    public Control createControl(Composite parent) {
        return new Composite(parent, SWT.NONE);
    }

    public String getID() {
        return "com.ibm.tpf.core.compileDiagnostic";
    }

    public Vector getList() {
        return list;
    }

    public SystemMessage verifyPageContents() {
        return null;
    }

    public boolean isChanged() {
        return false;
    }

    public void saveToLastValues() {
    }

    public void validateEnableState() {
    }
}
