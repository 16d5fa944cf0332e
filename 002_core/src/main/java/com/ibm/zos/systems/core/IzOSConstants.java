package com.ibm.zos.systems.core;

import java.io.File;

/**
 * Shared keys, paths and codes for the z/OS core plug-in. Every string key is built by
 * concatenating prefixes, so changing a prefix renames every key below it.
 */
public interface IzOSConstants
{

	// ------------------------------
	// Language independent constants
	// ------------------------------

	/**
	 * Copyrights
	 */
	static final String copyright = "(c) Copyright IBM Corporation 2003."; //$NON-NLS-1$

	/**
	 * The plugin ID to use when accessing resources from string tables.
	 */
	public static final String PLUGIN_ID = "com.ibm.zos.systems.core"; //$NON-NLS-1$ $NON-NLS-1$

	/**
	 * General prefix to use when accessing resources from string tables.
	 */
	public static final String PREFIX = PLUGIN_ID + "."; //$NON-NLS-1$ $NON-NLS-1$


	// ------------------------------
	// Language dependent constants
	// ------------------------------

	/**
	 * Sub-prefix for UI resources.
	 */
	public static final String RESID_PREFIX = PREFIX + "ui."; //$NON-NLS-1$ $NON-NLS-1$

	//--------------------------------------------------------
	// Icons and other imagery
	//--------------------------------------------------------
	public static final String ICON_DIR   = "icons"; //$NON-NLS-1$
	/**
	 * Built with the platform separator, so it is "/icons/" on Unix and "\icons\" on Windows,
	 * while the sub-directory constants below always use backslashes.
	 */
	public static final String ICON_PATH = File.separator + ICON_DIR + File.separator;

	// Banner image suffix we use to distinguish an icon-with-banner from its matching contained icon
	public static final String ICON_SUFFIX        = "Icon"; //$NON-NLS-1$ $NON-NLS-1$
	/**
	 * Ends in ICON_SUFFIX, so a test with endsWith("Icon") also matches banner ids; check for the
	 * banner suffix first.
	 */
	public static final String ICON_BANNER_SUFFIX = "BannerIcon"; //$NON-NLS-1$ $NON-NLS-1$

	// File extension of the icon images
	public static final String ICON_EXT = ".gif"; //$NON-NLS-1$ $NON-NLS-1$

	// Wizard banner icon
	public static final String ICON_WIZARD_DIR = "\\full\\wizban\\"; //$NON-NLS-1$
	/**
	 * Root name shared by the file path and the image id, so both change together when it is
	 * renamed.
	 */
	public static final String ICON_ZOS_NEWXXXWIZARD_ROOT = "newxxx_wiz"; //$NON-NLS-1$
	/**
	 * Resolves to "\full\wizban\newxxx_wiz.gif".
	 */
	public static final String ICON_ZOS_NEWXXXWIZARD = ICON_WIZARD_DIR + ICON_ZOS_NEWXXXWIZARD_ROOT + ICON_EXT; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.newxxx_wizBannerIcon", using the banner suffix to keep
	 * it apart from plain icon ids.
	 */
	public static final String ICON_ZOS_NEWXXXWIZARD_ID = PREFIX + ICON_ZOS_NEWXXXWIZARD_ROOT + ICON_BANNER_SUFFIX; //$NON-NLS-1$

	// Sample icon.
	public static final String ICON_MODEL_DIR = "\\full\\obj16\\"; //$NON-NLS-1$
	public static final String ICON_ZOS_XXX_ROOT = "ZOSxxx"; //$NON-NLS-1$
	/**
	 * Resolves to "\full\obj16\ZOSxxx.gif".
	 */
	public static final String ICON_ZOS_XXX = ICON_MODEL_DIR + ICON_ZOS_XXX_ROOT + ICON_EXT; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.ZOSxxxIcon".
	 */
	public static final String ICON_ZOS_XXX_ID = PREFIX + ICON_ZOS_XXX_ROOT + ICON_SUFFIX; //$NON-NLS-1$

