// Stand-in for the host IDE's remote-systems framework: the base class of the adapters through
// which its views and the property sheet show a remote object.
package com.ibm.etools.systems.core.ui.view;

import com.ibm.etools.systems.core.ui.SystemMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public abstract class AbstractSystemViewAdapter implements ISystemViewElementAdapter, IPropertySource, IWorkbenchAdapter {
    public AbstractSystemViewAdapter() {
    }

    public void addActions(SystemMenuManager menu, IStructuredSelection selection, Shell parent, String menuGroup) {
    }

    public abstract String getText(Object element);

    public abstract String getName(Object element);

    public abstract String getAbsoluteName(Object element);

    public abstract String getType(Object element);

    public abstract boolean hasChildren(Object element);

    public String getLabel(Object element) {
        return getText(element);
    }

    protected IPropertyDescriptor[] internalGetPropertyDescriptors() {
        return null;
    }

    protected Object internalGetPropertyValue(Object key) {
        return null;
    }

    public Object getPropertyValue(Object key, boolean formatted) {
        return internalGetPropertyValue(key);
    }

    public Object getEditableValue() {
        return this;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] descriptors = internalGetPropertyDescriptors();
        return descriptors == null ? new IPropertyDescriptor[0] : descriptors;
    }

    public Object getPropertyValue(Object key) {
        return getPropertyValue(key, true);
    }

    public boolean isPropertySet(Object key) {
        return false;
    }

    public void resetPropertyValue(Object key) {
    }

    public void setPropertyValue(Object key, Object value) {
    }
}
