package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFLnkLst;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the ISFLnkLst interface that provides access to the 
 * z/os sdsf Link List (LNK) panel. The class extends 
 * ISFBaseImpl. Accessing data from the host
 * is handled by the ISFLnkLstController. 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFLnkLstImpl extends ISFBaseImpl implements ISFLnkLst {      
    /** Package and class names */
	private static final String PNAME = ISFLnkLstImpl.class.getPackage().getName();
	private static final String CNAME = ISFLnkLstImpl.class.getName(); 
    private static final Logger trc = Logger.getLogger(PNAME);
    
    /** SDSF command used for the link list panel */
    protected static final String LNK_COMMAND = "LNK";
    
    /** Column name of the fixed field, the data set name of an LNK entry */
    final private static String FIXED_FIELD_COLUMN_NAME = "DSNAME"; 
		
	/**
	 * Basic constructor
	 */
	public ISFLnkLstImpl() {
		//default is LNK
		super();		
        // The fixed field column name and SDSF command are set after super() so they replace
        // whatever defaults the base constructor assigns.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);		
        setSDSFCommand(LNK_COMMAND);        		        
	}		
	
    /**
     * {@inheritDoc}
     */
    public final String getDSName() {
        // The value is looked up by the lowercase column key "dsname", and null is returned when
        // the row holds no such column.
        return (String)getValue("dsname");
    }
    
    /**
     * {@inheritDoc}
     */    
    public final int display() {
        // A null list means the action is built for this entry alone.
        return display(null);
    }
    
    /**
     * {@inheritDoc} 
     */    
    public final int display(List<ISFLnkLst> objList) {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "display");            
        }                    	
        // "D" is the SDSF action character for display; the return code from doAction is passed
        // back unchanged.
        int rc = doAction(buildAction("D", objList));         
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "display", rc);            
        }                
        return rc;	    
    }	
    
    /**
     * {@inheritDoc}
     */    
    public final int displayNames() {
        return displayNames(null);
    }
    
    /**
     * {@inheritDoc}
     */    
    public final int displayNames(List<ISFLnkLst> objList) {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "displayNames");            
        }                    	
        // "DN" is the SDSF action character for the display names action.
        int rc = doAction(buildAction("DN", objList));         
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "displayNames", rc);            
        }                
        return rc;        
    }        

	/**
     * {@inheritDoc}
	 */
	public final ISFLnkLst get() {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "get");            
        }                
        
        // A new controller is built for each call, so no row state is shared between calls.
        ISFLnkLstController lnkCnt = new ISFLnkLstController();
        lnkCnt.setPrimaryBase(this);
        lnkCnt.setPrimaryCommand(this.getSDSFCommand());

        // Null is returned when the host request fails or does not return exactly one row.
        ISFLnkLst impl = lnkCnt.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "get");            
        }                
        return impl;		
	}
	  
	/**
	 * Returns the link list name data set, start volume, sequence number and 
	 * owning system name.
	 * @return String
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		appendToString(sb, "dsname");
		appendToString(sb, "volser");
		appendToString(sb, "seq");
		appendToString(sb, "sysname");		
		// appendToString appears to leave one trailing separator after each field, and this
		// removes the last one; an empty builder is left as it is.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}		
		return sb.toString();
	}

}