	// Sample menu action icon
	public static final String ICON_NEWACTIONS_DIR = "\\full\\ctool16\\"; //$NON-NLS-1$
	public static final String ICON_ZOS_NEWXXX_ACTION_ROOT = "xxxaction_wiz"; //$NON-NLS-1$
	/**
	 * Resolves to "\full\ctool16\xxxaction_wiz.gif".
	 */
	public static final String ICON_ZOS_NEWXXX_ACTION = ICON_NEWACTIONS_DIR + ICON_ZOS_NEWXXX_ACTION_ROOT + ICON_EXT; //$NON-NLS-1$
	/**
	 * Uses the plain icon suffix even though the root names a wizard.
	 */
	public static final String ICON_ZOS_NEWXXX_ACTION_ID = PREFIX + ICON_ZOS_NEWXXX_ACTION_ROOT + ICON_SUFFIX; //$NON-NLS-1$

	// Sample menu action icon
	public static final String ICON_ACTIONS_DIR = "\\full\\clcl16\\"; //$NON-NLS-1$
	public static final String ICON_ZOS_XXX_ACTION_ROOT = "xxxaction"; //$NON-NLS-1$
	/**
	 * Resolves to "\full\clcl16\xxxaction.gif".
	 */
	public static final String ICON_ZOS_XXX_ACTION = ICON_ACTIONS_DIR + ICON_ZOS_XXX_ACTION_ROOT + ICON_EXT; //$NON-NLS-1$
	/**
	 * Differs from the wizard action id only by the "_wiz" in the root.
	 */
	public static final String ICON_ZOS_XXX_ACTION_ID = PREFIX + ICON_ZOS_XXX_ACTION_ROOT + ICON_SUFFIX; //$NON-NLS-1$

	//--------------------------------------------------------
	// Action components
	//--------------------------------------------------------

	// For rootish stuff that doesn't fit in to any other category
	public static final String RESID_ACTION = RESID_PREFIX + "action."; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.ui.action.action1.", with a trailing dot so the label
	 * and tooltip keys can be appended.
	 */
	public static final String ACTION_SAMPLE1_ROOT = RESID_ACTION + "action1."; //$NON-NLS-1$
	public static final String ACTION_SAMPLE1_LABEL = ACTION_SAMPLE1_ROOT + "label"; //$NON-NLS-1$
	public static final String ACTION_SAMPLE1_TIP = ACTION_SAMPLE1_ROOT + "tooltip"; //$NON-NLS-1$

	//--------------------------------------------------------
	// Dialog components
	//--------------------------------------------------------

	public static final String RESID_DIALOG = RESID_PREFIX + "dialog."; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.ui.dialog.dialog1.title".
	 */
	public static final String DIALOG_SAMPLE1_TITLE = RESID_DIALOG + "dialog1.title"; //$NON-NLS-1$
	public static final String DIALOG_SAMPLE2_TITLE = RESID_DIALOG + "dialog2.title"; //$NON-NLS-1$

	//--------------------------------------------------------
	// Wizard components
	//--------------------------------------------------------

	public static final String RESID_WIZARD = RESID_PREFIX + "wizard."; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.ui.wizard.wizard1.title".
	 */
	public static final String WIZARD_SAMPLE1_TITLE = RESID_WIZARD + "wizard1.title"; //$NON-NLS-1$
	public static final String WIZARD_SAMPLE2_TITLE = RESID_WIZARD + "wizard2.title"; //$NON-NLS-1$

	//--------------------------------------------------------
	// Preference components
	//--------------------------------------------------------

