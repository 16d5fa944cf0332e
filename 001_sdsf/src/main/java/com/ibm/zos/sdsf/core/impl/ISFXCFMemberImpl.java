package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFXCFMember;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * XCF member implementation class
 * This class extends {@link com.ibm.zos.sdsf.core.impl.ISFBaseImpl} base class and implements
 * {@link com.ibm.zos.sdsf.core.ISFXCFMember} interface. It contains methods and fields
 * specific to the XCF member class.
 * 
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ExampleCo 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright SampleWorks 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ExampleCo.")
public class ISFXCFMemberImpl extends ISFBaseImpl implements ISFXCFMember {

	/**
	 * sdsf command is set to XCFM
	 */
	protected static final String XCFM_COMMAND = "XCFM";

	// initialize class variables for logging
	private static final String PNAME = ISFXCFMemberImpl.class.getPackage()
			.getName();
	private static final String CNAME = ISFXCFMemberImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	private static final String FIXED_FIELD_COLUMN_NAME = "NAME";


	/**
	 * Constructor which sets fixed field column to {@code NAME} and sdsf command to {@code XCFM}
	 */
	public ISFXCFMemberImpl() {
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(XCFM_COMMAND);
	}

	/**
	 * Get the value of member name
	 */
	@Override
	public final String getName() {
		return getValue("name");
	}

	@Override
	public final int display(boolean all) {	
		// A null list acts on this member alone, as buildAction is given no further members.
		return display(all, null);
	}

	@Override
	public final int display(boolean all, List<ISFXCFMember> xcfmList) {

		// method name for logging
		final String METHODNAME = "display";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}

		String actStr = null;
		
		// "DA" and "D" are the action characters sent to SDSF, chosen by the all flag.
		if (all) {
			actStr = "DA";
		} else {
			actStr = "D";
		}
		
		int arc = doAction(buildAction(actStr, xcfmList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME, Integer.valueOf(arc));
		}
		return arc;
	}
	
	@Override
	public final int displayGroup() {
		return displayGroup(null);
	}
	
	@Override
	public final int displayGroup(List<ISFXCFMember> xcfmList) {

		// method name for logging
		final String METHODNAME = "displayGroup";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}

		// "DG" is the action character for displaying the member's group.
		int arc = doAction(buildAction("DG", xcfmList));

		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME, Integer.valueOf(arc));
		}

		return arc;	
	}

	/**
	 * Get this instance of xcfm. The {@link com.ibm.zos.sdsf.core.impl.ISFXCFMemberController} is used by this class
	 *  to get xcfm data
	 */
	@Override
	public final ISFXCFMember get() {

		// method name for logging
		final String METHODNAME = "get";

		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, METHODNAME);
		}		

		//create an instance of ISFXCFMemberController and set required command using primary base and command
		ISFXCFMemberController xcfmC = new ISFXCFMemberController();
		// The controller uses this object's token to refetch the same row.
		xcfmC.setPrimaryBase(this);
		xcfmC.setPrimaryCommand(getSDSFCommand());

		// Get an instance of ISFXCFMember through the Controller class
		ISFXCFMember xcfmO = xcfmC.get(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, METHODNAME);
		}
		
		return xcfmO;

	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();

		// Name
		appendToString(sb, "name");

		// Member
		appendToString(sb, "member");

		// Sysname
		appendToString(sb, "sysname");

		// Job name
		appendToString(sb, "jname");

		// Function
		appendToString(sb, "function");

		// remove the last character if there are entries
		// in string builder
		if (sb.length() > 0) {
			// Drops the separator left after the final field, so the text has no trailing
			// delimiter.
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

}
