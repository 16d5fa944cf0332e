// Stand-in for the host IDE's remote-systems framework: a message of a message file: id, level,
// texts with %1, %2 ... substitution variables.
package com.ibm.etools.systems.core.ui.messages;

public class SystemMessage {
    private String id;
    private char indicator;
    private String levelOneText;
    private String levelTwoText;

    public SystemMessage(String id, char indicator, String levelOneText, String levelTwoText) {
        this.id = id;
        this.indicator = indicator;
        this.levelOneText = levelOneText;
        this.levelTwoText = levelTwoText;
    }

    public String getFullMessageID() {
        return id + indicator;
    }

    public char getIndicator() {
        return indicator;
    }

    public String getLevelOneText() {
        return levelOneText;
    }

    public String getLevelTwoText() {
        return levelTwoText;
    }

    public SystemMessage makeSubstitution(Object sub1, Object sub2) {
        levelOneText = substitute(substitute(levelOneText, "%1", sub1), "%2", sub2);
        levelTwoText = substitute(substitute(levelTwoText, "%1", sub1), "%2", sub2);
        return this;
    }

    private static String substitute(String text, String var, Object sub) {
        return text == null ? null : text.replace(var, String.valueOf(sub));
    }

    public String toString() {
        return getFullMessageID() + " " + levelOneText;
    }
}
