package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMResource;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation for the Workload Manager Resource object
 * 
 * @see "RES/RESOURCES command in the SDSF REXX and System Command Verb guide."
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF IBM " + "5650-ZOS "
		+ "Copyright IBM Corp. 2010, 2019. "
		+ "Copyright Rocket Software, Inc. 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
		+ "CONTRACT WITH IBM CORP.")
public class ISFWLMResourceImpl extends ISFBaseImpl implements ISFWLMResource {

	/**
	 * The command text holds a space, and it is placed unquoted into the ISFGET string along with
	 * the token.
	 */
	protected static final String RES_COMMAND = "RES ALL";

	private static final String PNAME = ISFWLMResourceImpl.class.getPackage()
			.getName();
	private static final String CNAME = ISFWLMResourceImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	private static final String FIXED_FIELD_COLUMN_NAME = "RESOURCE";

	public ISFWLMResourceImpl() {
		super();
		// Rows for this object are keyed by the RESOURCE column.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(RES_COMMAND);
	}

	/**
	 * Return the resource from the resource class this resource belongs to
	 * 
	 * @deprecated
	 * @see com.ibm.zos.sdsf.core.ISFWLMResource#getResource()
	 */
	@Deprecated
	@Override
	public final String getResName() {
		// Same value as getResource; it is kept only for callers of the deprecated name.
		return getValue("resource");
	}

	/**
	 * Return the resource from the resource class this resource belongs to
	 * 
	 * @see com.ibm.zos.sdsf.core.ISFWLMResource#getResource()
	 */
	@Override
	public final String getResource() {
		return getValue("resource");
	}

	@Override
	public final int display() {
		/* Passing in null for display to indicate to just submit this one row */
		return display(null);
	}

	/**
	 * Displays this SDSF WLM Resource
	 */
	@Override
	public final int display(List<ISFWLMResource> resources) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}

		// D is the display action code; the return code from doAction is passed straight back to
		// the caller.
		int rc = doAction(buildAction("D", resources));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", rc);
		}

		return rc;
	}

	/**
	 * Returns information for this WLM Resource
	 * 
	 * @return {@link com.ibm.zos.sdsf.core.ISFWLMResource} object for this
	 *         resource with updated information
	 */
	@Override
	public final ISFWLMResource get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		ISFWLMResourceController controller = new ISFWLMResourceController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		// Returns a new, refreshed object; it is null if the fetch did not return exactly one row.
		ISFWLMResource resource = controller.get(getRunner());

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}

		return resource;
	}

	@Override
	public final String toString() {
		StringBuilder strbuild = new StringBuilder();

		appendToString(strbuild, "resource");

		// Removes the trailing character appendToString leaves after the field.
		if (strbuild.length() > 0) {
			strbuild.deleteCharAt(strbuild.length() - 1);
		}

		return strbuild.toString();
	}

}