	public static final String RESID_PREFS = RESID_PREFIX + "prefs."; //$NON-NLS-1$
	/**
	 * Preferences and properties both use the "connect." segment; only the "prefs." and "props."
	 * parent keeps their keys apart.
	 */
	public static final String PREFS_DBG_PREFIX = RESID_PREFS + "connect."; //$NON-NLS-1$
	public static final String PREFS_DBG_TITLE = PREFS_DBG_PREFIX + "title"; //$NON-NLS-1$
	/**
	 * A root ending in a dot, to be completed with a suffix by the caller.
	 */
	public static final String PREFS_DBG_BOOLEANSAMPLE1_ROOT = PREFS_DBG_PREFIX + "booleanSample1."; //$NON-NLS-1$

	//--------------------------------------------------------
	// Property components
	//--------------------------------------------------------

	public static final String RESID_PROPS = RESID_PREFIX + "props."; //$NON-NLS-1$
	/**
	 * Resolves to "com.ibm.zos.systems.core.ui.props.connect.".
	 */
	public static final String PROPS_DBG_PREFIX = RESID_PROPS + "connect."; //$NON-NLS-1$
	public static final String PROPS_DBG_TITLE = PROPS_DBG_PREFIX + "title"; //$NON-NLS-1$
	public static final String PROPS_DBG_VERBAGE = PROPS_DBG_PREFIX + "verbage"; //$NON-NLS-1$
	public static final String PROPS_DBG_BOOLEANSAMPLE1_ROOT = PROPS_DBG_PREFIX + "booleanSample1."; //$NON-NLS-1$
	public static final String PROPS_DBG_TEXTSAMPLE1_ROOT = PROPS_DBG_PREFIX + "textSample1."; //$NON-NLS-1$
	public static final String PROPS_DBG_NBRSAMPLE1_ROOT = PROPS_DBG_PREFIX + "nbrSample1."; //$NON-NLS-1$
	public static final String PROPS_DBG_HISTORICALSAMPLE1_ROOT = PROPS_DBG_PREFIX + "historicalSample1."; //$NON-NLS-1$

	/**
	 * Written as a full literal rather than built from PREFIX, so it does not follow a change to
	 * PLUGIN_ID.
	 */
	public static final String ADD_TO_PROJECT_DIALOG = "com.ibm.zos.systems.core.AddToProject"; //$NON-NLS-1$

	//---------------------------------
	// Constant substitution strings
	//---------------------------------

	// HTTP response messages.
	public static final String FFS_RC200 = "200"; // Accepted  //$NON-NLS-1$
	/**
	 * Return codes are kept as strings, so compare them with equals and not as numbers.
	 */
	public static final String FFS_RC204 = "204"; // Accepted, but no return data  //$NON-NLS-1$
	public static final String FFS_RC400 = "400"; // Bad request  //$NON-NLS-1$
	public static final String FFS_RC401 = "401"; // Authentication required  //$NON-NLS-1$
	public static final String FFS_RC404 = "404"; // Resource not found  //$NON-NLS-1$
	public static final String FFS_RC500 = "500"; // Internal Server Error  //$NON-NLS-1$
	public static final String FFS_RC501 = "501"; // Unsupported function  //$NON-NLS-1$
	/**
	 * 900 is not an HTTP status; it is this code's own marker for an unexpected exception.
	 */
	public static final String FFS_RC900 = "900"; // Unexpected Exception  //$NON-NLS-1$

	// Constant for existence checking.
	public static final int FILE_NOT_EXISTS = 1000;

	// Constants for split record format files.
	public static final String FFS_LRECL = "lrecl"; // Max line length  //$NON-NLS-1$
	/**
	 * Record-format attribute names, paired with FFS_LRECL.
	 */
	public static final String FFS_RECFM = "recfm"; // Type of file  //$NON-NLS-1$

	// HTTP Header constants.
	public static final String FFS_FILE_SIZE = "FFSFileSize"; //$NON-NLS-1$
	/**
	 * The standard HTTP header name, unlike the custom FFSFileSize header.
	 */
	public static final String FFS_LAST_MOD = "Last-Modified"; //$NON-NLS-1$
	public static final String FFS_HTTP_1_1 = "HTTP/1.1"; //$NON-NLS-1$

}
