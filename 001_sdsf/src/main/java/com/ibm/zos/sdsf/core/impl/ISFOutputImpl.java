/*
 * One row of the SDSF output panel, read by column name from the map the controller supplies. Row
 * actions pass an action code through buildAction and doAction, for this row alone or with a list
 * of rows: SA, C, H, L or LL, P, A, and the print variants XS, XD and XF. The print variants add a
 * C suffix when control is true and send the print settings with the request settings. browse and
 * browseJCL run a browse command string through doCommand instead. getJobDataSets, getJobSteps and
 * get build a fresh controller bound to this row and its SDSF command and return what it reads.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobStep;
import com.ibm.zos.sdsf.core.ISFOutput;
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
 * The Class ISFOutputImpl.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR CORP.")
public class ISFOutputImpl extends ISFBaseImpl implements ISFOutput {

	/**
	 * Also used by ISFOutputController.getData as the panel command in its ISFEXEC string.
	 */
	protected static final String O_COMMAND = "O";

	private static final String PNAME = ISFOutputImpl.class.getPackage().getName();
	private static final String CNAME = ISFOutputImpl.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	/** The Constant FIXED_FIELD_COLUMN_NAME. */
	private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";

	/**
	 * Instantiates a new ISFOutput impl.
	 */
	public ISFOutputImpl() {
		// Runs for every instance, including those the controller creates for each row.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(ISFOutputImpl.O_COMMAND);
	}
	
	@Override
	public final String getJName() {
		return getValue("jname");
	}

	@Override
	public final String getJobID() {
		return getValue("jobid");
	}

	@Override
	public final int browseAllocate() {
		return browseAllocate(null);
	}
	
	@Override
	public final int browseAllocate(List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browseAllocate");
		}
		// SA is the browse-allocate action code.
		int retcode = doAction(buildAction("SA", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browseAllocate", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int browse() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browse");
		}
		// Uses doCommand with a browse string, not the doAction path the row actions use.
		int retcode = doCommand(buildBrowseString());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browse", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int browseJCL() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "browseJCL");
		}
		// Same browse path, with the JCL option passed to buildBrowseString.
		int retcode = doCommand(buildBrowseString(ISFBaseImpl.BrowseOptions.JCL));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "browseJCL", retcode);
		}
		return retcode;
	}

	@Override
	public final int cancel() {
		return cancel(null);
	}
	
	@Override
	public final int cancel(List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "cancel");
		}
		int retcode = doAction(buildAction("C", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "cancel", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int hold() {
		return hold(null);
	}
	
	@Override
	public final int hold(List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "hold");
		}
		int retcode = doAction(buildAction("H", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "hold", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int list(boolean longForm) {
		return list(longForm, null);
	}
	
	@Override
	public final int list(boolean longForm, List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "list", longForm);
		}
		// For example, list(true) sends LL and list(false) sends L.
		int retcode = doAction(buildAction((longForm ? 
				"LL" : "L"),
				objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "list", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int print(ISFPrintSysoutSettings printSettings) {
		// The single-argument form always sets control, so it sends XSC with no row list.
		return print(true, printSettings, null);
	}
	
	@Override
	public final int print(boolean control, ISFPrintSysoutSettings printSettings, List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "print", control);
		}
		// The settings array puts the request settings first and the print settings second; with
		// control false the code is XS.
		int retcode = doAction(
				buildAction((control ? 
				"XSC" : "XS"),
				objs),
				new ISFSettings[]{getRequestSettings(), 
				printSettings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "print", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int printDataset(ISFPrintDatasetSettings printSettings) {
		return printDataset(true, printSettings, null);
	}
	
	@Override
	public final int printDataset(boolean control, ISFPrintDatasetSettings printSettings, List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "printDataset", control);
		}
		// Same shape as print: XDC or XD, with the data set print settings after the request
		// settings.
		int retcode = doAction(
				buildAction((control ? 
				"XDC" : "XD"),
				objs),
				new ISFSettings[]{getRequestSettings(), 
				printSettings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "printDataset", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int printFile(ISFPrintFileSettings printSettings) {
		return printFile(true, printSettings, null);
	}
	
	@Override
	public final int printFile(boolean control, ISFPrintFileSettings printSettings, List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "printFile", control);
		}
		// XFC or XF, with the file print settings after the request settings.
		int retcode = doAction(
				buildAction((control ? 
				"XFC" : "XF"),
				objs),
				new ISFSettings[]{getRequestSettings(), 
				printSettings});
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "printFile", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int purge() {
		return purge(null);
	}
	
	@Override
	public final int purge(List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "purge");
		}
		// P is the purge action code.
		int retcode = doAction(buildAction("P", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "purge", retcode);
		}
		return retcode;
	}
	
	@Override
	public final int release() {
		return release(null);
	}
	
	@Override
	public final int release(List<ISFOutput> objs) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "release");
		}
		// A is the release action code.
		int retcode = doAction(buildAction("A", objs));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "release", retcode);
		}
		return retcode;
	}
	
	@Override
	public final List<ISFJobDataSet> getJobDataSets() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDataSets");
		}

		// The sub-controller takes this output as its primary base and the O command as its
		// primary command, so it reads the data sets of this row; its getData can throw
		// ISFException.
		ISFJobDataSetController sdc = new ISFJobDataSetController();
		sdc.setPrimaryBase(this);
		sdc.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDataSet> ret = sdc.getData(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDataSets");
		}
		return ret;
	}
	
	@Override
	public final List<ISFJobStep> getJobSteps() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobSteps");
		}

		// Built the same way as the data set lookup, but reads job steps.
		ISFJobStepController sc = new ISFJobStepController();
		sc.setPrimaryBase(this);
		sc.setPrimaryCommand(getSDSFCommand());
		List<ISFJobStep> ret = sc.getData(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobSteps");
		}

		return ret;
	}
	
	@Override
	public final ISFOutput get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}

		// Returns a new object reloaded by token, or null when the lookup fails or does not return
		// exactly one row.
		ISFOutputController oc = new ISFOutputController();
		oc.setPrimaryBase(this);
		oc.setPrimaryCommand(getSDSFCommand());
		ISFOutput ret = oc.get(getRunner());
		
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return ret;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		
		appendToString(sb, "jname");
		appendToString(sb, "jobid");
		
		// Guards deleteCharAt against an empty builder; otherwise the last character, treated as
		// the trailing separator, is removed.
		if (sb.length()>0) {
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}
	
}
