// Stand-in for the host IDE's remote-systems framework: the check box field editor whose
// label and tooltip come from a resource bundle (key + "label", key + "tooltip").
package com.ibm.etools.systems.core.ui.propertypages;

import java.util.ResourceBundle;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

public class SystemBooleanFieldEditor extends BooleanFieldEditor {
    public SystemBooleanFieldEditor(String name, ResourceBundle rb, String key, Composite parent) {
        super(name, rb.getString(key + "label"), parent);
        getChangeControl(parent).setToolTipText(rb.getString(key + "tooltip"));
    }
}
