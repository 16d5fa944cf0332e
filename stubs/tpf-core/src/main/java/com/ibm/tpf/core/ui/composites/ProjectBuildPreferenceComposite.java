// Stand-in for the host IDE's toolkit: the composite of a project's build options
// (plain: see OptionsComposite).
package com.ibm.tpf.core.ui.composites;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.tpf.core.persistence.IPersistable;
import java.util.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import com.ibm.tpf.core.persistence.IPersistableWithIDArray;

public class ProjectBuildPreferenceComposite extends OptionsComposite {
    public ProjectBuildPreferenceComposite(Listener listener, IPersistableWithIDArray page) {
        super("com.ibm.tpf.core.build", listener, "Build_Text_Target Build_Text_Make_Command Build_Text_Max_Errors",
                new String[] { "Build_Buttons_Options: CLEAN VERBOSE" }, "Build_Text_Max_Errors");
    }
}
