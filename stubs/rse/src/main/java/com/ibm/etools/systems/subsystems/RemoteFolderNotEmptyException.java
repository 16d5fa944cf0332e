// Stand-in for the host IDE's remote-systems framework: a remote folder to delete is not empty.
package com.ibm.etools.systems.subsystems;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.model.SystemMessageException;

public class RemoteFolderNotEmptyException extends SystemMessageException {
    public RemoteFolderNotEmptyException(SystemMessage message) {
        super(message);
    }
}
