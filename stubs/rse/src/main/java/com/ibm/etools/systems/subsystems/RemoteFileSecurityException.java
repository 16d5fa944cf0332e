// Stand-in for the host IDE's remote-systems framework: a remote file operation was refused.
package com.ibm.etools.systems.subsystems;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.model.SystemMessageException;

public class RemoteFileSecurityException extends SystemMessageException {
    public RemoteFileSecurityException(SystemMessage message) {
        super(message);
    }
}
