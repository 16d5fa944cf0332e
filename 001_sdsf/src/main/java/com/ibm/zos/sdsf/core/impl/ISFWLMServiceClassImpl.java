/*
 * Models one WLM service class row. The constructor fixes SRVC as its SDSF command and NAME as its
 * fixed column, getters read column values by name, and get asks a new
 * ISFWLMServiceClassController for a fresh copy of the row identified by this object's token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMServiceClass;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation for the Workload Manager Service Class object
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM " //
        + "5650-ZOS " //
        + "Copyright IBM Corp. 2010, 2019. " //
        + "Copyright Rocket Software, Inc. 2015, 2019. " //
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE " //
        + "CONTRACT WITH IBM CORP.")
public class ISFWLMServiceClassImpl extends ISFBaseImpl implements
		ISFWLMServiceClass {

	/**
	 * Package-visible so ISFWLMServiceClassController.getData uses the same command for listing
	 * that get later reuses for a single row.
	 */
	protected static final String SRVC_COMMAND = "SRVC";

	private static final String PNAME = ISFWLMServiceClassImpl.class
			.getPackage().getName();
	private static final String CNAME = ISFWLMServiceClassImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

	public ISFWLMServiceClassImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get forwards getSDSFCommand to the controller, so a refetch sends SRVC after the ISFGET
		// host command.
		setSDSFCommand(SRVC_COMMAND);
	}

	/**
	 * WLM Service Class name.
	 */
	@Override
	public final String getName() {
		return getValue("name");
	}

	/**
	 * Returns information for this Workload Manager Service Class
	 */
	@Override
	public final ISFWLMServiceClass get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// Each call uses a fresh controller with this object as the primary base, so its token
		// picks the row. The returned object is new, or null when SDSF fails or does not return
		// exactly one row.
		ISFWLMServiceClassController controller = new ISFWLMServiceClassController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		ISFWLMServiceClass isfwlmServiceClass = controller.get(getRunner());

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}

		return isfwlmServiceClass;
	}

	/**
	 * Joins seven column values in a fixed order: name, resgroup, desc, duration, importance,
	 * polname and poldesc.
	 */
	@Override
	public final String toString() {
		StringBuilder strbuild = new StringBuilder();

		appendToString(strbuild, "name");
		appendToString(strbuild, "resgroup");
		appendToString(strbuild, "desc");
		appendToString(strbuild, "duration");
		appendToString(strbuild, "importance");
		appendToString(strbuild, "polname");
		appendToString(strbuild, "poldesc");

		if (strbuild.length() > 0) {
			// Drops the one character left after the final field. The guard prevents
			// StringIndexOutOfBoundsException when nothing was appended.
			strbuild.deleteCharAt(strbuild.length() - 1);
		}

		return strbuild.toString();
	}

}
