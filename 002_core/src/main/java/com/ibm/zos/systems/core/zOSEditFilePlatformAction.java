/*
 * A menu action that opens one selected z/OS file with the system editor. The run method goes on
 * only when the selection holds exactly one element and that element is a zOSFile that is not a
 * partitioned data set. It then hands the file to process, which wraps it in a
 * zOSEditableRemoteFile and calls openInSystemEditor on the active workbench shell.
 */
package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.resources.ISystemRemoteEditConstants;
import com.ibm.etools.systems.core.ui.actions.SystemBaseAction;
import com.ibm.zos.systems.core.model.zOSFile;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

public class zOSEditFilePlatformAction extends SystemBaseAction implements ISystemRemoteEditConstants
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2002  All Rights Reserved."; //$NON-NLS-1$
	private SystemPlugin plugin;

	/**
	 * Constructor for zOSEditFilePlatformAction.
	 */
	public zOSEditFilePlatformAction(String text, String tooltip, ImageDescriptor image, Shell parent)
	{
		super(text, tooltip, image, parent);
		init();
	}

	private void init()
	{
		allowOnMultipleSelection(false);
		plugin = SystemPlugin.getDefault();
	}

	/**
	 * Run as entry point, from menu option selection.
	 */
	public void run()
	{
		IStructuredSelection selection = getSelection();
		// A selection with no elements or with more than one element does nothing.
		if (selection.size() != 1) return;
		Object element = getFirstSelection();
		if (element == null) return;
		if (!(element instanceof zOSFile)) return; // must be files only

		if (((zOSFile) element).isPDS()) return; // don't "open" partitioned data sets

		process((zOSFile) element);
	}

	/**
	 * Opens the selected file in the system editor.
	 */
	protected void process(zOSFile remoteFile)
	{
		// Unlike zOSEditFileAction, no editor id is passed here, because openInSystemEditor
		// chooses the target.
		zOSEditableRemoteFile editableFile = new zOSEditableRemoteFile(remoteFile);

		editableFile.openInSystemEditor(SystemBasePlugin.getActiveWorkbenchShell());
	}
}
