package com.ibm.zos.systems.core.model;

import com.ibm.etools.systems.core.ui.SystemMenuManager;
import com.ibm.etools.systems.core.ui.view.AbstractSystemViewAdapter;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;
import com.ibm.zos.systems.core.zOSCreateEditActions;
import com.ibm.zos.systems.core.zOSPlugin;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**  
 *  View adapter that displays zOS files in the Remote Systems view.
 */

public class zOSFileAdapter extends AbstractSystemViewAdapter {

	public zOSFileAdapter() {
		super();
	}

	/**
    * Adds any actions that should be contributed to the popup menu
	 * when a file that is not a PDS is selected.
    */
	public void addActions(
		SystemMenuManager menu,
		IStructuredSelection selection,
		Shell parent,
		String menuGroup) {

		// Only the first selected element decides which actions are added.
		Object firstSelection = selection.getFirstElement();
		zOSFile firstFile = null;
		
		// Selected object is of type zOSFile?
		if ((firstSelection != null) && (firstSelection instanceof zOSFile)) {
			firstFile = (zOSFile) firstSelection;

			// Not a PDS?
			if (!firstFile.isPDS()) {
				// Add Create and Edit to the popup menu.
				zOSCreateEditActions createActions = new zOSCreateEditActions();
				// Create and Edit actions are offered only for non-PDS files; a PDS gets no
				// actions from this adapter.
				createActions.create(menu, selection, parent, menuGroup);
			}
			// Note we are NOT adding any actions to the menu to handle PDS.
			return;
		}
	}

	/**
	 * Returns the image descriptor for the zOSFile object
	 * in the tree view.
	 * 
	 * @param element
	 * @return ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor(Object element) {
		
		// The image to use for a zOSFile in the tree view.

		Object obj = element;
		// The element is cast without a check, so a non-zOSFile throws ClassCastException.
		zOSFile file = (zOSFile)obj;
		URL installURL = null;
		URL urlPDS = null;
		URL urlFile = null;
		
		try {
			zOSPlugin plugin = zOSPlugin.getDefault();
			installURL =
				((Plugin) plugin).getDescriptor().getInstallURL();
			// Icons are resolved relative to the plugin install location; a bad URL leaves both
			// icons null and this method returns null.
			urlPDS =
				new URL(installURL, "icons/full/obj16/fldr_obj.gif"); //$NON-NLS-1$
			urlFile =
				new URL(installURL, "icons/full/obj16/file_obj.gif"); //$NON-NLS-1$
		}
		catch (MalformedURLException e1) {
			// Do nothing, the icon URLs stay null.
		}

		// A PDS uses the folder icon, any other file the file icon.
		if (file.isPDS() && urlPDS != null) {
			return ImageDescriptor.createFromURL(urlPDS);
		}
		else if (!file.isPDS() && urlFile != null) {
			return ImageDescriptor.createFromURL(urlFile);
		}

		// Icon not found.
		return null;
	}

	/**
	 * Returns the children of the element.  Here we just delegate to a 
	 * convenience method.
	 */
	public Object[] getChildren(Object element) {
		// Children are always fetched from the subsystem, never cached here.
		return internalGetChildren(element);
	}

	/**
	 * Returns the name of the file.
	 */
	public String getName(Object element) {
		return ((zOSFile) element).getName();
	}

	/**
	 * No absolute name is provided.
	 */
	public String getAbsoluteName(Object element) {
		return null;
	}

	/**
	 * Returns the parent file of the element.
	 */
	public Object getParent(Object element) {
		zOSFile file = (zOSFile) element;
		zOSFile parent = file.getParent();
		return parent;
	}

	/**
	 * No property descriptors are provided.
	 */
	protected IPropertyDescriptor[] internalGetPropertyDescriptors() {
		return null;
	}

	/**
	 * No property values are provided.
	 */
	public Object getPropertyValue(Object element, boolean normalized) {
		return null;
	}

	/**
	 * No property values are provided.
	 */
	public Object internalGetPropertyValue(Object element) {
		return null;
	}

	/**
	 * Returns the label of the file.
	 */
	public String getText(Object element) {
		return ((zOSFile) element).getLabel();
	}

	/**
	 * Returns the type of the object as a String.
	 */
	public String getType(Object element) {
		zOSFile file = (zOSFile) element;

		if (file.isPDS()) {
			return "PDS";
		} else {
			return "File";
		}

	}

	/**
	 * Only a PDS has children.
	 */
	public boolean hasChildren(Object element) {
		zOSFile file = (zOSFile) element;

		boolean hasChildren = file.isPDS();

		return hasChildren;
	}

	private Object[] internalGetChildren(Object element) {
		// Assumes the file has a context with a non-null subsystem; otherwise this throws
		// NullPointerException.
		zOSFile file = (zOSFile) element;
		zOSFileContext fc = file.getContext();
		// Get the SubSystem for this zOSFile and then
		// call the SubSystem's getChildren to get the
		// children of this file.
		zOSFilesSubSystem ss = fc.getSubsystem();
		return ss.getChildren(file);

	}

}
