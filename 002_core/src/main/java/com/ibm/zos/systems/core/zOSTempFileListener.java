package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.SystemPlugin;
import com.ibm.etools.systems.core.SystemTempFileListener;
import com.ibm.etools.systems.core.ui.messages.SystemMessage;
import com.ibm.etools.systems.core.ui.messages.SystemMessageDialog;
import com.ibm.etools.systems.core.ui.view.ISystemViewInputProvider;
import com.ibm.etools.systems.model.SystemMessageException;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.tpf.util.AbstractTPFPlugin;
import com.ibm.zos.systems.core.model.zOSFile;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.swt.widgets.Shell;

/**
 * Listener for changes to temporary files of edited zOS files.
 * It is an override of a class provided by RSE infrastructure.
 */
public class zOSTempFileListener extends SystemTempFileListener {

	public static final String copyright = "(c) Copyright Example Corporation 2002.";
	private static zOSTempFileListener _instance = null;
	
	/**
	 * Shared by every caller; the list is created only together with the first instance.
	 */
	private static ArrayList _editedFiles = null;
	
	/**
	 * Lazily creates the single listener and its list. Registering edited files before the first
	 * call would find no list.
	 */
	public static zOSTempFileListener getListener() {
		if (_instance == null) {
			_instance = new zOSTempFileListener();
			_editedFiles = new ArrayList();
		}
		return _instance;
	}

	/**
	 * Determines if this listener handles this type of subsystem.
	 */
	protected boolean doesHandle(SubSystem subsystem) {
		if (subsystem instanceof zOSFilesSubSystem)
			return true;
		return false;
		
	}
	
	/**
	 * Register an member has been edited. This will be used later to determine
	 * if information about the remote file can be found.
	 */
	public void registerEditedFile(zOSEditableRemoteFile editMember) { 
		// Duplicates are allowed; unregistering removes only the first equal entry.
		_editedFiles.add(editMember);
	}
	
	/**
	 * Unregister a member that is no longer being edited.
	 */
	public void unregisterEditedFile(zOSEditableRemoteFile editMember) {
		_editedFiles.remove(editMember);
	}
	
	/**
	 * Gets the edited file object for the member on the host system.
	 * 
	 * @param file - Member information from host stored here.
	 * @return Retrieved user work, or null if not found.
	 */
	public zOSEditableRemoteFile getEditedFile(zOSFile file) {  
		
		// Null entries are skipped and the first match wins. Comparing the path plus the
		// connection keeps the same path on different connections apart.
		for (int ix = 0; ix < _editedFiles.size(); ix++) {
			zOSEditableRemoteFile efile = (zOSEditableRemoteFile)_editedFiles.get(ix);
			
			if (efile != null) {
				zOSFile editedFile = efile.getRemoteFile();
			if (editedFile.getAbsolutePathPlusConnection().equals(file.getAbsolutePathPlusConnection())) {
				return efile;
			}
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the edited file object for the member on the host system.
	 * 
	 * @param resourceId - Local path information from the resource ID
	 * @return Retrieved user work, or null if not found.
	 */
	public zOSEditableRemoteFile getEditedFile(String resourceId) {  
		
		for (int ix = 0; ix < _editedFiles.size(); ix++) {
			
			zOSEditableRemoteFile efile = (zOSEditableRemoteFile)_editedFiles.get(ix);
			if (efile != null) {
				
				String localPath = efile.getLocalPath();

				// *** checking if the path matches is probably the best check that can be done
				// at this point ****
			if (localPath.endsWith(resourceId)) {
				return efile;
			}
			}
		}
		
		return null;
	}
	
	/**
	 * Perform actual synchronization between host and local
	 */
	protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId) {
		
		if (subsystem instanceof zOSFilesSubSystem) {
			Shell shell = ((ISystemViewInputProvider)SystemPlugin.getTheSystemRegistry()).getShell();
			zOSFilesSubSystem fs = (zOSFilesSubSystem)subsystem;
			int retCode;

			// A temporary file with no registered edit is silently left alone.
			zOSEditableRemoteFile eFile = (zOSEditableRemoteFile) getEditedFile(resourceId);
			if(eFile == null) return; 
			zOSFile remoteFile = eFile.getRemoteFile();
 
			try{
				if(remoteFile != null){
				    // Refreshes the remote properties so the last-modified value below reflects
				    // the host.
				    fs.getFileProperties(remoteFile);
					//get persistent properties stored by the local resource.
					QualifiedName strQNameDirtyRsrc = new QualifiedName("","temp_file_dirty");					
					QualifiedName strQNameModifiedStamp = new QualifiedName("","remote_file_modified_stamp");					
				    String lastModifiedStamp = tempFile.getPersistentProperty(strQNameModifiedStamp);
				    String currentModifiedStamp = remoteFile.getLastModified();
					// Both branches upload. The only difference is whether the host changed after
					// the download.
					if(lastModifiedStamp.equals(currentModifiedStamp)) {//no host changes since downloaded					
				        // upload the file and update the persistence properties.
							retCode = fs.copyLocalToRemote(tempFile, remoteFile);
							// Only a return code of 204 updates the stored stamp and clears the
							// dirty flag. Any other code leaves the file marked dirty and is
							// reported below.
							if (retCode == 204) {
							    // Re-fetching the remote file picks up the stamp the upload
							    // produced.
							    remoteFile = remoteFile.getPDSParent() == null ? fs.getRemoteFileObject(remoteFile.getAbsolutePath())
							    		: fs.getRemoteFileObject(remoteFile.getPDSParent(), remoteFile.getName());
								tempFile.setPersistentProperty(strQNameModifiedStamp, "" + remoteFile.getLastModified());
								tempFile.setPersistentProperty(strQNameDirtyRsrc,"no" );
							}
					}
					else {//host changes since user work downloaded; upload anyway
				             retCode = fs.copyLocalToRemote(tempFile, remoteFile);
				             if (retCode == 204) {
				 				   remoteFile = remoteFile.getPDSParent() == null ? fs.getRemoteFileObject(remoteFile.getAbsolutePath())
				 						   : fs.getRemoteFileObject(remoteFile.getPDSParent(), remoteFile.getName());
									tempFile.setPersistentProperty(strQNameModifiedStamp, "" + remoteFile.getLastModified());
									tempFile.setPersistentProperty(strQNameDirtyRsrc,"no" );
				                }
					}
					if (retCode != 204) throw new SystemMessageException(((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage(IzOSMessages.MSG_PREFIX + String.format("%04d", retCode)));
					
				}
			} catch(Exception e) {
				// The temporary file's properties stay unchanged, and the user is told that the host
				// did not get the edits: by the message of the host's return code, else as unexpected.
				e.printStackTrace();
				SystemMessage message = e instanceof SystemMessageException ? ((SystemMessageException)e).getSystemMessage() : null;
				if (message == null) message = ((AbstractTPFPlugin)zOSPlugin.getDefault()).getPluginMessage(IzOSMessages.MSG_UNEXPECTED_EXCEPTION);
				new SystemMessageDialog(shell, message).open();
			}
				
		}
		
	}	
	

	/**
	 * Intercept updates
	 */
	protected void doResourceSynchronization(SubSystem subsystem, IFile tempFile, String resourceId, IProgressMonitor monitor) {
	}
	
}
