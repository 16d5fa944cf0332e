// Stand-in for the host IDE's remote-systems framework: the base class of its property
// pages; subclasses build their content in createContentArea.
package com.ibm.etools.systems.core.ui.propertypages;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PropertyPage;

public abstract class SystemBasePropertyPage extends PropertyPage {
    public SystemBasePropertyPage() {
    }

    protected Control createContents(Composite parent) {
        noDefaultAndApplyButton();
        return createContentArea(parent);
    }

    public void noDefaultAndApplyButton() {
        if (!wantDefaultAndApplyButton()) {
            super.noDefaultAndApplyButton();
        }
    }

    protected abstract Control createContentArea(Composite parent);

    protected boolean wantDefaultAndApplyButton() {
        return false;
    }

    protected boolean verifyPageContents() {
        return true;
    }

    public boolean okToLeave() {
        return verifyPageContents();
    }

    public void setErrorMessage(SystemMessage message) {
        setErrorMessage(message == null ? null : message.toString());
    }

    public void clearErrorMessage() {
        setErrorMessage((String) null);
    }

    public Label addFillerLine(Composite parent, int columns) {
        Label label = new Label(parent, SWT.LEFT);
        GridData data = new GridData();
        data.horizontalSpan = columns;
        label.setLayoutData(data);
        return label;
    }

    public Label addSeparatorLine(Composite parent, int columns) {
        Label label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = columns;
        label.setLayoutData(data);
        return label;
    }
}
