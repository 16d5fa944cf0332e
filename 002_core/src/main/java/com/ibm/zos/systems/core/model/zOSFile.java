package com.ibm.zos.systems.core.model;

import com.ibm.etools.systems.model.SystemConnection;
import com.ibm.etools.systems.subsystems.impl.SubSystemImpl;
import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** 
 * This class represents zOS files on a remote system.  There is one 
 * of these objects for each file.
 */ 


public class zOSFile implements IAdaptable {

	public static final String copyright = "(c) Copyright Example Corporation 2002."; //$NON-NLS-1$

	public static final boolean PDS_TRUE = true;

	public static final boolean PDS_FALSE = false;

	public static final boolean BINARY_TRUE = true;

	public static final boolean BINARY_FALSE = false;

	public static final char CONNECTION_DELIMITER = ':';
	
	protected zOSFileContext context;

	protected zOSFile PDSParent = null;

	// Name of the file.
	protected String fileName;
	// Fully qualified name of file
	protected String fullyQualifiedName;
	// Label of file.  What users see in views.
	protected String label = null;

	protected String recordFormat = null;

	// Property values
	protected boolean isPDS; // Is this a PDS file (or a directory on UNIX)

	protected boolean exists; // Does this file exist

	protected boolean isCached;

	protected boolean isHidden;

	protected boolean canRead;

	protected boolean canWrite;

	protected boolean debugMode = false;

	protected boolean showReadOnly = true;

	protected boolean attrsRetrieved;
	
	protected String lastModified = null;
	protected long length;
	protected long recordLength;

	/** 
	 * Constructor.
	 * @param context the context of this zOSFile.  The context has a reference
	 * to its parent zOSFile and to the subsystem.
	 */
	public zOSFile(zOSFileContext context) {
		// context is dereferenced here before the null check below, so a null context throws
		// NullPointerException.
		this.context = context;
		this.PDSParent = context.getParentFile();
		
		// Does the connection exist for getting file information?
		if (context != null && context.getSubsystem() != null) {
			// A disconnected subsystem triggers a connect so later property lookups can reach the
			// host; any failure is swallowed and the file is still built.
			if (!((SubSystemImpl)context.getSubsystem()).isConnected()) {
				try {
					// This connection is done on the workbench thread.
					  Shell shell = Display.getCurrent().getActiveShell();
					((SubSystemImpl)context.getSubsystem()).connect(shell);
				} catch (Exception e) {
				}
			}
		}

		// Always allow user to write on the file.
		canWrite = true;
		// Always allow user to read the file.
		canRead = true;
	}

	public String getAbsolutePath() {
		return fullyQualifiedName;
	}

	public String getAbsolutePathPlusConnection() {
		SystemConnection conn = getSystemConnection();
		if (conn == null) {
			return getAbsolutePath();
		}
		// Form is profile.alias:path, e.g. "prof.host1:USER.PDS/MEM"; without a connection only
		// the path is returned.
		return new StringBuffer(String.valueOf(conn.getSystemProfileName())).append('.').append(
			conn.getAliasName()).append(CONNECTION_DELIMITER).append(
			getAbsolutePath()).toString();
	}

	public Object getAdapter(Class adapterType) {
		return Platform.getAdapterManager().getAdapter(this, adapterType);
	}

	public String getName() {
		return fileName;
	}

	public zOSFile getParent() {
		return PDSParent;
	}

	public zOSFileContext getContext() {
		return context;
	}

	public boolean isExists() {
		return exists;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isCached() {
		return isCached;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public boolean isPDS() {
		return isPDS;
	}

	/**
	 * Fills the fields through the subsystem; nothing in this class sets attrsRetrieved, so the
	 * guarded getters call this on every access.
	 */
	protected void getAttributes() {
		zOSFilesSubSystem ss = context.getSubsystem();
		if (ss != null) {
			ss.getFileProperties(this);
		}
	}

	public String getLabel() {
		return label;
	}
	
	public String getLastModified() {
		// Always refreshes from the host, unlike the other attribute getters.
		getAttributes();
		return lastModified;
	}

	public long getLength() {
		if (!attrsRetrieved) {
			getAttributes();
		}
		return length;
	}

	public com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem getParentRemoteFileSubSystem() {
		return context.getSubsystem();
	}

	public zOSFile getPDSParent() {
		return PDSParent;
	}

	public String getRecordFormat() {
		if (!attrsRetrieved) {
			getAttributes();
		}

		return recordFormat;
	}

	public long getRecordLength() {
		if (!attrsRetrieved) {
			getAttributes();
		}

		return recordLength;
	}

	public SystemConnection getSystemConnection() {
		zOSFilesSubSystem ss = context.getSubsystem();
		if (ss == null) {
			return null;
		}
		return ((SubSystemImpl)ss).getSystemConnection();
	}

	public boolean isShowReadOnly() {
		return showReadOnly;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Must run after setFileName and setPDSParent, since it copies their current values; a null
	 * file name throws here.
	 */
	public void setFullyQualifiedName() {

		// A member of a PDS is qualified with the name of its parent.
		if (PDSParent != null) {
			// Members are joined with the remote '/' separator, whatever the client platform.
			fullyQualifiedName = new String(
				new StringBuffer(
					String.valueOf(getPDSParent().getFileName())).append(
					'/').append(getFileName()).toString());

		} else {
			fullyQualifiedName = new String(getFileName());
		}

	}

	public void setIsCached(boolean isCached) {
		this.isCached = isCached;
	}

	public void setIsHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public void setIsPDS(boolean isPDS) {
		this.isPDS = isPDS;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLastModified(String lastModified)
	{
		this.lastModified = lastModified;
	}

	public void setLength(long length){
		this.length = length;
	}

	public void setPDSParent(zOSFile pDSParent) {
		PDSParent = pDSParent;
	}

	public void setRecordFormat(String recordFormat) {
		this.recordFormat = recordFormat;
	}

	public void setRecordLength(long recordLength) {
		this.recordLength = recordLength;
	}

	public void setShowReadOnly(boolean showReadOnly) {
		this.showReadOnly = showReadOnly;
	}

	public String toString()
	{
		return getName();
	}
	
}
