package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFProcess;
import com.ibm.zos.sdsf.core.ISFSchedulingEnvironment;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This class provides the implementation for retrieving and manipulating information about Scheduling Environments.
 * 
 * </p>
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM 5650-ZOS Copyright IBM Corp. 2010, 2019. Copyright Rocket Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH IBM CORP.")
public class ISFSchedulingEnvironmentImpl extends ISFBaseImpl implements ISFSchedulingEnvironment {

	/** For retrieval of data */
	protected static final String SE_COMMAND = "SE ALL";

	/** Logging related definitions. */
	private static final String PNAME = ISFSchedulingEnvironmentImpl.class.getPackage().getName();
	private static final String CNAME = ISFSchedulingEnvironmentImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/** Column from which to obtain the unique instance identifier. */
	private static final String FIXED_FIELD_COLUMN_NAME = "SCHENV";

	/** Public constructor, provides default values for superclass settings */
	public ISFSchedulingEnvironmentImpl() {
		super();
		// The SCHENV column supplies the identifier for each instance.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get() reuses this command, so a refresh issues "SE ALL" again.
		setSDSFCommand(SE_COMMAND);
	}

	/**
	 * Return the Scheduling Environment Name (SCHENV) of this Scheduling Environment.
	 * 
	 * @return String The Scheduling Environment Name.
	 */
	@Override
	public final String getSchEnv() {
		// Values are looked up by lowercase column name.
		return getValue("schenv");
	}

	/**
	 * Return the Description (DESCRIPT) of this Scheduling Environment.
	 * 
	 * @return String The Description.
	 */
	@Override
	public final String getDescription() {
		return getValue("descript");
	}

	/**
	 * Return the Systems (SYSTEMS) of this Scheduling Environment.
	 * 
	 * @return String The Systems.
	 */
	@Override
	public final String getSystems() {
		return getValue("systems");
	}

	/**
	 * Issue the D action for this Scheduling Environment.
	 * 
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int display() {
		// Passing null limits the action to this one object.
		return display(null);
	}

	/**
	 * Issue the D action for this Scheduling Environment.
	 * 
	 * @param procList
	 *            An instance of List so that the action may be taken on several objects at once. A null value indicates that
	 *            the action applies to this object only.
	 * @return int The value defined by ISFConstants.RC* for the request.
	 */
	@Override
	public final int display(List<ISFProcess> procList) {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}

		// The list parameter is typed as ISFProcess, not ISFSchedulingEnvironment. A null list
		// means this object only.
		int rc = doAction(buildAction("D", procList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", rc);
		}

		return rc;
	}

	/**
	 * A refresh request got called, create a controller and call its method.
	 * 
	 * @return ISFSchedulingEnvironment A new instance with data from the refresh.
	 */
	@Override
	public final ISFSchedulingEnvironment get() {

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// Create a controller
		ISFSchedulingEnvironmentController obj = new ISFSchedulingEnvironmentController();

		obj.setPrimaryBase(this); // save 'this' in the controller
		// Reusing this instance's command makes the refresh query the same display that produced
		// it.
		obj.setPrimaryCommand(this.getSDSFCommand());

		// Get information about the Scheduling Environments; note that this ISFSchedulingEnvironment instance is NOT touched

		ISFSchedulingEnvironment pObj = obj.get(getRunner());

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

		appendToString(sb, "schenv");
		appendToString(sb, "descript");
		appendToString(sb, "systems");

		if (sb.length() > 0) {
			// Drops the one character left after the last appended field. An empty builder is left
			// untouched.
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}
}
