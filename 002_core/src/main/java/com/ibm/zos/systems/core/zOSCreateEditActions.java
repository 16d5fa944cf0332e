/*
 * Builds the "open with" menu entries for one selected zOSFile. The create method passes only a
 * one-element selection on to createForSingleSelection. That method asks the workbench editor
 * registry for the editors that match the file name and adds one zOSEditFileAction for each of
 * them. It then adds a separator, the systems editor and the workbench default editor if the
 * registry did not list them, a platform (system editor) action and, when one exists, an entry for
 * the preferred editor. An entry is checked when its id equals the preferred editor's id.
 */
package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.ui.SystemMenuManager;
import com.ibm.etools.systems.core.ui.actions.SystemSeparatorAction;
import com.ibm.zos.systems.core.model.zOSFile;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.internal.WorkbenchMessages;

public class zOSCreateEditActions
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2002  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * Adds the open-with menu items for a single selected file.
	 * Multiple selections get no items.
	 */
	public void create(SystemMenuManager menu, IStructuredSelection selection, Shell shell, String menuGroup)
	{
		// An empty selection adds nothing, and a selection of two or more elements also falls
		// through with no items.
		if (selection.size() <= 0) return;
		if (selection.size() == 1)
			createForSingleSelection(menu, selection.getFirstElement(), shell, menuGroup);
	}

	public void createForSingleSelection(SystemMenuManager menu, Object element, Shell shell, String menuGroup)
	{
		zOSFile remoteFile = null;
		// A null element or one that is not a zOSFile gets no menu items at all.
		if (element == null || !(element instanceof zOSFile)) return; // all this for files only
		remoteFile = (zOSFile) element;

		// get the list of editors registered for this file name
		IEditorRegistry registry = ((SystemBasePlugin) SystemPlugin.getDefault()).getWorkbench().getEditorRegistry();
		IEditorDescriptor defaultEditor = registry.getDefaultEditor();
		IEditorDescriptor preferredEditor = registry.getDefaultEditor(remoteFile.getName());
		String       dpid = ""; //$NON-NLS-1$
		if (defaultEditor != null)
			dpid = defaultEditor.getId();
		String       ppid = ""; //$NON-NLS-1$
		if (preferredEditor != null)
			ppid = preferredEditor.getId();
		// These flags record which editors the registry already listed, so the fallback entries
		// added after the loop do not duplicate them.
		boolean        alreadyHasLpex        = false;
		boolean        alreadyHasLpexBrowse  = false;
		boolean        alreadyHasDefault     = false;

		IEditorDescriptor[] editorDescriptors = registry.getEditors(remoteFile.getName());

		// Each registered editor becomes one action under its own label and image, and the one
		// matching the preferred editor's id is shown checked.
		for (int i = 0; i < editorDescriptors.length; i++)
		{
			IEditorDescriptor edescriptor = editorDescriptors[i];
			String eid = edescriptor.getId();
			if (eid.equals("com.ibm.etools.systems.editor")) alreadyHasLpex = true; //$NON-NLS-1$
			else if (eid.equals("com.ibm.etools.systems.browser")) alreadyHasLpexBrowse = true; //$NON-NLS-1$
			if (eid.equals(dpid)) alreadyHasDefault = true;
			String elabel = edescriptor.getLabel();
			ImageDescriptor eimageDescriptor = edescriptor.getImageDescriptor();

			zOSEditFileAction e2 = new zOSEditFileAction(elabel, elabel, eimageDescriptor, shell, eid);
			if (eid.equals(ppid)) ((Action) e2).setChecked(true);
			menu.add("group.openwith", e2); //$NON-NLS-1$
		}
		// This separator divides the registry entries from the fallback entries that follow.
		SystemSeparatorAction sep = new SystemSeparatorAction(shell);
		menu.add("group.openwith", sep); //$NON-NLS-1$

		// When the registry did not list the systems editor for this name, it is found by id and
		// appended. A second separator follows only if the browser was among the listed editors.
		if (!alreadyHasLpex)
		{
			IEditorDescriptor descriptor = registry.findEditor("com.ibm.etools.systems.editor"); //$NON-NLS-1$
			String label = descriptor.getLabel();
			ImageDescriptor imageDescriptor = descriptor.getImageDescriptor();
			String id = descriptor.getId();
			zOSEditFileAction editAction = new zOSEditFileAction(label, label, imageDescriptor, shell, id);
			if (id.equals(ppid)) ((Action) editAction).setChecked(true);
			menu.add("group.openwith", editAction); //$NON-NLS-1$
			if (alreadyHasLpexBrowse)
			{
				SystemSeparatorAction sep2 = new SystemSeparatorAction(shell);
				menu.add("group.openwith", sep2); //$NON-NLS-1$
			}
		}
		// The workbench-wide default editor is appended only when it exists and the loop did not
		// already add it.
		if (defaultEditor != null && !alreadyHasDefault)
		{
			String delabel = defaultEditor.getLabel();
			ImageDescriptor deimageDescriptor = defaultEditor.getImageDescriptor();
			String id = defaultEditor.getId();

			zOSEditFileAction de = new zOSEditFileAction(delabel, delabel, deimageDescriptor, shell, id);
			if (id.equals(ppid)) ((Action) de).setChecked(true);
			menu.add("group.openwith", de); //$NON-NLS-1$
		}

		String label = org.eclipse.ui.internal.ide.IDEWorkbenchMessages.OpenSystemEditorAction_text; //$NON-NLS-1$
		String tooltip = org.eclipse.ui.internal.ide.IDEWorkbenchMessages.OpenSystemEditorAction_toolTip; //$NON-NLS-1$
		// This action carries no editor id, because it opens the file with the system editor
		// instead.
		zOSEditFilePlatformAction platformEditAction = new zOSEditFilePlatformAction(label, tooltip, null, shell);
		menu.add("group.openwith", platformEditAction); //$NON-NLS-1$
		// When a preferred editor exists, a last entry labelled with the default-editor
		// description opens the file with it. That entry is never checked.
		if (preferredEditor != null)
		{
			String delabel = org.eclipse.ui.internal.ide.IDEWorkbenchMessages.DefaultEditorDescription_name; //$NON-NLS-1$
			String id = preferredEditor.getId();

			zOSEditFileAction de = new zOSEditFileAction(delabel, delabel, null, shell, id);
			menu.add("group.openwith", de); //$NON-NLS-1$
		}
	}

}
