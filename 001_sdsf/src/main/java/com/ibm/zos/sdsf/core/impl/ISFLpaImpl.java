package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFLpa;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the ISFLpa interface and provides access to the 
 * z/OS SDSF LPA panel. The class extends 
 * ISFBaseImpl. Accessing data from the host is handled by the 
 * ISFLpaController.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFLpaImpl extends ISFBaseImpl implements ISFLpa {      
    /** Package and class names */
	private static final String PNAME = ISFLpaImpl.class.getPackage().getName();
	private static final String CNAME = ISFLpaImpl.class.getName(); 
    private static final Logger trc = Logger.getLogger(PNAME);
    
    /** SDSF command used for the LPA panel */
    protected static final String LPA_COMMAND = "LPA";

    /** Column name of the fixed field, the data set name of a LPA entry */
    final private static String FIXED_FIELD_COLUMN_NAME = "DSNAME"; 
		
	/**
	 * Basic constructor
	 */
	public ISFLpaImpl() {
		//default is LPA
		super();		
        // This overrides the base defaults; the fixed field for an LPA entry is the data set name.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);		
        setSDSFCommand(LPA_COMMAND);        		        
	}		
	
    /**
     * {@inheritDoc}
     */
    public final String getDSName() {
        // Returns null when the row has no "dsname" column.
        return (String)getValue("dsname");
    }
        
	/**
     * {@inheritDoc}
	 */
	public final ISFLpa get() {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "get");            
        }                
        
        // The new controller uses this entry as its primary base so that the GET request can carry
        // this entry's token.
        ISFLpaController lpaCnt = new ISFLpaController();
        lpaCnt.setPrimaryBase(this);
        lpaCnt.setPrimaryCommand(this.getSDSFCommand());

        // Null is returned unless the host returns exactly one matching row.
        ISFLpa impl = lpaCnt.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "get");            
        }                
        return impl;		
	}
	  
	/**
	 * Returns the data set name, volume, sequence number and 
	 * system name.
	 * @return String
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		appendToString(sb, "dsname");
		appendToString(sb, "volser");
		appendToString(sb, "seq");
		appendToString(sb, "sysname");		
		// Removes the trailing separator left after the last appended field.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}		
		return sb.toString();
	}

}
