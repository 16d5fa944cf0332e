package com.ibm.zos.systems.core.model;

import com.ibm.zos.systems.core.subsystems.zOSFilesSubSystem;

/** 
 * This class is used to provide context information to
 * this zOSFile.
 */


public class zOSFileContext {
	public static final String copyright = "(c) Copyright Example Corporation 2002."; //$NON-NLS-1$

	// The subsystem in which the parent file resides.
	protected zOSFilesSubSystem subsystem;
	// Parent zOSFile for which this zOSFile represents its Context.
	// If this zOSFile is not a member of a PDS, then this
	// value is null.
	protected zOSFile parentFile;
	// The filter string that will be used to filter the list of files 
	// contained by the parent file.
	protected zOSFilesFilterString filterString;

	/**
	 * Leaves all fields null; callers must use the setters before a zOSFile reads the subsystem.
	 */
	public zOSFileContext()
	{
	}

	/**
	 * Constructor for zOSFileContext.
	 */
	public zOSFileContext(zOSFilesSubSystem subsystem, zOSFile parentFileObject, zOSFilesFilterString filterString) {
		// A null parentFileObject marks a top-level file, which makes its fully qualified name
		// just its own name.
		super();
		this.subsystem = subsystem;
		this.parentFile = parentFileObject;
		this.filterString = filterString;
	}

	/** 
	 * Returns the filterString.
	 * @return zOSFilesFilterString
	 */
	public zOSFilesFilterString getFilterString() {
		return filterString;
	}

	/**
	 * Returns the parentFile.
	 * @return zOSFile
	 */
	public zOSFile getParentFile() {
		return parentFile;
	}

	/**
	 * Returns the subsystem in which the context of this zOSFile is valid.
	 * @return zOSFilesSubSystem
	 */
	public zOSFilesSubSystem getSubsystem() {
		return subsystem;
	}

	public void setFilterString(zOSFilesFilterString filterString) {
		this.filterString = filterString;
	}

	public void setParentFile(zOSFile parentFile) {
		this.parentFile = parentFile;
	}

	public void setSubsystem(zOSFilesSubSystem subsystem) {
		this.subsystem = subsystem;
	}

}
