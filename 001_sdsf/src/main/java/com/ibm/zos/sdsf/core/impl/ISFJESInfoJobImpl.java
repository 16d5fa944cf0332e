/*
 * Represents one row returned by the JRJ command. The constructor records the key column and the
 * command name. The getters read column values by lower-case name through getValue. displayLimits
 * sends a DLI action through buildAction and doAction. get refreshes the row by giving this object
 * and its command to an ISFJESInfoJobController, which reissues the request with this object's
 * runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFJESInfoJob;
import com.ibm.zos.sdsf.util.annotations.Apar;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation class for the ISFJESInfoJob interface.
 * 
 * @see com.ibm.zos.sdsf.core.ISFJESInfoJob
 *
 */
@Apar("PH09954")
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECORP 5650-ZOS Copyright ExampleCorp 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECORP.")
public class ISFJESInfoJobImpl extends ISFBaseImpl 
                            implements ISFJESInfoJob 
{
    private static final String PNAME = 
        ISFJESInfoJobImpl.class.getPackage().getName();
    private static final String CNAME = 
        ISFJESInfoJobImpl.class.getName();
    protected static final String JRJ_COMMAND = "JRJ";
    private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";
    
    private static final Logger trc = Logger.getLogger(PNAME);
    
    public ISFJESInfoJobImpl() {
    	super();
    	// The command set on the next line must be in place before get runs, because get passes
    	// getSDSFCommand to the controller as its primary command.
    	setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    	setSDSFCommand(JRJ_COMMAND);
    }

    /** {@inheritDoc} */
    @Override
    public final String getName() { 
        return getValue("jname"); 
    }
    
    /** {@inheritDoc} */
    @Override
    public final String getJobID() { 
        return getValue("jobid"); 
    }
    
    /** {@inheritDoc} */
    @Override
    public final int displayLimits() {
    	// Delegates with a null list; how a null list is expanded into targets is decided by
    	// buildAction.
    	return displayLimits(null);
    }
    
    /** {@inheritDoc} */
    @Override
    public final int displayLimits(List<ISFJESInfoJob> jobList) { 
    	if (trc.isLoggable(Level.FINER))
    		trc.entering(CNAME, "displayLimits");
    	// The return code from doAction is passed back unchanged and is also logged on exit at
    	// FINER.
    	int rc = doAction( buildAction("DLI", jobList) );
    	if (trc.isLoggable(Level.FINER))
    		trc.exiting(CNAME, "displayLimits", rc);
        return rc; 
    }    
  	
	/** {@inheritDoc} */
	@Override
	public final ISFJESInfoJob get() {
    	if (trc.isLoggable(Level.FINER))
    		trc.entering(CNAME, "get");
		ISFJESInfoJobController controller = new ISFJESInfoJobController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(this.getSDSFCommand());
		// The result is a new object built from the row matching this object's token, or null when
		// the controller's request fails or returns other than exactly one row.
		ISFJESInfoJob obj = controller.get(this.getRunner());
    	if (trc.isLoggable(Level.FINER))
    		trc.exiting(CNAME, "get");
		return obj;
	}

    /** {@inheritDoc} */
    @Override
    public final String toString() {
        StringBuilder sbuf = new StringBuilder();
        appendToString(sbuf, "jname");
        appendToString(sbuf, "jobid");
        appendToString(sbuf, "name");
        appendToString(sbuf, "use");
        appendToString(sbuf, "usepct");
        appendToString(sbuf, "userate");
        // Strips the last character of the built text; the length check avoids deleteCharAt(-1),
        // which throws StringIndexOutOfBoundsException on an empty builder.
        if (sbuf.length() > 0)
        	sbuf.deleteCharAt(sbuf.length()-1);
        return sbuf.toString();
    }

}
