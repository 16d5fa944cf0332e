package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFLinkPackDirectory;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation object class represents a row from a request for sdsf data.
 * <p>
 * See {@link ISFLinkPackDirectory} or full definition of fields for a SDSF row of data
 * 
 * 
 * @see ISFLinkPackDirectory
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFLinkPackDirectoryImpl extends ISFBaseImpl implements ISFLinkPackDirectory {
	
	/**
	 * The SDSF command associated with the record.
	 */
	protected static final String LPD_COMMAND = "LPD";
	
	// Trace vars.
	private static final String PNAME = ISFLinkPackDirectoryImpl.class.getPackage().getName();
	private static final String CNAME = ISFLinkPackDirectoryImpl.class.getName();
	/**
	 * All classes in the package share this logger.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);
	
	
	// Determines which field in a SDSF row is this object's token.
	private static final String FIXED_FIELD_COLUMN_NAME ="MODNAME";

	
	
	/**
	 * Constructs a LinkPackDirectoryImpl.
	 */
	public ISFLinkPackDirectoryImpl() {
		super();
		// The token is taken from MODNAME, so a refresh finds the row by its module name.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(LPD_COMMAND);
	}
	

	/*
	 *  Convenience methods to return typical field values.
	 */
	public final String getModName() 	{ return getValue("modname"); }
	

	

	
	
	
	/*
	 *  Refresh the object.
	 */
	
	public final ISFLinkPackDirectory get() {
		if (trc.isLoggable(Level.FINER)) {
	    	trc.entering(CNAME, "get");
	    }
		final ISFLinkPackDirectoryController cntlr = new ISFLinkPackDirectoryController();
		cntlr.setPrimaryBase(this);
		cntlr.setPrimaryCommand(getSDSFCommand());
		// A null result means the refresh failed or did not find exactly one row; this object
		// itself stays unchanged.
		ISFLinkPackDirectory slim = cntlr.get(getRunner());
		if (trc.isLoggable(Level.FINER)) {
	    	trc.exiting(CNAME, "get");
	    }		
		return slim;
	}
	
	
	
	@Override
	public final String toString() {
		final StringBuilder b = new StringBuilder();
		appendToString(b, "modname");
		appendToString(b, "major"); 
		appendToString(b, "modepa");
		appendToString(b, "modloadpt"); 
		appendToString(b, "location");
		appendToString(b, "sysname");
		// This drops the trailing separator left by the last appended field; nothing is removed
		// from an empty result.
		if (b.length() > 0) b.deleteCharAt(b.length()-1);
		return b.toString();
	}

	
	
}
