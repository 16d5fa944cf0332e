// Stand-in for the host IDE's remote-systems framework: the validator of a whole number
// within a range.
package com.ibm.etools.systems.core.ui.validators;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;

public class ValidatorIntegerRangeInput implements ISystemValidator {
    private int min;
    private int max;
    private SystemMessage emptyMsg, invalidMsg, rangeMsg;

    public ValidatorIntegerRangeInput(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setErrorMessages(SystemMessage emptyMsg, SystemMessage invalidMsg, SystemMessage rangeMsg) {
        this.emptyMsg = emptyMsg;
        this.invalidMsg = invalidMsg;
        this.rangeMsg = rangeMsg;
    }

    public SystemMessage validate(String text) {
        if (text == null || text.trim().length() == 0) {
            return emptyMsg;
        }
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return invalidMsg;
        }
        return (value < min || value > max) ? rangeMsg : null;
    }

    public int getMaximumNameLength() {
        return Math.max(Integer.toString(min).length(), Integer.toString(max).length());
    }
}
