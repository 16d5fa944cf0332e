package com.ibm.zos.systems.core.model;

/** 
 * This is a factory for creating a zOSFile object.
 */

public class zOSFileFactory {

	/** 
	 * Constructor.
	 */
	public zOSFileFactory() {
		super();
	}

	public zOSFile createzOSFile(zOSFileContext context, Object obj, boolean isPDS, boolean exists) {

		// obj must be a String or this throws ClassCastException.
		String fileName = (String) obj;
		// Create a new file object.
		zOSFile zof = new zOSFile(context);
		// Set its file name.
		zof.setFileName(fileName);
		// Assign the label as the fileName.
		zof.setLabel(fileName);
		zof.setExists(exists);
		zof.setIsPDS(isPDS);
		// Set the full path name of the file.
		zof.setFullyQualifiedName();
		return zof;
	}

}
