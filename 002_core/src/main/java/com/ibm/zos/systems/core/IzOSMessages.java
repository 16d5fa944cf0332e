package com.ibm.zos.systems.core;

/**
 * A listing of the message ID's used.<br> 
 * NOTE: Message ID's must be 8 characters in length.
 **/
public interface IzOSMessages
{
	
	// ------------------------------
	// Language independent constants
	// ------------------------------

	/**
	 * Copyrights
	 */
	static final String copyright = "(c) Copyright IBM Corporation 2002."; //$NON-NLS-1$

	/**
	 * Plug-in ID.
	 */
	public static final String PLUGIN_ID = "com.ibm.zos.systems"; //$NON-NLS-1$

	/**
	 * The prefix for resources. Used when accessing resources from string tables.
	 */
	public static final String PREFIX = PLUGIN_ID + "."; //$NON-NLS-1$ 

	/**
	 * The sub-prefix for core resources.
	 */
	public static final String RESID_PREFIX = PREFIX + "core."; //$NON-NLS-1$

	//=======================================
	//General messages
	//=======================================
	/**
	 * The prefix for TPF product messages.
	 */
	public static final String MSG_TPF_PREFIX = "TPF"; //$NON-NLS-1$

	/**
	 * The z/OS sub-component prefix.
	 */
	public static final String MSG_ZOS_SUBCOMPONENT_PREFIX = "Z"; //$NON-NLS-1$

	/**
	 * The prefix for TPFZ messages.
	 */
	public static final String MSG_PREFIX = MSG_TPF_PREFIX + MSG_ZOS_SUBCOMPONENT_PREFIX; //$NON-NLS-1$

	/**
	 * HTTP 200
	 */
	public static final String MSG_REQUEST_OK = MSG_PREFIX + "0200"; //$NON-NLS-1$

	/**
	 * HTTP 204
	 */
	public static final String MSG_REQUEST_OK_NO_RETURN = MSG_PREFIX + "0204"; //$NON-NLS-1$

	/**
	 * HTTP 400
	 */	
	public static final String MSG_BAD_REQUEST = MSG_PREFIX + "0400"; //$NON-NLS-1$

	/**
	 * HTTP 401
	 */	
	public static final String MSG_AUTHORIZATION_FAILED = MSG_PREFIX + "0401"; //$NON-NLS-1$

	/**
	 * HTTP 404
	 */
	public static final String MSG_NOT_FOUND = MSG_PREFIX + "0404"; //$NON-NLS-1$

	/**
	 * HTTP 500
	 */
	public static final String MSG_INTERNAL_SERVER_ERROR = MSG_PREFIX + "0500"; //$NON-NLS-1$

	/**
	 * HTTP 501
	 */
	public static final String MSG_UNSUPPORTED_FUNCTION = MSG_PREFIX + "0501"; //$NON-NLS-1$

	/**
	 * Unexpected exception (900)
	 */
	public static final String MSG_UNEXPECTED_EXCEPTION = MSG_PREFIX + "0900"; //$NON-NLS-1$
	
	/**
	 * Download - no write access to file.
	 */
	public static final String MSG_DOWNLOAD_NO_WRITE = MSG_PREFIX + "5002"; //$NON-NLS-1$

	/** 
	 * File is already open in another editor; this "download" will use that editor.
	 */
	 public static final String MSG_DOWNLOAD_ALREADY_OPEN_IN_EDITOR = MSG_PREFIX + "5009"; //$NON-NLS-1$


	//=======================================
	//Dialog messages
	//=======================================
	/**
	 * Zero-length is invalid integer spec.
	 */
	public static final String MSG_SAMPLE_NUMBER_EMPTY = MSG_PREFIX + "1001"; //$NON-NLS-1$

	/**
	 * Invalid integer spec is entered.
	 */
	public static final String MSG_SAMPLE_NUMBER_INVALID = MSG_PREFIX + "1002"; //$NON-NLS-1$

	/**
	 * Out of range integer is specified for valid range.
	 */
	public static final String MSG_SAMPLE_NUMBER_OUTOFRANGE = MSG_PREFIX + "1003"; //$NON-NLS-1$

	/**
	 * Zero-length is invalid String spec.
	 */
	public static final String MSG_SAMPLE_TEXT_EMPTY = MSG_PREFIX + "1004"; //$NON-NLS-1$

	/**
	 * Invalid String spec is entered.
	 */
	public static final String MSG_SAMPLE_TEXT_INVALID = MSG_PREFIX + "1005"; //$NON-NLS-1$

}
