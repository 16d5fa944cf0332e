// Stand-in for the host IDE's toolkit: the composite of the remote assemble
// options (plain: see OptionsComposite).
package com.ibm.tpf.core.ui.composites;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.tpf.core.persistence.IPersistable;
import java.util.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public class RemoteAssemblePreferenceComposite extends OptionsComposite {
    public RemoteAssemblePreferenceComposite(Listener listener) {
        super("com.ibm.tpf.core.assemble", listener, "Assemble_Text_Output_Filename Assemble_Text_List_Filename Assemble_Text_Search_Path "
                + "Assemble_Text_Linecount Assemble_Text_Flag Assemble_Text_XOBJECT Assemble_Text_XREF Assemble_Text_Other_Opt",
                new String[] { "Assemble_Buttons_File_Management: LIBMAC", "Assemble_Buttons_Code_Control: OBJECT RENT XOBJECT",
                        "Assemble_Buttons_Listings: DXREF ESD RLD XREF List_Filename" }, "Assemble_Text_Linecount");
    }
}
