// Stand-in for the host IDE's toolkit: a composite of options on a page.
package com.ibm.tpf.core.ui.composites;

import com.ibm.etools.systems.core.ui.messages.SystemMessage;

public interface ICommonComposite {
    public SystemMessage verifyPageContents();

    public boolean isChanged();

    public void saveToLastValues();

    public void validateEnableState();
}
