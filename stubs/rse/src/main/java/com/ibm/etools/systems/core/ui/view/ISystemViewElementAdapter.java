// Stand-in for the host IDE's remote-systems framework: the adapter through which its views
// show a remote object.
package com.ibm.etools.systems.core.ui.view;

public interface ISystemViewElementAdapter {
}
