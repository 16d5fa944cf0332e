// Stand-in for the host IDE's remote-systems framework: the helpers that build the controls of its
// pages from a resource bundle (label key + "label", tooltip key + "tooltip").
package com.ibm.etools.systems.core.ui;

import java.util.ResourceBundle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SystemWidgetHelpers {
    public static Composite createComposite(Composite parent, int columns) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(columns, false));
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        return composite;
    }

    public static Label createVerbage(Composite parent, ResourceBundle rb, String key, int span, boolean border, int widthHint) {
        Label label = new Label(parent, SWT.WRAP | (border ? SWT.BORDER : SWT.NONE));
        label.setText(rb.getString(key));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = span;
        data.widthHint = widthHint;
        label.setLayoutData(data);
        return label;
    }

    public static Button createCheckBox(Composite parent, int span, Listener listener, ResourceBundle rb, String key) {
        Button button = new Button(parent, SWT.CHECK);
        button.setText(rb.getString(key + "label"));
        button.setToolTipText(rb.getString(key + "tooltip"));
        GridData data = new GridData();
        data.horizontalSpan = span;
        button.setLayoutData(data);
        if (listener != null) {
            button.addListener(SWT.Selection, listener);
        }
        return button;
    }

    public static Text createLabeledTextField(Composite parent, Listener listener, ResourceBundle rb, String key) {
        new Label(parent, SWT.NONE).setText(rb.getString(key + "label"));
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        text.setToolTipText(rb.getString(key + "tooltip"));
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        if (listener != null) {
            text.addListener(SWT.Modify, listener);
        }
        return text;
    }

    public static void setHelp(Control control, String helpId) {
        // The workbench's help system, also when no workbench runs (a page opened on its own).
        org.eclipse.ui.internal.help.WorkbenchHelpSystem.getInstance().setHelp(control, helpId);
    }
}
