/*
 * Models one row of the panel opened by the "I" command and runs job actions against it. Each
 * action method turns its flags into a short action code. It passes that code with the optional
 * subordinate objects to buildAction, sends the resulting string to doAction, and returns
 * doAction's int result unchanged. Overloads without a list or flags fill in null or fixed
 * defaults and call down to the full form. The detail getters and get() each create a fresh
 * controller, bind it to this object and its SDSF command, and fetch through this object's runner.
 * Most methods are wrapped in FINER entering/exiting trace calls.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFInput;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobDependency;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.core.ISFJobStep;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFPrintSysoutSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ISFInput implementation.
 *
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo Corp. 2010, 2019. Copyright Sample Labs, LLC 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECO CORP.")
public class ISFInputImpl extends ISFBaseImpl implements ISFInput {

	/**
	 * SDSF command the constructor registers for every instance. The controller-based getters and
	 * get() read it back through getSDSFCommand() and hand it to each controller as the primary
	 * command. It is protected, so subclasses in other packages can read it.
	 */
	protected static final String I_COMMAND = "I"; //$NON-NLS-1$


	/** The pname. */
	private static final String PNAME = ISFInputImpl.class.getPackage().getName();
	
	/** The cname. */
	private static final String CNAME = ISFInputImpl.class.getName();
	
	/** The Logger. */
	private static final Logger trc = Logger.getLogger(PNAME);

	/** The Constant FIXED_FIELD_COLUMN_NAME. */
	private static final String FIXED_FIELD_COLUMN_NAME = "JNAME"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new input object.
	 */
	public ISFInputImpl() {
		// The base class is initialised first, and then the fixed column name and command are set.
		// These two setters run only in this constructor, so an instance carries "JNAME" and "I"
		// before any action or getter is called.
		super();
		
		// set fixed field column name
		this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		
		// set sdsf command
		this.setSDSFCommand(I_COMMAND);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJName()
	 */
	@Override
	public final String getJName() {
		// Reads from the base value store under the lower-case key "jname". toString uses the same
		// key, so a change to the spelling must be made in both places.
		return this.getValue("jname"); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobID()
	 */
	@Override
	public final String getJobID() {
		// Uses the key "jobid", which toString also reads.
		return this.getValue("jobid"); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#browse()
	 */
	@Override
	public final int browse() {
		// The isLoggable guard skips building trace records when FINER is off. Unlike the action
		// methods, browse goes through buildBrowseString and doCommand rather than buildAction and
		// doAction.
		if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "browse"); //$NON-NLS-1$
		
		// perform action
		int rc = this.doCommand(buildBrowseString());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "browse", rc); //$NON-NLS-1$
		
		// The doCommand result is returned unchanged. This method does not check or translate it.
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#browseJCL()
	 */
	@Override
	public final int browseJCL() {
		// Follows the same path as browse(), except buildBrowseString receives BrowseOptions.JCL,
		// so the option is chosen here and not through an action code.
		if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "browseJCL"); //$NON-NLS-1$
		
		// perform action
		int rc = this.doCommand(buildBrowseString(BrowseOptions.JCL));
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "browseJCL", rc); //$NON-NLS-1$
		
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#browseAllocate()
	 */
	@Override
	public final int browseAllocate() {
		// Passes null as the subordinate list. buildAction therefore receives the action code with
		// no extra objects.
		return this.browseAllocate(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#browseAllocate(java.util.List)
	 */
	@Override
	public final int browseAllocate(List<ISFInput> subordinateObjects) {
		// Uses the fixed action code "SA" and has no flags to decide.
		if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "browseAllocate"); //$NON-NLS-1$

		// build action string
		String action = buildAction("SA", subordinateObjects); //$NON-NLS-1$
		
		// Whatever doAction returns becomes this method's result, and the trace below logs it
		// first.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "browseAllocate", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancel()
	 */
	@Override
	public final int cancel() {
		// The overloads chain down one step at a time. cancel() calls cancel(false), which calls
		// cancel(false, false), which calls cancel(false, false, null), so the no-argument form
		// ends with action "C" and no subordinate objects.
		return this.cancel(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancel(boolean)
	 */
	@Override
	public final int cancel(boolean dump) {
		return this.cancel(dump, false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancel(boolean, boolean)
	 */
	@Override
	public final int cancel(boolean dump, boolean archive) {
		// A null list is passed, so cancel(dump, archive) acts only on this object.
		return this.cancel(dump, archive, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancel(boolean, boolean, java.util.List)
	 */
	@Override
	public final int cancel(boolean dump, boolean archive, List<ISFInput> subordinateObjects) {
		 // Only the archive flag is logged on entry. The dump flag shows up only through the
		 // action code that is chosen.
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "cancel", archive); //$NON-NLS-1$
		
		// determine whether to dump (and archive)
		String action;
		// The combined case must be tested first. If the branches were reordered, dump=true with
		// archive=true would stop at the dump-only test and send "CD". Worked example: (true,true)
		// gives "CDA", (true,false) gives "CD", (false,true) gives "CA", and (false,false) gives
		// "C".
		if (dump && archive) {
			action = "CDA"; //$NON-NLS-1$
		} else if (dump) {
			action = "CD"; //$NON-NLS-1$
		} else if (archive) {
			action = "CA"; //$NON-NLS-1$
		} else {
			action = "C"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		// The chosen code is expanded by buildAction before this call, so doAction receives the
		// full action string, not the bare code.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "cancel", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancelPrint()
	 */
	@Override
	public final int cancelPrint() {
		// Defaults to no dump and no subordinate list, which ends in action "CP".
		return this.cancelPrint(false, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancelPrint(boolean)
	 */
	@Override
	public final int cancelPrint(boolean dump) {
		// Keeps the caller's dump flag and passes a null list.
		return this.cancelPrint(dump, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancelPrint(java.util.List)
	 */
	@Override
	public final int cancelPrint(List<ISFInput> subordinateObjects) {
		// Keeps the caller's list and uses dump=false, so the action is "CP".
		return this.cancelPrint(false, subordinateObjects);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#cancelPrint(boolean, java.util.List)
	 */
	@Override
	public final int cancelPrint(boolean dump, List<ISFInput> subordinateObjects) {
		 // The dump flag is the value logged on entry.
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "cancelPrint", dump); //$NON-NLS-1$

		String action;
		// Two cases only. dump=true sends "CDP" and dump=false sends "CP".
		if (dump) {
			action = "CDP"; //$NON-NLS-1$
		} else {
			action = "CP"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "cancelPrint", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#display(boolean)
	 */
	@Override
	public final int display(boolean detailed) {
		// There is no no-argument display(), so callers must always choose detailed or not. This
		// overload supplies only the null list.
		return this.display(detailed, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#display(boolean, java.util.List)
	 */
	@Override
	public final int display(boolean detailed, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "display", detailed); //$NON-NLS-1$
		
		// choose action
		String action;
		// detailed=true selects "DL" and false selects "D". Both then go through the same
		// buildAction and doAction path.
		if (detailed) {
			action = "DL"; //$NON-NLS-1$
		} else {
			action = "D"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "display", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayDDNames()
	 */
	@Override
	public final int displayDDNames() {
		// A null list means buildAction is given "DSD" with no subordinate objects.
		return this.displayDDNames(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayDDNames(java.util.List)
	 */
	@Override
	public final int displayDDNames(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayDDNames"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DSD", subordinateObjects); //$NON-NLS-1$
		
		// The result of the "DSD" action is returned as is. Each display variant below follows
		// this same pattern with its own fixed code.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayDDNames", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayEstimates()
	 */
	@Override
	public final int displayEstimates() {
		return this.displayEstimates(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayEstimates(java.util.List)
	 */
	@Override
	public final int displayEstimates(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayEstimates"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DE", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DE".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayEstimates", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayExtended()
	 */
	@Override
	public final int displayExtended() {
		return this.displayExtended(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayExtended(java.util.List)
	 */
	@Override
	public final int displayExtended(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayExtended"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DX", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DX".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayExtended", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMains()
	 */
	@Override
	public final int displayMains() {
		return this.displayMains(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMains(java.util.List)
	 */
	@Override
	public final int displayMains(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMains"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DM", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DM". Several later variants start with the same two
		// letters ("DMA", "DME", "DMR", "DMSS", "DMSV", "DMU"), so the literal in each method must
		// stay exact.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMains", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSAlloc()
	 */
	@Override
	public final int displayMDSAlloc() {
		return this.displayMDSAlloc(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSAlloc(java.util.List)
	 */
	@Override
	public final int displayMDSAlloc(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMDSAlloc"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DMA", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DMA".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMDSAlloc", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSError()
	 */
	@Override
	public final int displayMDSError() {
		return this.displayMDSError(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSError(java.util.List)
	 */
	@Override
	public final int displayMDSError(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMDSError"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DME", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DME".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMDSError", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSRestart()
	 */
	@Override
	public final int displayMDSRestart() {
		return this.displayMDSRestart(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSRestart(java.util.List)
	 */
	@Override
	public final int displayMDSRestart(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMDSRestart"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DMR", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DMR".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMDSRestart", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSSysSel()
	 */
	@Override
	public final int displayMDSSysSel() {
		return this.displayMDSSysSel(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSSysSel(java.util.List)
	 */
	@Override
	public final int displayMDSSysSel(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMDSSysSel"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DMSS", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DMSS", a four-letter code.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMDSSysSel", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSSysVer()
	 */
	@Override
	public final int displayMDSSysVer() {
		return this.displayMDSSysVer(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayMDSSysVer(java.util.List)
	 */
	@Override
	public final int displayMDSSysVer(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayMDSSysVer"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DMSV", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DMSV".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayMDSSysVer", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displaySpoolHold()
	 */
	@Override
	public final int displaySpoolHold() {
		return this.displaySpoolHold(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displaySpoolHold(java.util.List)
	 */
	@Override
	public final int displaySpoolHold(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displaySpoolHold"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DSH", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DSH".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displaySpoolHold", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displaySpoolPartition()
	 */
	@Override
	public final int displaySpoolPartition() {
		return this.displaySpoolPartition(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displaySpoolPartition(java.util.List)
	 */
	@Override
	public final int displaySpoolPartition(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displaySpoolPartition"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DSP", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DSP".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displaySpoolPartition", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayUnavailVol()
	 */
	@Override
	public final int displayUnavailVol() {
		return this.displayUnavailVol(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#displayUnavailVol(java.util.List)
	 */
	@Override
	public final int displayUnavailVol(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "displayUnavailVol"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("DMU", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "DMU". This method's name does not follow the "DM…"
		// naming of the methods above, but its code does.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "displayUnavailVol", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#hold()
	 */
	@Override
	public final int hold() {
		// Passes a null list, so the action is "H" for this object alone.
		return this.hold(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#hold(java.util.List)
	 */
	@Override
	public final int hold(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "hold"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("H", subordinateObjects); //$NON-NLS-1$
		
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "hold", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#list(boolean)
	 */
	@Override
	public final int list(boolean longList) {
		// Like display, list has no no-argument overload. The caller's flag is kept and a null
		// list is passed.
		return this.list(longList, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#list(boolean, java.util.List)
	 */
	@Override
	public final int list(boolean longList, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "list", longList); //$NON-NLS-1$
		
		// choose action
		String action;
		// longList=true selects "LL" and false selects "L".
		if (longList) {
			action = "LL"; //$NON-NLS-1$
		} else {
			action = "L"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "list", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listBDT()
	 */
	@Override
	public final int listBDT() {
		return this.listBDT(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listBDT(java.util.List)
	 */
	@Override
	public final int listBDT(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "listBDT"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("LB", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "LB".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "listBDT", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listHold()
	 */
	@Override
	public final int listHold() {
		return this.listHold(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listHold(java.util.List)
	 */
	@Override
	public final int listHold(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "listHold"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("LH", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "LH".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "listHold", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listTCP()
	 */
	@Override
	public final int listTCP() {
		return this.listTCP(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#listTCP(java.util.List)
	 */
	@Override
	public final int listTCP(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "listTCP"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("LT", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "LT".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "listTCP", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#print(com.ibm.zos.sdsf.core.ISFPrintSysoutSettings)
	 */
	@Override
	public final int print(ISFPrintSysoutSettings printSettings) {
		// The short form passes confirm=true, so by default it sends the confirming code "XSC",
		// with no subordinate objects.
		return this.print(true, printSettings, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#print(boolean, com.ibm.zos.sdsf.core.ISFPrintSysoutSettings, java.util.List)
	 */
	@Override
	public final int print(boolean confirm, ISFPrintSysoutSettings printSettings, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "print", confirm); //$NON-NLS-1$
		
		String action;
		// confirm=true selects "XSC" and false selects "XS". The settings are passed separately
		// below and not encoded in the code.
		if (confirm) {
			action = "XSC"; //$NON-NLS-1$
		} else {
			action = "XS"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		// Unlike the other actions, this one sends two settings objects to doAction. The request
		// settings come first and the caller's print settings second. printSettings is not checked
		// for null here.
		int rc = this.doAction(action, new ISFSettings[] {this.getRequestSettings(), printSettings});
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "print", rc); //$NON-NLS-1$
		
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#printDataset(com.ibm.zos.sdsf.core.ISFPrintDatasetSettings)
	 */
	@Override
	public final int printDataset(ISFPrintDatasetSettings printSettings) {
		// Defaults to confirm=true, which gives "XDC", and a null list.
		return this.printDataset(true, printSettings, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#printDataset(boolean, com.ibm.zos.sdsf.core.ISFPrintDatasetSettings, java.util.List)
	 */
	@Override
	public final int printDataset(boolean confirm, ISFPrintDatasetSettings printSettings, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "printDataset", confirm); //$NON-NLS-1$
		
		String action;
		// confirm=true selects "XDC" and false selects "XD".
		if (confirm) {
			action = "XDC"; //$NON-NLS-1$
		} else {
			action = "XD"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		// Uses the same two-element settings array as print, in the same order: request settings,
		// then the data set print settings.
		int rc = this.doAction(action, new ISFSettings[] {this.getRequestSettings(), printSettings});
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "printDataset", rc); //$NON-NLS-1$
		
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#printFile(com.ibm.zos.sdsf.core.ISFPrintFileSettings)
	 */
	@Override
	public final int printFile(ISFPrintFileSettings printSettings) {
		// Defaults to confirm=true, which gives "XFC", and a null list.
		return this.printFile(true, printSettings, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#printFile(boolean, com.ibm.zos.sdsf.core.ISFPrintFileSettings, java.util.List)
	 */
	@Override
	public final int printFile(boolean confirm, ISFPrintFileSettings printSettings, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "printFile", confirm); //$NON-NLS-1$
		
		String action;
		if (confirm) {
			// confirm=true selects "XFC" and false selects "XF".
			action = "XFC"; //$NON-NLS-1$
		} else {
			action = "XF"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		// Uses the same two-element settings array as the other print methods: request settings,
		// then the file print settings.
		int rc = this.doAction(action, new ISFSettings[] {this.getRequestSettings(), printSettings});
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "printFile", rc); //$NON-NLS-1$
		
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#purge(boolean)
	 */
	@Override
	public final int purge(boolean force) {
		// purge has no no-argument form, so the caller must choose force. Only the list defaults
		// to null.
		return this.purge(force, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#purge(boolean, java.util.List)
	 */
	@Override
	public final int purge(boolean force, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "purge", force); //$NON-NLS-1$
		
		// determine action
		String action;
		// force=true selects "PP" and false selects "P".
		if (force) {
			action = "PP"; //$NON-NLS-1$
		} else {
			action = "P"; //$NON-NLS-1$
		}

		// build action string
		action = buildAction(action, subordinateObjects);
				
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "purge", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#release()
	 */
	@Override
	public final int release() {
		return this.release(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#release(java.util.List)
	 */
	@Override
	public final int release(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "release"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("A", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "A".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "release", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restart(boolean)
	 */
	@Override
	public final int restart(boolean doClass) {
		// Keeps the caller's doClass flag and passes a null list.
		return this.restart(doClass, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restart(boolean, java.util.List)
	 */
	@Override
	public final int restart(boolean doClass, List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "restart", doClass); //$NON-NLS-1$
		
		String action;
		// doClass=true selects "EC" and false selects "E".
		if (doClass) {
			action = "EC"; //$NON-NLS-1$
		} else {
			action = "E"; //$NON-NLS-1$
		}
		
		// build action string
		action = buildAction(action, subordinateObjects);
		
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "restart", rc); //$NON-NLS-1$
		
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restartStep()
	 */
	@Override
	public final int restartStep() {
		return this.restartStep(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restartStep(java.util.List)
	 */
	@Override
	public final int restartStep(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "restartStep"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("ES", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "ES".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "restartStep", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restartStepHold()
	 */
	@Override
	public final int restartStepHold() {
		return this.restartStepHold(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#restartStepHold(java.util.List)
	 */
	@Override
	public final int restartStepHold(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "restartStepHold"); //$NON-NLS-1$
		
		// build action string	
		String action = buildAction("ESH", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "ESH", which extends the "ES" code used by restartStep.
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "restartStepHold", rc); //$NON-NLS-1$
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#spin()
	 */
	@Override
	public final int spin() {
		return this.spin(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#spin(java.util.List)
	 */
	@Override
	public final int spin(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "spin"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("W", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "W".
		int rc = this.doAction(action);
		
		trc.exiting(CNAME, "spin", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#start()
	 */
	@Override
	public final int start() {
		return this.start(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#start(java.util.List)
	 */
	@Override
	public final int start(List<ISFInput> subordinateObjects) {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "start"); //$NON-NLS-1$
		
		// build action string
		String action = buildAction("J", subordinateObjects); //$NON-NLS-1$
		
		// Runs the action built from code "J".
		int rc = this.doAction(action);
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "start", rc); //$NON-NLS-1$
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobDataSets()
	 */
	@Override
	public final List<ISFJobDataSet> getJobDataSets() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobDataSets"); //$NON-NLS-1$
		
		// A new controller is created on every call, so nothing is cached between calls. Before
		// getData runs, the next two lines bind it to this object and to the command from the
		// constructor. Any ISFException from getData propagates to the caller, and in that case
		// the exiting trace is not written.
		ISFJobDataSetController jobDataSetController = new ISFJobDataSetController();
		jobDataSetController.setPrimaryBase(this);
		jobDataSetController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobDataSet> jobDataSets = jobDataSetController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobDataSets"); //$NON-NLS-1$
		return jobDataSets;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobDevice()
	 */
	@Override
	public final List<ISFJobDevice> getJobDevice() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobDevice"); //$NON-NLS-1$
		
		// Uses the same per-call controller pattern as getJobDataSets, with this object as primary
		// base, its "I" command, and this object's runner.
		ISFJobDeviceController jobDeviceController = new ISFJobDeviceController();
		jobDeviceController.setPrimaryBase(this);
		jobDeviceController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobDevice> jobDevice = jobDeviceController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobDevice"); //$NON-NLS-1$
		return jobDevice;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobDDName()
	 */
	@Override
	public final List<ISFJobDDName> getJobDDName() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobDDName"); //$NON-NLS-1$
		
		// Uses the same pattern again. The list returned by getData is handed back directly.
		ISFJobDDNameController jobDDNameController = new ISFJobDDNameController();
		jobDDNameController.setPrimaryBase(this);
		jobDDNameController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobDDName> jobDDName = jobDDNameController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobDDName"); //$NON-NLS-1$
		return jobDDName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobDependencies()
	 */
	@Override
	public final List<ISFJobDependency> getJobDependencies() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobDependencies"); //$NON-NLS-1$
		
		// Uses the same per-call pattern for dependency rows.
		ISFJobDependencyController jobDependencyController = new ISFJobDependencyController();
		jobDependencyController.setPrimaryBase(this);
		jobDependencyController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobDependency> jobDependencies = jobDependencyController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobDependencies"); //$NON-NLS-1$
		return jobDependencies;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobMemory()
	 */
	@Override
	public final List<ISFJobMemory> getJobMemory() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobMemory"); //$NON-NLS-1$
		
		// Uses the same per-call pattern for memory rows.
		ISFJobMemoryController jobMemoryController = new ISFJobMemoryController();
		jobMemoryController.setPrimaryBase(this);
		jobMemoryController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobMemory> jobMemory = jobMemoryController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobMemory"); //$NON-NLS-1$
		return jobMemory;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFInput#getJobSteps()
	 */
	@Override
	public final List<ISFJobStep> getJobSteps() throws ISFException {
		 if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "getJobSteps"); //$NON-NLS-1$
		
		// Uses the same per-call pattern for step rows.
		ISFJobStepController jobStepController = new ISFJobStepController();
		jobStepController.setPrimaryBase(this);
		jobStepController.setPrimaryCommand(this.getSDSFCommand());
		List<ISFJobStep> jobSteps = jobStepController.getData(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "getJobSteps"); //$NON-NLS-1$
		return jobSteps;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFBase#get()
	 */
	@Override
	public final ISFInput get() {
		if (trc.isLoggable(Level.FINER)) 
			trc.entering(CNAME, "get"); //$NON-NLS-1$
		
		// This method returns what the controller produces, not this instance. The caller should
		// use the returned object. No throws clause is declared, unlike the detail getters.
		ISFInputController inputController = new ISFInputController();
		inputController.setPrimaryBase(this);
		inputController.setPrimaryCommand(this.getSDSFCommand());
		ISFInput refreshedInput = inputController.get(this.getRunner());
		
		if (trc.isLoggable(Level.FINER)) 
			trc.exiting(CNAME, "get"); //$NON-NLS-1$
		return refreshedInput;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// The output is the jname field followed by the jobid field, in that order, built by
		// appendToString.
		StringBuilder builder = new StringBuilder();
		appendToString(builder, "jname"); //$NON-NLS-1$
		appendToString(builder, "jobid"); //$NON-NLS-1$
		// drop the trailing separator
		if (builder.length() > 0) {
			// This line runs only when the builder is non-empty. Without the length check, an
			// empty builder would make deleteCharAt(-1) throw StringIndexOutOfBoundsException. For
			// example, with a length of 20 it removes the character at index 19.
			builder.deleteCharAt(builder.length() - 1);
		}
		return builder.toString();
	}
	
}
