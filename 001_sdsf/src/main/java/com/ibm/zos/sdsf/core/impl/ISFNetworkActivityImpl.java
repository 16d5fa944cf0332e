/*
 * Represents one row of the SDSF NA panel as an object filled in by ISFNetworkActivityController
 * with a runner, a row token and a column map. Each display method turns its boolean flags into a
 * short action verb and passes it, with an optional list of further rows, through buildAction to
 * doAction, returning that call's result code. get() asks a fresh controller to fetch this row
 * again from the host by its token. toString() joins three column values into a short summary.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFNetworkActivity;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the ISFNetworkActivity interface that provides access to the
 * z/OS SDSF Network activity panel.  The class extends ISFBaseImpl. 
 * Accessing data from the host is handled by the ISFNetworkActivityController. 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Systems Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFNetworkActivityImpl extends ISFBaseImpl implements ISFNetworkActivity {  
    /** Package and class names */
	private static final String PNAME = ISFNetworkActivityImpl.class.getPackage().getName();
	private static final String CNAME = ISFNetworkActivityImpl.class.getName(); 
    private static final Logger trc = Logger.getLogger(PNAME);

    /** SDSF command used for the Network Activity panel */
    protected static final String NA_COMMAND = "NA";
    
    /** Column name of the fixed field of a Network Activity entry */
    final private static String FIXED_FIELD_COLUMN_NAME = "JNAME"; 

	
	/**
	 * Basic constructor
	 */
	public ISFNetworkActivityImpl() {
		super(); 
		// The fixed field here is the job name column, not a data set name as on the LPA and LNK
		// panels.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get() sends this command as the panel name in the ISFGET request, beside this row's
		// token.
		setSDSFCommand(NA_COMMAND);		
    }
    
    /**
     * {@inheritDoc}
     */
    public final String getJName() {
        // The lookup key is the lower-case column name, and the cast raises ClassCastException if
        // the stored value is not a String.
        return (String)getValue("jname"); 
    }
    
	/**
	 * {@inheritDoc}
	 */
    public final int displayAll(boolean longForm) {
        return displayAll(longForm, null);
    }
    
    /**
     * {@inheritDoc} 
     */
    public final int displayAll(boolean longForm, List<ISFNetworkActivity> objList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayAll", longForm);            
        }                    	
        // The long form only appends "L" to the verb: true gives "DAL", false gives "DA".
        String isfVerb = (longForm) ? "DAL" : "DA"; 
        int rc = doAction(buildAction(isfVerb, objList)); 
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "displayAll", rc);            
        }                
        return rc;	
    }		
	
	/**
     * {@inheritDoc}
	 */	
    public final int displayByteInfo(boolean longForm) {
    		return displayByteInfo(longForm, null);
    }    
    
    /**
     * {@inheritDoc}
     */
    public final int displayByteInfo(boolean longForm, List<ISFNetworkActivity> objList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayByteInfo", longForm);            
        }                    	
        // Same pattern as displayAll: true gives "DBL", false gives "DB".
        String isfVerb = (longForm) ? "DBL" : "DB"; 
        int rc = doAction(buildAction(isfVerb, objList)); 
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "displayByteInfo", rc);            
        }                
        return rc;	     	     	
    }		
	
	/**
     * {@inheritDoc}
	 */    	
    public final int displayConnection(boolean longForm) {
    	return displayConnection(longForm, null);
    }    

    /**
     * {@inheritDoc}
     */
    public final int displayConnection(boolean longForm, List<ISFNetworkActivity> objList) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayConnection", longForm);            
        }                    	
        // "DC" becomes "DCL" for the long form.
        String isfVerb = (longForm) ? "DCL" : "DC"; 
        int rc = doAction(buildAction(isfVerb, objList)); 
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "displayConnection", rc);            
        }                
        return rc;	     	     	
    }
    
	/**
     * {@inheritDoc}
	 */
	public final int displayRoute() {
		// Through the overload chain this ends as displayRoute(false, false, null), so the verb is
		// "DR".
		return displayRoute(false);
	}
    
	/**
     * {@inheritDoc} 
	 */
	public final int displayRoute(boolean detailed) {
		return displayRoute(detailed, false);
	}
    
	/**
     * {@inheritDoc} 
	 */
	public final int displayRoute(boolean detailed, boolean longForm) {
		return displayRoute(detailed, longForm, null);
	}
	
	/**
     * {@inheritDoc} 
	 */
	public final int displayRoute(boolean detailed, boolean longForm, List<ISFNetworkActivity> objList) {
        if (trc.isLoggable(Level.FINER)) {
             // Logger.entering takes an Object array to trace more than one parameter, so both
             // flags go in together.
             String[] traceParsm = {Boolean.toString(detailed), Boolean.toString(longForm)};
             trc.entering(CNAME, "displayRoute", traceParsm);            
        }                    	
        String isfVerb;
		// Both flags must be tested before either one alone; otherwise detailed=true,
		// longForm=true would stop at the "DRD" branch instead of giving "DRDL".
		if (detailed && longForm) {
			isfVerb = "DRDL";
		} else if (detailed) {
			isfVerb = "DRD";
		} else if (longForm) {
			isfVerb = "DRL";
		} else {
			isfVerb = "DR";
		}        
		int rc = doAction(buildAction(isfVerb, objList)); 
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "displayRoute", rc);            
        }                
        return rc;	     	     		
	}


	/**						 						
     * {@inheritDoc} 
	 */
	public final ISFNetworkActivity get() {
        if (trc.isLoggable(Level.FINER)) {
                trc.entering(CNAME, "get");            
        }                
        
        // Each call uses a new controller, and the primary base and command must be set before
        // get(), since its request reads this object's token and command.
        ISFNetworkActivityController naCnt = new ISFNetworkActivityController();
        naCnt.setPrimaryBase(this);
        naCnt.setPrimaryCommand(this.getSDSFCommand());

        // The result is null, not an exception, when the host call fails or does not return
        // exactly one row. On success it is a new object, not this one refreshed.
        ISFNetworkActivity impl = naCnt.get(getRunner());
        if (trc.isLoggable(Level.FINER)) {
                trc.exiting(CNAME, "get");            
        }                
        return impl;		
	}		

	/**
	 * Returns the structure name, type, and status (not always) value as a String.
	 * @return String
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// This uses the structure name, type and status columns, not the job name used as the
		// fixed field.
		appendToString(sb, "strname");
		appendToString(sb, "type");
		appendToString(sb, "status");
		// Once anything is appended, the last character is dropped; the length check avoids
		// deleteCharAt(-1) on an empty builder, which would throw StringIndexOutOfBoundsException.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}		
		return sb.toString();
	}
}
