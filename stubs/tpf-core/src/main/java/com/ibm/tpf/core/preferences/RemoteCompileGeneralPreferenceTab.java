// Stand-in for the host IDE's toolkit: the general tab of the remote compile options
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

public class RemoteCompileGeneralPreferenceTab extends OptionsComposite {
    public RemoteCompileGeneralPreferenceTab(Listener listener) {
        super("com.ibm.tpf.core.compileGeneral", listener, "Compile_Text_Output_Filename Compile_Text_Include_Path "
                + "Compile_Text_System_Include_Path Compile_Text_Define_Macros Compile_Combo_Level Compile_Text_PPONLY_Filename "
                + "Compile_Text_CSECT Compile_Text_Location Compile_Text_SEQ_M Compile_Text_SEQ_N",
                new String[] { "Compile_Buttons_General: OPTIMIZE PPONLY CSECT EXPORTALL LONGNAME START TEMPINC SEQNUMBER DLL "
                        + "CALLBACKANY RENT" }, "Compile_Text_SEQ_M Compile_Text_SEQ_N");
    }
}
