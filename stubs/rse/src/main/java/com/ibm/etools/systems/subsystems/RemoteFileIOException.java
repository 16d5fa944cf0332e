// Stand-in for the host IDE's remote-systems framework: a remote file operation failed on input or output.
package com.ibm.etools.systems.subsystems;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.model.SystemMessageException;

public class RemoteFileIOException extends SystemMessageException {
    public RemoteFileIOException(SystemMessage message) {
        super(message);
    }
}
