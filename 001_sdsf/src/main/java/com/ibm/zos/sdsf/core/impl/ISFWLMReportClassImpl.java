/*
 * Represents one report class row. The constructor sets NAME as the fixed-field column and REPC as
 * the command. get builds an ISFWLMReportClassController with this object as primary base and its
 * command, then runs a GET through this object's runner. toString lists five attributes from the
 * report class and its policy.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMReportClass;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ACME 5650-ZOS "
		+ "Copyright ACME Corp. 2010, 2019. " 
		+ "Copyright Widget Labs, Inc. 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR "
		+ "DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ACME "
		+ "CORP.")
public class ISFWLMReportClassImpl extends ISFBaseImpl
		implements ISFWLMReportClass {

	/**
	 * Read by this constructor and by ISFWLMReportClassController.getData to build the list
	 * request.
	 */
	protected final static String REPC_COMMAND = "REPC";
	private static final String PNAME = ISFWLMReportClassImpl.class.getPackage().getName();
	private static final String CNAME = ISFWLMReportClassImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";
	
	public ISFWLMReportClassImpl() {
		/*
		 * Set the column that will be used to flag
		 * attributes of this object with their respective
		 * values.  
		 */
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		/*
		 * The SDSF command that must be issued for this object
		 * to be retrieved.
		 */
		setSDSFCommand(REPC_COMMAND);
		
	}
	
	@Override
	public final String getName() {
		return getValue("name");
	}
	
	/**
	 * The controller builds a new object for the returned row; the result is null if the GET fails
	 * or returns other than one row.
	 */
	@Override
	public final ISFWLMReportClass get() {
		
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		
		ISFWLMReportClassController objController = new ISFWLMReportClassController();
		// Must be set before the controller's get, which reads the token from this object and the
		// verb from the command.
		objController.setPrimaryBase(this);
		objController.setPrimaryCommand(getSDSFCommand());
		
		ISFWLMReportClass ret = objController.get(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return ret;
		
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		
		appendToString(sb, "name");
		appendToString(sb, "desc");
		appendToString(sb, "sysname");
		appendToString(sb, "polname");
		appendToString(sb, "poldesc");
		
		// Trims the last character of the text; skipped for an empty builder, where
		// deleteCharAt(-1) would throw.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}
		
		return sb.toString();
	}
}
