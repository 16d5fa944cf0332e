// Stand-in for the host IDE's remote-systems framework: an exception carrying a message to show.
package com.ibm.etools.systems.model;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;

public class SystemMessageException extends Exception {
    private SystemMessage message;

    public SystemMessageException(SystemMessage message) {
        super(message == null ? null : message.toString());
        this.message = message;
    }

    public SystemMessage getSystemMessage() {
        return message;
    }
}
