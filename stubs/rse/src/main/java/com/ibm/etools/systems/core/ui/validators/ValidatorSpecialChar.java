// Stand-in for the host IDE's remote-systems framework: the validator that refuses text holding
// any of a set of characters.
package com.ibm.etools.systems.core.ui.validators;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;

public class ValidatorSpecialChar implements ISystemValidator {
    private String specialChars;
    private boolean fireErrorIfEmpty;
    private SystemMessage emptyMsg, invalidMsg;

    public ValidatorSpecialChar(String specialChars, boolean fireErrorIfEmpty) {
        this.specialChars = specialChars;
        this.fireErrorIfEmpty = fireErrorIfEmpty;
    }

    public void setErrorMessages(SystemMessage emptyMsg, SystemMessage invalidMsg) {
        this.emptyMsg = emptyMsg;
        this.invalidMsg = invalidMsg;
    }

    public SystemMessage validate(String text) {
        if (text == null || text.length() == 0) {
            return fireErrorIfEmpty ? emptyMsg : null;
        }
        for (int i = 0; i < text.length(); i++) {
            if (specialChars.indexOf(text.charAt(i)) >= 0) {
                return invalidMsg;
            }
        }
        return null;
    }

    public int getMaximumNameLength() {
        return 0;
    }
}
