package com.ibm.zos.systems.core;

import com.ibm.etools.systems.core.ISystemPreferencesConstants;

/**
 * These are constants for the preference page items
 */
public interface IzOSPreferencesConstants extends ISystemPreferencesConstants {
	/**
	 * Preference keys here sit beside the inherited ones, so their names must not clash.
	 */
	public final static String Copyright = "(C) Copyright IBM Corp. 2003, 2004  All Rights Reserved."; //$NON-NLS-1$

	// ROOT
	public final static String ROOT = "com.ibm.zos.systems.core.preferences."; //$NON-NLS-1$

	/**
	 * Resolves to "com.ibm.zos.systems.core.preferences.sample.one".
	 */
	public final static String PREF_SAMPLE1 = ROOT + "sample.one";	 //$NON-NLS-1$
	
}
