// Stand-in for the host IDE's remote-systems framework: the popup menu of its views, filled by
// group.
package com.ibm.etools.systems.core.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public class SystemMenuManager {
    private IMenuManager menu;

    public SystemMenuManager(IMenuManager menu) {
        this.menu = menu;
    }

    public void add(String menuGroup, IAction action) {
        if (menu.find(menuGroup) != null) {
            menu.appendToGroup(menuGroup, action);
        } else {
            menu.add(action);
        }
    }
}
