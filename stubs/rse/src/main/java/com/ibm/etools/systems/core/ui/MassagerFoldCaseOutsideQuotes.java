// Stand-in for the host IDE's remote-systems framework: the input massager that folds text to
// upper case outside quotes.
package com.ibm.etools.systems.core.ui;

/**
 * Has no body in this stub, so it folds nothing, unlike the framework's massager.
 */
public class MassagerFoldCaseOutsideQuotes {
}
