// Stand-in for the host IDE's remote-systems framework: a validator of typed input, answering
// null when valid, else the message to show.
package com.ibm.etools.systems.core.ui.validators;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;

public interface ISystemValidator {
    public SystemMessage validate(String text);

    public int getMaximumNameLength();
}
