// Stand-in for the host IDE's toolkit: the other tab of the remote compile options
// (plain: see OptionsComposite).
package com.ibm.tpf.core.preferences;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.tpf.core.persistence.IPersistable;
import java.util.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import com.ibm.tpf.core.ui.composites.ICommonComposite;
import com.ibm.tpf.core.ui.composites.OptionsComposite;

public class RemoteCompileOtherPreferenceTab extends OptionsComposite {
    public RemoteCompileOtherPreferenceTab(Listener listener) {
        super("com.ibm.tpf.core.compileOther", listener, "Compile_Text_Other_Options Compile_Text_Other_Options_C_Other "
                + "Compile_Text_Other_Options_Cpp_Other", new String[0], "");
    }
}
