package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMWorkload;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Workload implementation class
 * This class extends {@link com.ibm.zos.sdsf.core.impl.ISFBaseImpl} base class and implements
 * {@link com.ibm.zos.sdsf.core.ISFWLMWorkload} interface. It contains various methods and fields specific to the workload class.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ExampleCo 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright SampleWorks 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ExampleCo.")
public class ISFWLMWorkloadImpl extends ISFBaseImpl implements ISFWLMWorkload {

	/**
	 * sdsf command is set to WKLD
	 */
	protected static final String WKLD_COMMAND = "WKLD";

	// initialize class variables for logging
	private static final String PNAME = ISFWLMWorkloadImpl.class.getPackage()
			.getName();
	private static final String CNAME = ISFWLMWorkloadImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	/**
	 * Rows are keyed by this column, so it names the field that identifies one workload.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";

	/**
	 * Constructor which sets fixed field column to {@code NAME} and sdsf command to {@code WKLD}
	 */
	public ISFWLMWorkloadImpl()	{		
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// The command is the literal "WKLD", the same value as WKLD_COMMAND; a change to one must
		// be matched in the other.
		setSDSFCommand("WKLD");		
	}

	 @Override
	public final String getName() {
		return getValue("name");
	}

	/**
	 * Get this instance of workload data. The {@link com.ibm.zos.sdsf.core.impl.ISFWLMWorkloadController} is used by this class
	 *  to get workload data
	 */
	@Override
	public final ISFWLMWorkload get() {

		// method name for logging
		final String METHODNAME = "get";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}

		//create an instance of ISFWLMWorkloadController and set required command using primary base and command
		ISFWLMWorkloadController wldC = new ISFWLMWorkloadController();
		// The controller reads this object's token through the primary base, so this must be set
		// before get is called.
		wldC.setPrimaryBase(this);
		wldC.setPrimaryCommand(getSDSFCommand());

		// Get an instance of ISFWLMWorkload through the Controller class
		ISFWLMWorkload wldO = wldC.get(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME);
		}

		return wldO;

	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		// Name
		appendToString(sb, "name");

		// Description
		appendToString(sb, "desc");

		// System name
		appendToString(sb, "sysname");

		// policy name
		appendToString(sb, "polname");

		// policy description
		appendToString(sb, "poldesc");


		// remove the last character if there are entries
		// in string builder
		if (sb.length() > 0) {
			// Each appended field is assumed to end with one separator, so the last one is
			// trimmed, for example "a,b," becomes "a,b".
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}



}
