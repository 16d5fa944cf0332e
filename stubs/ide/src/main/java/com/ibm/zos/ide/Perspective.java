// Stand-in for the host IDE's user: the perspective the launcher's workbench opens its window
// with; empty, so the window shows the editor area alone.
package com.ibm.zos.ide;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
    public void createInitialLayout(IPageLayout layout) {
    }
}
