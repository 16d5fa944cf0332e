// Stand-in for the host IDE's toolkit: the diagnostic tab of the remote compile options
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

public class RemoteCompileDiagnosticPreferenceTab extends OptionsComposite {
    public RemoteCompileDiagnosticPreferenceTab(Listener listener) {
        super("com.ibm.tpf.core.compileDiagnostic", listener, "",
                new String[] { "Compile_Buttons_TEST: TEST HOOK SYM BLOCK LINE PATH",
                        "Compile_Buttons_INFO: INFO INFO_ALL INFO_NONE CLS CMP CND CNV CNS CPY EFF ENU GNR GEN LAN PAR POR PPC PPT "
                        + "REA RET TRD UND USE VFT",
                        "Compile_Buttons_CHECKOUT: CHECKOUT CHECKOUT_ALL CHECKOUT_NONE ACCURACY ENUM EXTERN GENERAL GOTO INIT PARM "
                        + "PORT PPCHECK PPTRACE TRUNC" }, "");
    }
}
