/*
 * Keeps a local workspace copy of a remote file, opens it in an editor and sends local changes
 * back to the host. The local path is worked out once at construction from the remote-edit project
 * root, the subsystem's profile and connection names, and the remote path. download copies the
 * remote file to that path and tags the local IFile with persistent properties: the remote
 * modification stamp, a dirty flag, the subsystem name and the remote path. open first checks
 * whether that local file is already in an editor; if not, it downloads, records the properties
 * and opens the editor. A CHANGED resource delta reaching visit for the local file uploads the
 * whole file to the remote object.
 */
package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemBasePlugin;
import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.resources.ISystemRemoteEditConstants;
import com.ibm.etools.systems.core.resources.ISystemTextEditorConstants;
import com.ibm.etools.systems.core.resources.SystemFileNameHelper;
import com.ibm.etools.systems.core.resources.SystemRemoteEditManager;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.messages.SystemMessageDialog;
import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.model.SystemRegistry;
import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.model.zOSFile;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Handles remote file delegation, logging the remote object id with the local resource, as well as the mapping between local and remote
 * files and remote file transfer.
 */
public class zOSEditableRemoteFile 
       implements IPartListener, IResourceChangeListener, IResourceDeltaVisitor, 
                  ISystemTextEditorConstants, ISystemRemoteEditConstants
{
	
	/**
	 * Replaced after each download by a freshly fetched object, so upload targets the latest one.
	 */
	private zOSFile remoteFile;
	/**
	 * Captured once at construction; setRemoteFile updates neither this nor localPath.
	 */
	private String remotePath;
	private zOSFilesSubSystem subsystem;
	/**
	 * OS-form absolute location of the remote-edit project, the base of every local path.
	 */
	private String root;
	/**
	 * Escaped absolute local path from getDownloadPath; checkOpenInEditor compares it with editor
	 * input locations, ignoring case.
	 */
	private String localPath;
	private IEditorPart editor;
	/**
	 * Editor id used both as the file's default editor and for opening it in openEditor.
	 */
	private String _editorId;
	/**
	 * Results of checkOpenInEditor; the active page is checked before the others, so a file open
	 * in both reports OPEN_IN_SAME_PERSPECTIVE.
	 */
	private static final int NOT_OPEN = -1;
    private static final int OPEN_IN_SAME_PERSPECTIVE = 0;
    private static final int OPEN_IN_DIFFERENT_PERSPECTIVE = 1;
    
    /**
     * Runs the download inside a workspace operation so it can go through ProgressMonitorDialog;
     * the outcome is kept in fields that download(Shell) reads after run returns.
     */
    private static class InternalDownloadFileRunnable extends WorkspaceModifyOperation {    		
    	/**
    	 * Any exception other than core, invocation-target or interruption, held so throwException
    	 * can rethrow it unchanged after the dialog closes.
    	 */
    	private Exception e;
    	/**
    	 * Stays false if download threw before returning.
    	 */
    	private boolean completed;
    	final zOSEditableRemoteFile owner;
    	
    	InternalDownloadFileRunnable(zOSEditableRemoteFile editable) {
    		this.owner = editable;
    		this.completed = false;
    	}

    	/**
    	 * @see WorkspaceModifyOperation#execute(IProgressMonitor)
    	 */
    	protected void execute(IProgressMonitor monitor)
    		throws CoreException, InvocationTargetException, InterruptedException {
    		try {			
    			this.completed = owner.download(monitor);
    			monitor.done();
    		}
    		catch (CoreException e) {
    			throw e;
    		}
    		catch (InvocationTargetException e) {
    			throw e;
    		}
    		catch (InterruptedException e) {
    			// Marks the monitor cancelled before the interruption propagates to the dialog.
    			monitor.setCanceled(true);
    			throw e;
    		}
    		catch (Exception e) {
    			// kept and re-thrown later by throwException()
    			this.e = e;
    		}
    	}
    	
    	public boolean didComplete() {
    		return this.completed;
    	}
    	
    	/**
    	 * Called after the dialog's run returns, so download(Shell) fails with the same exception
    	 * the direct path would throw.
    	 */
    	private void throwException() throws Exception {
    		if (this.e != null) {
    			throw this.e;
    		}
    	}
    }
	
	/**
	 * Constructor.
	 * Takes a remote file and an editor ID.  The editor ID will be used as the specific
	 * editor to be used to open the file.
	 */
	public zOSEditableRemoteFile(zOSFile remoteFile, String editorId) {
		
		this.remoteFile = remoteFile;
		this.remotePath = remoteFile.getAbsolutePath();
		this.subsystem = remoteFile.getParentRemoteFileSubSystem();
		// root, remotePath and subsystem must all be set before getDownloadPath runs on the next
		// line.
		this.root = SystemRemoteEditManager.getDefault().getRemoteEditProjectLocation().makeAbsolute().toOSString();
		this.localPath = this.getDownloadPath();
		_editorId = editorId;
	}
	
	/**
	 * Constructor.
	 * Takes a remote file
	 */
	public zOSEditableRemoteFile(zOSFile remoteFile) {
		
		this.remoteFile = remoteFile;
		this.remotePath = remoteFile.getAbsolutePath();
		this.subsystem = remoteFile.getParentRemoteFileSubSystem();
		this.root = SystemRemoteEditManager.getDefault().getRemoteEditProjectLocation().makeAbsolute().toOSString();
		this.localPath = this.getDownloadPath();
		_editorId = "com.ibm.etools.systems.editor";  //  override the default system editor
	}

	public void addAsListener()
	{
		// adds this file as a part listener
		((IPartService)SystemBasePlugin.getActiveWorkbenchWindow().getActivePage()).addPartListener(this);
		// registers this file with the temp file listener-- listens to local resource changes
		zOSTempFileListener.getListener().registerEditedFile(this);
	}
	
	/**
	 * Scans the active page's editors first, then every page of every workbench window except the
	 * active one. Editors not yet restored (getEditor(false) gives null) are skipped, and only
	 * file-based inputs are compared, by absolute OS location ignoring case.
	 */
	public int checkOpenInEditor()
	{
		IWorkbenchWindow activeWindow= SystemBasePlugin.getActiveWorkbenchWindow();
		
		// check to see if the file is already open in the active page
		IWorkbenchPage activePage= activeWindow.getActivePage();
		IEditorReference[] activeReferences= activePage.getEditorReferences();
		for (int k= 0; k < activeReferences.length; k++) {
			IEditorPart part= activeReferences[k].getEditor(false);
			if (part != null) {
				IEditorInput editorInput= part.getEditorInput();
				if (editorInput instanceof IFileEditorInput) 
				{					
					IPath path= ((IFileEditorInput) editorInput).getFile().getLocation();
					if (path.makeAbsolute().toOSString().equalsIgnoreCase(this.localPath)) 
					{
						// the path and name match
						return OPEN_IN_SAME_PERSPECTIVE;
					}
				}
			}
		}
		
		// check to see if it is already open anywhere
		
		IWorkbenchWindow[] windows= ((SystemBasePlugin)zOSPlugin.getDefault()).getWorkbench().getWorkbenchWindows();
		for (int i= 0; i < windows.length; i++) {
			IWorkbenchPage[] pages= windows[i].getPages();
			for (int j= 0; j < pages.length; j++) 
			{
				IEditorReference[] references= pages[j].getEditorReferences();
				// The active page was already scanned above.
				if (pages[j] != activePage) {
					for (int k= 0; k < references.length; k++) 
					{
						IEditorPart temp = references[k].getEditor(false);
						if (temp != null) {
							IEditorInput editorInput= temp.getEditorInput();
							if (editorInput instanceof IFileEditorInput) 
							{
								IPath path= ((IFileEditorInput) editorInput).getFile().getLocation();
								if (path.makeAbsolute().toOSString().equalsIgnoreCase(this.localPath)) 
								{
									return OPEN_IN_DIFFERENT_PERSPECTIVE;
								}
							}
						}
					}
				}
			}
		}
		return NOT_OPEN;		
	}
	
	/**
	 * Download
	 */
	public boolean download(Shell shell) throws Exception
	{
		// With a shell the download runs forked and cancelable under a progress dialog; without
		// one it runs on the calling thread with a null monitor.
		if (shell != null)
		{
			InternalDownloadFileRunnable downloadFileRunnable = new InternalDownloadFileRunnable(this);
			ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
			pmd.run(true, true, downloadFileRunnable);
			// Must follow run: exceptions caught inside execute are only stored, so they are
			// rethrown here.
			downloadFileRunnable.throwException();
							
			return downloadFileRunnable.didComplete();
		}
		else
		{
			return download((IProgressMonitor)null);
		}
		
	}
	
	/**
	 * Copies the remote file to the local path if it has not been downloaded yet.
	 * If it has been downloaded, the copy is only replaced when the remote
	 * modification stamp differs from the stored one.
	 */
	private boolean download(IProgressMonitor monitor) throws Exception
	{
		IFile file = getLocalResource();
		boolean newFile = !file.exists();
		
		// Clears a read-only flag, such as the one openInSystemEditor sets, so the copy can
		// overwrite the file.
		if (file.isReadOnly())
		{
			file.setReadOnly(false);
		}

		QualifiedName timeStampKey = new QualifiedName("","remote_file_modified_stamp");

		QualifiedName dirtyKey = new QualifiedName("", "temp_file_dirty");

		new QualifiedName("","remote_file_subsystem_key");
		new QualifiedName("","remote_file_path_key");

		String storedModifiedStamp = null;
		if (file.exists())
		{
			storedModifiedStamp = file.getPersistentProperty(timeStampKey);
		}

		
		// First download: copy, then refresh the project so the workspace knows the new file.
		// Setting a persistent property on a resource that does not exist in the workspace throws
		// CoreException.
		if (newFile || storedModifiedStamp == null )
		{
			subsystem.copy(remoteFile, localPath);
			
			// A member with a PDS parent is re-fetched through the parent and its name, any other
			// file by absolute path; the stored stamp comes from this fresh object.
			zOSFile parent = remoteFile.getPDSParent();
			if (parent == null)
			{
				remoteFile = subsystem.getRemoteFileObject(remoteFile.getAbsolutePath());
			}
			else
			{
				remoteFile = subsystem.getRemoteFileObject(parent, remoteFile.getName());
			}
			
			refresh();
			
			// Re-resolved after the refresh, before properties are set on it.
			file = getLocalResource();
						
			file.setPersistentProperty(timeStampKey, "" + remoteFile.getLastModified());
			file.setPersistentProperty(dirtyKey, "no");

		}
		else
		{			
			zOSFile parent = remoteFile.getPDSParent();
			if (parent == null)
			{
				remoteFile = subsystem.getRemoteFileObject(remoteFile.getAbsolutePath());
			}
			else
			{
				remoteFile = subsystem.getRemoteFileObject(parent, remoteFile.getName());
			}
			// Example: stored 1000 and remote 1005 with the dirty flag null or no gives a new
			// copy. Stored 1005 and remote 1005 gives none. A dirty value of yes keeps the local
			// file even though the stamps differ.
			String remoteModifiedStamp = remoteFile.getLastModified();
			String dirtyValue = file.getPersistentProperty(dirtyKey);
			
			// Any difference in the stamp string triggers a new copy unless the local file is
			// marked dirty, so unsaved local edits are kept; equal stamps leave
			// the local copy untouched.
			if (!storedModifiedStamp .equals(remoteModifiedStamp) && (dirtyValue == null || "no".equals(dirtyValue)))
			{				
										
				subsystem.copy(remoteFile, localPath);
				file.setPersistentProperty(timeStampKey, "" + remoteModifiedStamp);				
				file.setPersistentProperty(dirtyKey, "no");
				refresh();
				
			}
		}
		// True whenever no exception was thrown, whether or not a copy was made.
		return true;
	}
	
	
	/**
	 * Builds root/profile/connection/remotePath with the first colon of the remote path removed,
	 * then escapes the OS-form result. Example: ab:cd becomes abcd, :ab becomes ab and ab: becomes
	 * ab; any later colon stays.
	 */
	private String getDownloadPath()
	{
		IPath path = new Path(root);
		
		path = path.append("/" + ((SubSystemImpl)subsystem).getSystemProfileName() 
			+ "/" + ((SubSystemImpl)subsystem).getSystemConnectionName() + "/" );
		String absolutePath = remotePath;
		
		int colonIndex = absolutePath.indexOf(':');
		
		if (colonIndex != -1)
		{
		    // remove the colon from the remote path
			if (colonIndex == 0)
			{
				absolutePath = absolutePath.substring(1);
			}
			else
			{
				if (colonIndex == absolutePath.length() - 1)
				{
					absolutePath = absolutePath.substring(0, colonIndex);
				}
				else
				{
					absolutePath = absolutePath.substring(0, colonIndex) + absolutePath.substring(colonIndex + 1);
				}
			}
		}
		
		path = path.append(absolutePath);
		
		String theLocalPath = SystemFileNameHelper.getEscapedPath(path.makeAbsolute().toOSString());

		return theLocalPath;
		
	}
	
	/**
	 * Looks up the workspace file by the canonical form of localPath, falling back to localPath as
	 * given; getFileForLocation gives null when the location lies in no project.
	 */
	public IFile getLocalResource()
	{
		java.io.File file = new File(localPath);
		try
		{
			String path = file.getCanonicalPath();

			return SystemBasePlugin.getWorkspaceRoot().getFileForLocation(new Path(path));
		}
		catch (IOException e)
		{
			// fall back to the non-canonical path
		}
		return SystemBasePlugin.getWorkspaceRoot().getFileForLocation(new Path(localPath));
	}
	
	public zOSFile getRemoteFile()
	{
		return remoteFile;
	}
		
	// **************************
	// Resource Listener Functions
	// **************************
	
	public void resourceChanged(IResourceChangeEvent event)
	{
		
	}
	
	// *******************
	// editor/file opening
	// *******************
	
	/**
	 * Opens the file in an editor for editing.
	 */
	public void open(Shell shell) 
	{
		// Same as a writable open.
		open(shell, false);
	}

	/**
	 * On the download path, only a writable open registers listeners, so only writable opens
	 * trigger upload on local change. If the file is open in another perspective the user is asked
	 * before a second editor is opened. Exceptions other than SystemMessageException are logged
	 * without a dialog.
	 */
	public void open(Shell shell, boolean readOnly) 
	{
		try 
		{
            // No download happens when the file is already open, so the open editor keeps its
            // current local content.
            int result= checkOpenInEditor();
            if (result == NOT_OPEN) 
			{
            	// file not currently open
               if (readOnly) {
               	// Read-only opens do not call addAsListener, so this object is not registered for
               	// local changes.
               	if (download(shell)) 
               	{
               		setLocalResourceProperties();
               		openEditor();
               		setEditorAsReadOnly();
               	}
               } 
               else 
               {
               	if (download(shell))
               	{
               		addAsListener();
               		setLocalResourceProperties();
               		openEditor();
               	}
               }	            
            } 
            else if (result == OPEN_IN_SAME_PERSPECTIVE)
            	openEditor();
            else if (result == OPEN_IN_DIFFERENT_PERSPECTIVE)
            {
                // Message TPFZ5009 is filled with the remote path and the connection's host name
                // before the question is asked.
                SystemMessage message= ((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage("TPFZ5009"); 
                
                message.makeSubstitution(remotePath, ((SubSystemImpl)subsystem).getSystemConnection().getHostName());
                SystemMessageDialog dialog = new SystemMessageDialog(shell, message);
                boolean answer = dialog.openQuestion();
                if (answer)
                {
                	openEditor();
                 	setEditorAsReadOnly();               	
                }
            } 
		} 
		catch (Exception exc) 
		{
			SystemBasePlugin.logError("Error opening file", exc);
			if (exc instanceof SystemMessageException)
			{
				SystemMessageDialog dialog = new SystemMessageDialog(shell, ((SystemMessageException)exc).getSystemMessage());
				dialog.open();
			}
		}
	}
	
	/**
	 * Makes _editorId the file's default editor, so later opens of this file pick it, then opens
	 * the file in the active page and keeps the part in editor.
	 */
	public void openEditor() throws PartInitException 
	{
		IWorkbenchPage activePage= SystemBasePlugin.getActiveWorkbenchWindow().getActivePage();
		IFile file = getLocalResource();
		
		IEditorRegistry registry = WorkbenchPlugin.getDefault().getEditorRegistry();
		org.eclipse.ui.ide.IDE.setDefaultEditor(file, _editorId);
		
		editor = org.eclipse.ui.ide.IDE.openEditor(activePage, file, _editorId);
	}
	
	/**
	 * Downloads, then marks the local file read-only before opening it in the platform's external
	 * system editor; the next download clears the flag again.
	 */
	public void openInSystemEditor(Shell shell)
	{
		try
		{
			download(shell);
			IFile file = getLocalResource();
			file.setReadOnly(true);
			openSystemEditor();
		}
		catch (Exception exc) 
		{
			SystemBasePlugin.logError("Error opening file in system editor", exc);
			if (exc instanceof SystemMessageException)
			{
				SystemMessageDialog dialog = new SystemMessageDialog(shell, ((SystemMessageException)exc).getSystemMessage());
				dialog.open();
			}
		}
	}
	
	private void openSystemEditor() throws PartInitException 
	{
		IWorkbenchPage activePage= SystemBasePlugin.getActiveWorkbenchWindow().getActivePage();
		IFile file = getLocalResource();
		activePage.openEditor(new org.eclipse.ui.part.FileEditorInput(file), IEditorRegistry.SYSTEM_EXTERNAL_EDITOR_ID);
	}
	
	
	// ****************
	// Interface Parts
	// ****************
		
    /**
     * methods implemented from the IPartListener interface
     */
    public void partActivated(IWorkbenchPart part)
    {
        // do nothing
    }
    public void partBroughtToTop(IWorkbenchPart part)
    {
        // do nothing
    }
    public void partClosed(IWorkbenchPart part)
    {
        // do nothing
    }
    public void partDeactivated(IWorkbenchPart part)
    {
        // do nothing
    }
    public void partOpened(IWorkbenchPart part)
    {
        // do nothing
    }
    
	/**
	 * processes an IResourceDelta generated by a local resource change
	 */
	
	private void process(IResourceDelta delta)
	{		
		// Uploads only when the delta's resource is at the same location as this object's local
		// file; other changes are ignored. Failures are logged, and a SystemMessageException is
		// also shown in a dialog on the active shell.
		IResource resource = delta.getResource();
		try
		{
			if (resource.getLocation().equals(getLocalResource().getLocation()))
			{			
				upload();
			}
		}
		catch (Exception exc)
		{			
			SystemBasePlugin.logError("Error uploading file", exc);
			if (exc instanceof SystemMessageException)
			{
				SystemMessageDialog dialog = new SystemMessageDialog(SystemBasePlugin.getActiveWorkbenchShell(), ((SystemMessageException)exc).getSystemMessage());
				dialog.open();
			}
		}
		
	}
	
	/**
	 * Lets the workspace pick up files that were copied to disk outside it.
	 */
	private void refresh()
	{
		SystemRemoteEditManager.getDefault().refreshRemoteEditProject();
	}
	
	private void setEditorAsReadOnly()
	{
	}
	
	/**
	 * Requires the local file to exist in the workspace, so it is called after download.
	 * Persistent properties outlive the session, while the session property holding this object
	 * lasts only for the current session.
	 */
	public void setLocalResourceProperties() throws CoreException
	{
		new QualifiedName("","remote_file_modified_stamp");
		new QualifiedName("", "temp_file_dirty");

		QualifiedName subSystemKey = new QualifiedName("","remote_file_subsystem_key");
		QualifiedName pathKey = new QualifiedName("","remote_file_path_key");			
		
		IFile file =  getLocalResource();
		
		QualifiedName name = new QualifiedName("","editorProfileType");
		file.setPersistentProperty(name, "universal");

		name = new QualifiedName("","remote_file_object_key");
		file.setSessionProperty(name, this);
		
		SystemRegistry reg = SystemPlugin.getTheSystemRegistry();
		// The subsystem is stored by its registry absolute name, a string that can be persisted.
		String fullName = reg.getAbsoluteNameForSubSystem(subsystem);
		file.setPersistentProperty(subSystemKey, fullName);
		file.setPersistentProperty(pathKey, remoteFile.getAbsolutePath());
	}
		
	/**
	 * Connects first if needed, then copies the whole local file onto remoteFile, the object last
	 * fetched by download.
	 */
	private void upload() throws Exception
	{
		if (!((SubSystemImpl)subsystem).isConnected())
		{
			((SubSystemImpl)subsystem).connect();
		}  
		
		IFile localResource = getLocalResource();
		
		subsystem.copyLocalToRemote(localResource, remoteFile);
    }
	
	
	/**
	 * Processes only CHANGED deltas; returning true lets the visitor descend into child deltas as
	 * well.
	 */
	public boolean visit(IResourceDelta delta) throws CoreException
	{
		if (delta.getKind() == IResourceDelta.CHANGED)
		{
			process(delta);
		}
		return true;
	}
	
	
	// *******************
	// getters and setters
	// *******************
		
	public String getLocalPath()
	{
		return localPath;
	}
	
	/**
	 * Only the remote object changes; remotePath and localPath keep their values from
	 * construction.
	 */
	public void setRemoteFile(zOSFile file)
	{
		this.remoteFile = file;
	}
	
}
