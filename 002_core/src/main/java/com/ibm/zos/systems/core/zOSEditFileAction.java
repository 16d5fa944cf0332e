package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.resources.ISystemRemoteEditConstants;
import com.ibm.etools.systems.core.ui.actions.SystemBaseAction;
import com.ibm.zos.systems.core.model.zOSFile;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

/**
 * Opens a z/OS file in the editor whose id was given at construction.
 */
public class zOSEditFileAction extends SystemBaseAction implements ISystemRemoteEditConstants
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2002  All Rights Reserved."; //$NON-NLS-1$
	protected String _editorId;

	/**
	 * Constructor for zOSEditFileAction.
	 */
	public zOSEditFileAction(String text, String tooltip, ImageDescriptor image, Shell parent, String editorId)
	{
		super(text, tooltip, image, parent);
		// Runs before _editorId is set, so init must not depend on it.
		init();
		_editorId = editorId;
	}

	private void init()
	{
		allowOnMultipleSelection(false);
	}

	/**
	 * Run as entry point, from menu option selection.
	 */
	public void run()
	{
		IStructuredSelection selection = getSelection();
		// Acts only on exactly one selection; the action is also disabled for multiple selections.
		if (selection.size() != 1) return;
		Object element = getFirstSelection();
		if (element == null) return;
		if (!(element instanceof zOSFile)) return; // must be files only

		// Partitioned data sets are containers, so opening one is skipped without any message.
		if (((zOSFile) element).isPDS()) return; // don't "open" partitioned data sets

		process((zOSFile) element);
	}

	/**
	 * Opens the selected file in the editor given at construction.
	 */
	protected void process(zOSFile remoteFile)
	{
		// The editor id decides which editor opens the downloaded copy.
		zOSEditableRemoteFile editableFile = new zOSEditableRemoteFile(remoteFile, _editorId);
		editableFile.open(SystemBasePlugin.getActiveWorkbenchShell());
	}
}
