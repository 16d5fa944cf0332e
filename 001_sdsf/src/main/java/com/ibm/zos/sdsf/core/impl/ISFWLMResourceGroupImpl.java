/*
 * Represents one WLM resource group row. It records RGRP as its SDSF command and NAME as its fixed
 * column, reads column values by name, and refetches itself through a new
 * ISFWLMResourceGroupController keyed by its own token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMResourceGroup;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation for the Workload Manager Resource Group object
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM " //
        + "5650-ZOS " //
        + "Copyright IBM Corp. 2010, 2019. " //
        + "Copyright Rocket Software, Inc. 2015, 2019. " //
        + "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE " //
        + "CONTRACT WITH IBM CORP.")
public class ISFWLMResourceGroupImpl extends ISFBaseImpl implements
		ISFWLMResourceGroup {

	/**
	 * Package-visible so that ISFWLMResourceGroupController.getData lists rows with the same
	 * command that get later repeats for a single row.
	 */
	protected static final String RGRP_COMMAND = "RGRP";

	private static final String PNAME = ISFWLMResourceGroupImpl.class
			.getPackage().getName();
	private static final String CNAME = ISFWLMResourceGroupImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

	public ISFWLMResourceGroupImpl() {
		super();
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get passes getSDSFCommand to the controller, so a refetch for this class sends RGRP
		// after the ISFGET host command.
		setSDSFCommand(RGRP_COMMAND);
	}

	/**
	 * WLM Resource Group name.
	 */
	@Override
	public final String getName() {
		return getValue("name");
	}

	/**
	 * Returns information for this Workload Manager Resource Group
	 */
	@Override
	public final ISFWLMResourceGroup get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// A new controller is used for each call, with this object as the primary base so its
		// token selects the row. The result is a separate object, or null when SDSF fails or does
		// not return exactly one row.
		ISFWLMResourceGroupController controller = new ISFWLMResourceGroupController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		ISFWLMResourceGroup group = controller.get(getRunner());

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}

		return group;
	}

	/**
	 * Joins the values of five columns in a fixed order: name, desc, sysname, polname and poldesc.
	 */
	@Override
	public final String toString() {
		StringBuilder strbuild = new StringBuilder();

		appendToString(strbuild, "name");
		appendToString(strbuild, "desc");
		appendToString(strbuild, "sysname");
		appendToString(strbuild, "polname");
		appendToString(strbuild, "poldesc");

		if (strbuild.length() > 0) {
			// Removes the single trailing character left after the last field. The length check
			// keeps an empty builder from throwing StringIndexOutOfBoundsException.
			strbuild.deleteCharAt(strbuild.length() - 1);
		}

		return strbuild.toString();
	}

}
