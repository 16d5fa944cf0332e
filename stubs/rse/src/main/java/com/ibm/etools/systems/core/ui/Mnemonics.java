// Stand-in for the host IDE's remote-systems framework: the helper that assigns mnemonics to the
// controls of a page.
package com.ibm.etools.systems.core.ui;

import org.eclipse.swt.widgets.Composite;

public class Mnemonics {
    private boolean onPreferencePage = false;

    public Mnemonics setOnPreferencePage(boolean page) {
        onPreferencePage = page;
        return this;
    }

    /**
     * Assigns no mnemonics in this stub, unlike the framework, which adds them to the controls'
     * texts.
     */
    public void setMnemonics(Composite parent) {
    }
}
