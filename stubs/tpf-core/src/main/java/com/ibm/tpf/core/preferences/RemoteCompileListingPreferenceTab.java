// Stand-in for the host IDE's toolkit: the listing tab of the remote compile options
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

public class RemoteCompileListingPreferenceTab extends OptionsComposite {
    public RemoteCompileListingPreferenceTab(Listener listener) {
        super("com.ibm.tpf.core.compileListing", listener, "Compile_Text_List_Filename",
                new String[] { "Compile_Buttons_Listing: XREF OFFSETCheckbox SHOWINC EXPMAC LIST SOURCE ATTRIBUTE FULL AGGREGATE" }, "");
    }
}
