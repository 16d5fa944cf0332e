/*
 * Represents one policy row and lets it be fetched again by token. The constructor records NAME as
 * the fixed-field column and WLM as the command. get hands this object to a new
 * ISFWLMPolicyController as primary base, together with that command, and runs the GET through the
 * runner set at creation. getName and toString read attribute values by lowercase key.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFWLMPolicy;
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
public class ISFWLMPolicyImpl extends ISFBaseImpl
		implements ISFWLMPolicy {

	/**
	 * Used here as this object's command and by ISFWLMPolicyController.getData for the list
	 * request.
	 */
	protected final static String WLM_COMMAND = "WLM";
	private static final String PNAME = ISFWLMPolicyImpl.class.getPackage().getName();
	private static final String CNAME = ISFWLMPolicyImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";
	
	public ISFWLMPolicyImpl() {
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
		setSDSFCommand(WLM_COMMAND);
		
	}
	
	/**
	 * getName - Returns the name of the WLM Policy.
	 */
	@Override
	public final String getName() {
		return getValue("name");
	}
	
	/**
	 * Returns a new object built by the controller's createInstance, or null when the GET fails or
	 * does not yield exactly one row.
	 */
	@Override
	public final ISFWLMPolicy get() {
		
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		
		ISFWLMPolicyController objController = new ISFWLMPolicyController();
		// Both settings are required, because the controller's get reads the token from the
		// primary base and the verb from the primary command.
		objController.setPrimaryBase(this);
		objController.setPrimaryCommand(getSDSFCommand());
		
		ISFWLMPolicy ret = objController.get(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return ret;
		
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		appendToString(sb, "name");
		appendToString(sb, "value");
		
		// Drops the last character of the built text; the length check avoids deleteCharAt(-1),
		// which throws on an empty builder.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}
		
		return sb.toString();
	}
}
