// Stand-in for the host IDE's remote-systems framework: the dialog that shows a message.
package com.ibm.etools.systems.core.ui.messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class SystemMessageDialog {
    private Shell shell;
    private SystemMessage message;

    public SystemMessageDialog(Shell shell, SystemMessage message) {
        this.shell = shell;
        this.message = message;
    }

    public int open() {
        // Shows an error dialog and returns 0 whatever the message's indicator, unlike the
        // framework's dialog, whose kind follows the indicator.
        MessageDialog.openError(shell, message.getFullMessageID(), message.getLevelOneText());
        return 0;
    }

    public boolean openQuestion() {
        return MessageDialog.openQuestion(shell, message.getFullMessageID(), message.getLevelOneText());
    }
}
