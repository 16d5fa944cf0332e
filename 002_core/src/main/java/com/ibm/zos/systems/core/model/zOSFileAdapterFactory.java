/*
 * Gives Eclipse one shared view adapter for zOSFile objects. registerWithManager registers this
 * factory for the zOSFile class, getAdapterList names the three adapter interfaces offered, and
 * getAdapter hands back the single zOSFileAdapter for any zOSFile and null for anything else. Each
 * Class object is looked up by name on first use and kept in a static field.
 */
package com.ibm.zos.systems.core.model;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.IAdapterManager;

/**  
 * Adapter factory for zOSFile objects.
 */

public class zOSFileAdapterFactory implements IAdapterFactory {
	public static final String copyright = "(c) Copyright Example Corporation 2002."; //$NON-NLS-1$

	/**
	 * The zOSFileAdapter shown has no fields of its own, so this one instance serves every file.
	 */
	private zOSFileAdapter fileAdapter = new zOSFileAdapter();

	// Lazily loaded adapter and adaptable classes
	static Class viewElementAdapterClass;
	static Class propertySourceClass;
	static Class workbenchAdapterClass;
	static Class zOSFileClass;

	/**
	 * Returns the adapter types this factory provides.
	 */
	public Class[] getAdapterList() {
		Class[] adapterList = new Class[3];

		// The cached static is copied to a local, resolved by name only while still null, then
		// stored back for later calls.
		Class viewElementAdapterCached = viewElementAdapterClass;
		if (viewElementAdapterCached == null) {
			try {
				viewElementAdapterCached =
					Class.forName("com.ibm.etools.systems.core.ui.view.ISystemViewElementAdapter"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as an Error, so no partly filled list is returned.
				throw new NoClassDefFoundError(e.getMessage());
			}
			viewElementAdapterClass = viewElementAdapterCached;
		}
		adapterList[0] = viewElementAdapterCached;

		Class propertySourceCached = propertySourceClass;
		if (propertySourceCached == null) {
			try {
				propertySourceCached =
					Class.forName("org.eclipse.ui.views.properties.IPropertySource"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			propertySourceClass = propertySourceCached;
		}
		adapterList[1] = propertySourceCached;

		Class workbenchAdapterCached = workbenchAdapterClass;
		if (workbenchAdapterCached == null) {
			try {
				workbenchAdapterCached =
					Class.forName("org.eclipse.ui.model.IWorkbenchAdapter"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			workbenchAdapterClass = workbenchAdapterCached;
		}
		adapterList[2] = workbenchAdapterCached;

		return adapterList;
	}

	/*(non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#registerWithManager(org.eclipse.core.runtime.IAdapterManager)
	 */
	public void registerWithManager(IAdapterManager manager) {
		Class fileClass = zOSFileClass;
		if (fileClass == null) {
			try {
				fileClass = Class.forName("com.ibm.zos.systems.core.model.zOSFile"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			zOSFileClass = fileClass;
		}

		// From here on, the manager asks getAdapter for adapters of zOSFile instances.
		manager.registerAdapters(this, fileClass);
	}

	/*(non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		Object adapter = null;
		if (adaptableObject instanceof zOSFile) {
			// Returned whatever adapterType is, so this one object stands in for all three listed
			// types.
			adapter = fileAdapter;
		}

		return adapter;
	}

}
