package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSMSVolume;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This class provides the implementation for retrieving and manipulating information about SMS
 * Volumes.
 * 
 * </p>
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFSMSVolumeImpl extends ISFBaseImpl implements ISFSMSVolume {

	/** For retrieval of data */
	protected static final String SMSV_COMMAND = "SMSV";

	/** Logging related definitions. */
	private static final String PNAME = ISFSMSVolumeImpl.class.getPackage().getName();
	private static final String CNAME = ISFSMSVolumeImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/** Column from which to obtain the unique instance identifier. */
	private static final String FIXED_FIELD_COLUMN_NAME = "VOLSER";

	/** Public constructor, provides default values for superclass settings */
	public ISFSMSVolumeImpl() {
		super();
		// The VOLSER column supplies the identifier that tells one SMS Volume instance apart from
		// another.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// This command is copied into the controller by get(), so a refresh reissues the same SMSV
		// command.
		setSDSFCommand(SMSV_COMMAND);
	}

	/**
	 * Return the Volser of this SMS Volume.
	 * 
	 * @return String The volser.
	 */
	@Override
	public final String getVolser() {
		// Values are looked up by lowercase column name.
		return getValue("volser");
	}

	/**
	 * Issue the D action for this SMS Volume.
	 * 
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int display() {
		// Passing null limits the action to this one object.
		return display(null);
	}

	/**
	 * Issue the D action for this SMS Volume.
	 * 
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int display(List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}

		// The action code D is sent for this object, or for every object in pObjList when it is
		// not null. The return code is passed back unchanged.
		int rc = doAction(buildAction("D", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", rc);
		}

		return rc;
	}

	/**
	 * Issue the DC action for this SMS Volume.
	 * 
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int displayCF() {
		return displayCF(null);
	}

	/**
	 * Issue the DC action for this SMS Volume.
	 * 
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int displayCF(List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayCF");
		}

		// DC is the action code for this request. The list handling matches display.
		int rc = doAction(buildAction("DC", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayCF", rc);
		}

		return rc;
	}

	/**
	 * Issue the DS action for this SMS Volume.
	 * 
	 * @param lssm
	 *            Whether to issue the DSL action instead of DS.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int displaySG(boolean lssm) {
		return displaySG(lssm, null);
	}

	/**
	 * Issue the DS action for this SMS Volume.
	 * 
	 * @param lssm
	 *            Whether to issue the DSL action instead of DS.
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int displaySG(boolean lssm, List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displaySG");
		}

		// When lssm is true the action DSL is sent; otherwise DS is sent.
		int rc = doAction(buildAction(lssm ? "DSL" : "DS", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displaySG", rc);
		}

		return rc;
	}

	/**
	 * Disable the SMS Volume.
	 * 
	 * @param sp
	 *            Whether to issue the VDN action instead of VD.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyDisable(boolean sp) {
		return varyDisable(sp, null);
	}

	/**
	 * Disable the SMS Volume.
	 * 
	 * @param sp
	 *            Whether to issue the VDN action instead of VD.
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyDisable(boolean sp, List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "varyDisable");
		}

		// When sp is true the action VDN is sent; otherwise VD is sent.
		int rc = doAction(buildAction(sp ? "VDN" : "VD", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "varyDisable", rc);
		}

		return rc;
	}

	/**
	 * Enable the SMS Volume.
	 * 
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyEnable() {
		return varyEnable(null);
	}

	/**
	 * Enable the SMS Volume.
	 * 
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyEnable(List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "varyEnable");
		}

		// VE takes no variant flag, unlike the disable and quiesce actions.
		int rc = doAction(buildAction("VE", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "varyEnable", rc);
		}

		return rc;
	}

	/**
	 * Quiesce the SMS Volume.
	 * 
	 * @param sp
	 *            Whether to issue the VQN action instead of VQ.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyQuiesce(boolean sp) {
		return varyQuiesce(sp, null);
	}

	/**
	 * Quiesce the SMS Volume.
	 * 
	 * @param sp
	 *            Whether to issue the VQN action instead of VQ.
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varyQuiesce(boolean sp, List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "varyQuiesce");
		}

		// When sp is true the action VQN is sent; otherwise VQ is sent.
		int rc = doAction(buildAction(sp ? "VQN" : "VQ", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "varyQuiesce", rc);
		}

		return rc;
	}

	/**
	 * Issue the VS action for the SMS Volume.
	 * 
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varySpace() {
		return varySpace(null);
	}

	/**
	 * Issue the VS action for the SMS Volume.
	 * 
	 * @param pObjList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int varySpace(List<ISFSMSVolume> pObjList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "varySpace");
		}

		// VS is the action code for this request. A null list means this object only.
		int rc = doAction(buildAction("VS", pObjList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "varySpace", rc);
		}

		return rc;
	}

	/**
	 * A refresh request got called, create a controller and call its method.
	 * 
	 * @return ISFSMSVolume A new instance with data from the refresh.
	 */
	@Override
	public final ISFSMSVolume get() {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// Create a controller
		ISFSMSVolumeController obj = new ISFSMSVolumeController();

		// The controller reads this instance's token to build the TOKEN(...) part of the GET
		// request.
		obj.setPrimaryBase(this); // save 'this' in the controller
		// Reusing this instance's command makes the refresh query the same display that produced
		// it.
		obj.setPrimaryCommand(this.getSDSFCommand());

		// Get information about the SMS Volumes; note that this ISFSMSVolume instance is NOT touched

		ISFSMSVolume pObj = obj.get(getRunner());

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}

		// This is a new instance, or null when the refresh fails or does not return exactly one
		// row. This object keeps its old values.
		return pObj;
	}

	/** Return a string representation of this object. */
	@Override
	public final String toString() {

		StringBuilder sb = new StringBuilder();

		appendToString(sb, "strname");
		appendToString(sb, "type");
		appendToString(sb, "status");

		if (sb.length() > 0) {
			// Drops the one character left after the last appended field. An empty builder is left
			// untouched, so no index error occurs.
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}
}
