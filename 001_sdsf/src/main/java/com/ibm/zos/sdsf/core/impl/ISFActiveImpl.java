/*
 * Represents one row of the display produced by the DA ALL command and turns each job operation on
 * that row into a request handled by the inherited base class. The constructor sets the command
 * and the JNAME fixed column. Each action method picks a short option string from its flags.
 * buildAction combines that string with an optional list of further rows, and doAction runs it and
 * returns its int code unchanged. Overloads without flags or a list forward defaults to one full
 * form. The getJob* methods and get() instead build a fresh controller tied to this row and its
 * command, and fetch related data through this object's runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFActive;
import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobDelay;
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
 * The class keeps no instance fields of its own: everything it reads or sets goes through
 * inherited methods. All public methods are final, so a subclass cannot change how a flag maps to
 * an option string or which controller serves a lookup.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright Sample Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECO.")
public class ISFActiveImpl extends ISFBaseImpl implements ISFActive {

	//************************************************************************
	// constants
	//************************************************************************
	
	protected static final String DA_COMMAND = "DA ALL";

	
	//************************************************************************
	// private members
	//************************************************************************

	private static final String PNAME = ISFActiveImpl.class.getPackage().getName();
	/**
	 * Fully qualified class name, passed as the source class to every entering and exiting trace
	 * call so records name this class even though the logger is named per package.
	 */
	private static final String CNAME = ISFActiveImpl.class.getName();

	/**
	 * The logger is named after the package rather than the class, so one level setting for the
	 * package controls tracing here; every method checks FINER before calling entering or exiting.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Column name given to the base class as the fixed field of each row, set once in the
	 * constructor.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";
	

	//************************************************************************
	// constructors
	//************************************************************************
	
	public ISFActiveImpl() {
		// The base class must be built first because both setters below act on inherited state.
		super();
		this.setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// Every request from this object reads this command back through getSDSFCommand, including
		// the controllers built in the getJob* methods and get(). It therefore stays DA ALL unless
		// it is changed after construction.
		this.setSDSFCommand(DA_COMMAND);
	}


	//************************************************************************
	// getters / setters
	//************************************************************************
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJName()
	 */
	@Override
	public final String getJName() {
		// Reads the row's value under the lowercase key jname; what comes back for a missing key
		// is decided by getValue.
		return getValue("jname");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobID()
	 */
	@Override
	public final String getJobID() {
		// Same lookup as getJName, under the key jobid.
		return getValue("jobid");
	}


	//************************************************************************
	// public ISFActive method implementations
	//************************************************************************

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#browse()
	 */
	@Override
	public final int browse() {
		// The isLoggable guard keeps the entering call, and any argument building, off the normal
		// path when FINER tracing is off; every traced method in this class uses the same guard
		// around entry and exit.
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browse");
		}
		// Browsing goes through doCommand with a built command string rather than through
		// buildAction and doAction, so the list-based overloads used elsewhere do not exist for
		// it.
		int rc = doCommand(this.buildBrowseString());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browse", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#browseJCL()
	 */
	@Override
	public final int browseJCL() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browseJCL");
		}
		// Same path as browse, with BrowseOptions.JCL passed in, so the only difference is the
		// string buildBrowseString produces.
		int rc = doCommand(this.buildBrowseString(BrowseOptions.JCL));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browseJCL", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#browseAllocate()
	 */
	@Override
	public final int browseAllocate() {
		// No-list overload: it forwards null, so tracing and request building live only in the
		// full form; the other short overloads below follow this pattern.
		return browseAllocate(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#browseAllocate(java.util.List)
	 */
	@Override
	public final int browseAllocate(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browseAllocate");
		}
		// SA is the fixed option for this action; the list, which may be null, goes to buildAction
		// unchanged.
		int rc = doAction(buildAction("SA", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browseAllocate", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancel()
	 */
	@Override
	public final int cancel() {
		return cancel(false);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancel(boolean)
	 */
	@Override
	public final int cancel(boolean dumpJob) {
		// Chain of defaults: cancel() gives cancel(false), then (false, false), then (false,
		// false, null), so the plain call ends with option C.
		return cancel(dumpJob, false);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancel(boolean, boolean)
	 */
	@Override
	public final int cancel(boolean dumpJob, boolean disableRestart) {
		return cancel(dumpJob, disableRestart, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancel(boolean, boolean, java.util.List)
	 */
	@Override
	public final int cancel(boolean dumpJob, boolean disableRestart, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			// The argument array is built inside the guard so it costs nothing when FINER is off;
			// both booleans are logged as strings in the order dumpJob, disableRestart.
			String[] args = new String[] {Boolean.toString(dumpJob), Boolean.toString(disableRestart)};
			trc.entering(CNAME, "cancel", args);
		}
		// The option comes from the two flags. Neither flag gives C, dumpJob alone gives CD,
		// disableRestart alone gives CA, and both give CDA. The combined case is tested first
		// because the dumpJob branch would otherwise match and drop the A.
		String option = "C";
		if (dumpJob && disableRestart) {
			option = "CDA";
		} else if (dumpJob) {
			option = "CD";
		} else if (disableRestart) {
			option = "CA";
		}
		// The return code from doAction is passed back as is; nothing here checks or maps it.
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "cancel", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancelPrint()
	 */
	@Override
	public final int cancelPrint() {
		// Both defaults apply, purgeJob false and no list, so the option sent is CP.
		return cancelPrint(false, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancelPrint(boolean)
	 */
	@Override
	public final int cancelPrint(boolean purgeJob) {
		return cancelPrint(purgeJob, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancelPrint(java.util.List)
	 */
	@Override
	public final int cancelPrint(List<ISFActive> list) {
		return cancelPrint(false, list);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#cancelPrint(boolean, java.util.List)
	 */
	@Override
	public final int cancelPrint(boolean purgeJob, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "cancelPrint", purgeJob);
		}
		// When purgeJob is set, CP is replaced outright by CDP rather than extended with a suffix
		// as print and purge do.
		String option = "CP";
		if (purgeJob) {
			option = "CDP";
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "cancelPrint", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#display(boolean)
	 */
	@Override
	public final int display(boolean detailed) {
		// Keeps the detailed flag and defaults only the list to null.
		return display(detailed, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#display(boolean, java.util.List)
	 */
	@Override
	public final int display(boolean detailed, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display", detailed);
		}
		String option = "D";
		// detailed selects DL, otherwise D is sent.
		if (detailed) {
			option = "DL"; 
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayDDNames()
	 */
	@Override
	public final int displayDDNames() {
		return displayDDNames(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayDDNames(java.util.List)
	 */
	@Override
	public final int displayDDNames(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayDDNames");
		}
		// DSD is sent with no flag to vary it.
		int rc = doAction(buildAction("DSD", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayDDNames", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayEstimates()
	 */
	@Override
	public final int displayEstimates() {
		return displayEstimates(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayEstimates(java.util.List)
	 */
	@Override
	public final int displayEstimates(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayEstimates");
		}
		// DE is sent with no flag to vary it.
		int rc = doAction(buildAction("DE", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayEstimates", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayExtended()
	 */
	@Override
	public final int displayExtended() {
		return displayExtended(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displayExtended(java.util.List)
	 */
	@Override
	public final int displayExtended(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayDDNames");
		}
		// DX is the option for the extended display; the trace records for this method are written
		// under the name displayDDNames.
		int rc = doAction(buildAction("DX", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayDDNames", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displaySpoolHold()
	 */
	@Override
	public final int displaySpoolHold() {
		return displaySpoolHold(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displaySpoolHold(java.util.List)
	 */
	@Override
	public final int displaySpoolHold(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displaySpoolHold");
		}
		// DSH is sent with no flag to vary it.
		int rc = doAction(buildAction("DSH", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displaySpoolHold", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displaySpoolPartition()
	 */
	@Override
	public final int displaySpoolPartition() {
		return displaySpoolPartition(null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#displaySpoolPartition(java.util.List)
	 */
	@Override
	public final int displaySpoolPartition(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displaySpoolParition");
		}
		// DSP is sent with no flag to vary it.
		int rc = doAction(buildAction("DSP", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displaySpoolParition", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#hold()
	 */
	@Override
	public final int hold() {
		return hold(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#hold(java.util.List)
	 */
	@Override
	public final int hold(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "hold");
		}
		// H is sent with no flag to vary it.
		int rc = doAction(buildAction("H", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "hold", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#list(boolean)
	 */
	@Override
	public final int list(boolean longForm) {
		return list(longForm, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#list(boolean, java.util.List)
	 */
	@Override
	public final int list(boolean longForm, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "list", longForm);
		}
		// longForm selects LL, otherwise L.
		String option ="L";
		if (longForm) {
			option = "LL";
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "list", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listBDT()
	 */
	@Override
	public final int listBDT() {
		return listBDT(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listBDT(java.util.List)
	 */
	@Override
	public final int listBDT(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "listBDT");
		}
		// LB is sent with no flag to vary it.
		int rc = doAction(buildAction("LB", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "listBDT", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listHold()
	 */
	@Override
	public final int listHold() {
		return listHold(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listHold(java.util.List)
	 */
	@Override
	public final int listHold(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "listHold");
		}
		// LH is sent with no flag to vary it.
		int rc = doAction(buildAction("LH", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "listHold", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listTCP()
	 */
	@Override
	public final int listTCP() {
		return listTCP(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#listTCP(java.util.List)
	 */
	@Override
	public final int listTCP(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "listTCP");
		}
		// LT is sent with no flag to vary it.
		int rc = doAction(buildAction("LT", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "listTCP", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#print(com.ibm.zos.sdsf.core.ISFPrintSysoutSettings)
	 */
	@Override
	public final int print(ISFPrintSysoutSettings settings) {
		// The short form closes after printing: close defaults to true, so the option becomes XSC,
		// and the list defaults to null.
		return print(true, settings, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#print(boolean, com.ibm.zos.sdsf.core.ISFPrintSysoutSettings, java.util.List)
	 */
	@Override
	public final int print(boolean close, ISFPrintSysoutSettings settings, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "print", close);
		}
		// close appends C: true gives XSC and false leaves XS. The caller can keep the print open
		// across calls by passing false.
		String option = "XS";
		if (close) {
			option += "C";
		}
		// This overload of doAction also receives settings. The object's request settings come
		// first and the caller's print settings second. A null settings argument still yields a
		// two-element array whose second slot is null.
		int rc = doAction(buildAction(option, list), new ISFSettings[]{this.getRequestSettings(), settings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "print", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#printDataset(com.ibm.zos.sdsf.core.ISFPrintDatasetSettings)
	 */
	@Override
	public final int printDataset(ISFPrintDatasetSettings settings) {
		// Like print, closes by default, so the option here is XDC.
		return printDataset(true, settings, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#printDataset(boolean, com.ibm.zos.sdsf.core.ISFPrintDatasetSettings, java.util.List)
	 */
	@Override
	public final int printDataset(boolean close, ISFPrintDatasetSettings settings, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "printDataset", close);
		}
		// Same suffix rule as print: XD, or XDC when close is true.
		String option = "XD";
		if (close) {
			option += "C";
		}
		// Settings array built as in print, with dataset settings in the second slot.
		int rc = doAction(buildAction(option, list), new ISFSettings[]{this.getRequestSettings(), settings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "printDataset", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#printFile(com.ibm.zos.sdsf.core.ISFPrintFileSettings)
	 */
	@Override
	public final int printFile(ISFPrintFileSettings settings) {
		// Closes by default, so the option is XFC.
		return printFile(true, settings, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#printFile(boolean, com.ibm.zos.sdsf.core.ISFPrintFileSettings, java.util.List)
	 */
	@Override
	public final int printFile(boolean close, ISFPrintFileSettings settings, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "printFile", close);
		}
		// Same suffix rule: XF, or XFC when close is true.
		String option = "XF";
		if (close) {
			option += "C";
		}
		// Settings array built as in print, with file settings in the second slot.
		int rc = doAction(buildAction(option, list), new ISFSettings[]{this.getRequestSettings(), settings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "printFile", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#purge(boolean)
	 */
	@Override
	public final int purge(boolean purgePrinted) {
		// purgePrinted has no default; only the list is defaulted to null.
		return purge(purgePrinted, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#purge(boolean, java.util.List)
	 */
	@Override
	public final int purge(boolean purgePrinted, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "purge", purgePrinted);
		}
		// purgePrinted appends a second P, so the option is P or PP.
		String option = "P";
		if (purgePrinted) {
			option += "P";
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "purge", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#quiesce()
	 */
	@Override
	public final int quiesce() {
		return quiesce(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#quiesce(java.util.List)
	 */
	@Override
	public final int quiesce(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "quiesce");
		}
		// RQ is sent with no flag to vary it.
		int rc = doAction(buildAction("RQ", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "quiesce", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#release()
	 */
	@Override
	public final int release() {
		return release(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#release(java.util.List)
	 */
	@Override
	public final int release(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "release");
		}
		// A is sent with no flag to vary it.
		int rc = doAction(buildAction("A", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "release", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restart(boolean)
	 */
	@Override
	public final int restart(boolean cancelJob) {
		return restart(cancelJob, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restart(boolean, java.util.List)
	 */
	@Override
	public final int restart(boolean cancelJob, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "restart", cancelJob);
		}
		// cancelJob selects EC, otherwise E.
		String option = "E";
		if (cancelJob) {
			option = "EC";
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "restart", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restartStep()
	 */
	@Override
	public final int restartStep() {
		return restartStep(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restartStep(java.util.List)
	 */
	@Override
	public final int restartStep(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "restartStep");
		}
		// ES is sent with no flag to vary it.
		int rc = doAction(buildAction("ES", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "restartStep", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restartStepHold()
	 */
	@Override
	public final int restartStepHold() {
		return restartStepHold(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#restartStepHold(java.util.List)
	 */
	@Override
	public final int restartStepHold(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "restartStepHold");
		}
		// ESH is sent with no flag to vary it.
		int rc = doAction(buildAction("ESH", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "restartStepHold", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#resume()
	 */
	@Override
	public final int resume() {
		return resume(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#resume(java.util.List)
	 */
	@Override
	public final int resume(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "resume");
		}
		// R is sent with no flag to vary it.
		int rc = doAction(buildAction("R", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "resume", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#spin()
	 */
	@Override
	public final int spin() {
		return spin(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#spin(java.util.List)
	 */
	@Override
	public final int spin(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "spin");
		}
		// W is sent with no flag to vary it.
		int rc = doAction(buildAction("W", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "spin", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysCancel(boolean)
	 */
	@Override
	public final int sysCancel(boolean dumpJob) {
		return sysCancel(dumpJob, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysCancel(boolean, java.util.List)
	 */
	@Override
	public final int sysCancel(boolean dumpJob, List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "sysCancel", dumpJob);
		}
		// dumpJob selects KD, otherwise K.
		String option = "K";
		if (dumpJob) {
			option = "KD";
		}
		int rc = doAction(buildAction(option, list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "sysCancel", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysForce()
	 */
	@Override
	public final int sysForce() {
		return sysForce(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysForce(java.util.List)
	 */
	@Override
	public final int sysForce(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "sysForce");
		}
		// Z is sent with no flag to vary it.
		int rc = doAction(buildAction("Z", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "sysForce", rc);
		}
		return rc;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysStop()
	 */
	@Override
	public final int sysStop() {
		return sysStop(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#sysStop(java.util.List)
	 */
	@Override
	public final int sysStop(List<ISFActive> list) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "sysStop");
		}
		// Y is sent with no flag to vary it.
		int rc = doAction(buildAction("Y", list));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "sysStop", rc);
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobDataSets()
	 */
	@Override
	public final List<ISFJobDataSet> getJobDataSets() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDataSets");
		}
		// A new controller is made on each call, so this object keeps nothing from an earlier
		// lookup.
		ISFJobDataSetController controller = new ISFJobDataSetController();
		// Base and command are both set before getData so the controller is tied to this row and
		// to the same command this row came from.
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		// getData runs through this object's runner; an ISFException thrown there propagates to
		// the caller, and the exiting trace below is then skipped.
		List<ISFJobDataSet> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			// Unlike the action methods, exiting is logged without a result, so trace records show
			// no returned list.
			trc.exiting(CNAME, "getJobDataSets");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobDelay()
	 */
	@Override
	public final List<ISFJobDelay> getJobDelay() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDelay");
		}
		// Same controller sequence as getJobDataSets, producing delay rows.
		ISFJobDelayController controller = new ISFJobDelayController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDelay> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDelay");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobDevice()
	 */
	@Override
	public final List<ISFJobDevice> getJobDevice() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDevice");
		}
		// Same controller sequence as getJobDataSets, producing device rows.
		ISFJobDeviceController controller = new ISFJobDeviceController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDevice> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDevice");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobDDName()
	 */
	@Override
	public final List<ISFJobDDName> getJobDDName() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDDName");
		}
		// Same controller sequence as getJobDataSets, producing DD name rows.
		ISFJobDDNameController controller = new ISFJobDDNameController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDDName> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDDName");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobMemory()
	 */
	@Override
	public final List<ISFJobMemory> getJobMemory() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobMemory");
		}
		// Same controller sequence as getJobDataSets, producing memory rows.
		ISFJobMemoryController controller = new ISFJobMemoryController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobMemory> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobMemory");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#getJobSteps()
	 */
	@Override
	public final List<ISFJobStep> getJobSteps() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobSteps");
		}
		// Same controller sequence as getJobDataSets, producing step rows.
		ISFJobStepController controller = new ISFJobStepController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobStep> data = controller.getData(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobSteps");
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFActive#get()
	 */
	@Override
	public final ISFActive get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		// get() uses the same controller sequence but asks for a single ISFActive instead of a
		// list, and it declares no checked exception.
		ISFActiveController controller = new ISFActiveController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		// The object returned comes from the controller and is not this instance; callers must use
		// the returned value to see what the controller fetched.
		ISFActive active = controller.get(this.getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return active;
	}
	
	
	//************************************************************************
	// methods overridden from java.lang.Object
	//************************************************************************
	
	@Override
	public final String toString() {
		// The description is built from the jname and jobid values only, in that order.
		StringBuilder sb = new StringBuilder();
		this.appendToString(sb, "jname");
		this.appendToString(sb, "jobid");
		// Removes the last character left by the appends. The length check means an empty builder
		// never reaches deleteCharAt(-1), which would throw StringIndexOutOfBoundsException.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}
	
}
