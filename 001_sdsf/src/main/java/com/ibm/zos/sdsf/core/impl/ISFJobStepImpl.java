/*
 * Represents one job-step row, reading its fields by column name and issuing SDSF commands or
 * actions through helpers inherited from ISFBaseImpl. Each action method picks an action code,
 * choosing the "C" variant when complete is true, and passes the request settings together with
 * any print settings. The one-argument overloads call the full form with complete set to true and
 * no extra steps. get() re-reads this step through a fresh ISFJobStepController that uses this
 * object as its primary base.
 */
package com.ibm.zos.sdsf.core.impl;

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

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public class ISFJobStepImpl extends ISFBaseImpl implements ISFJobStep
{

	private static final String PNAME = ISFJobStepImpl.class.getPackage()
			.getName();
	private static final String CNAME = ISFJobStepImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);
	
	private static final String FIXED_FIELD_COLUMN_NAME = "STEPNAME";

	public ISFJobStepImpl()
	{
		super();
		// STEPNAME is registered as the fixed field column as soon as the object is built.
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
	}

	@Override
	public final String getStepName()
	{
		// Values are looked up by lowercase column key in the column map set by the controller.
		return getValue("stepname");
	}

	@Override
	public final String getProcStepName()
	{
		return getValue("proc");
	}

	@Override
	public final int browse()
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "browse");

		// With no options the default browse string is sent as a command; the return code is
		// passed back unchanged.
		int rc = doCommand(buildBrowseString());

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "browse", rc);

		return rc;
	}

	@Override
	public final int browseJCL()
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "browseJCL");

		int rc = doCommand(buildBrowseString(BrowseOptions.JCL));

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "browseJCL", rc);

		return rc;
	}

	@Override
	public final int browseAllocate()
	{
		// Passes null, so no other steps are added to the action.
		return browseAllocate(null);
	}

	@Override
	public final int browseAllocate(List<ISFJobStep> jobsteps)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "browseAllocate");

		// SA is sent as an action, together with any other steps given; the return code comes
		// straight from doAction.
		int rc = doAction(buildAction("SA", jobsteps));
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "browseAllocate", rc);

		return rc;
	}

	@Override
	public final int print(ISFPrintSysoutSettings printSettings)
	{
		return print(true, printSettings, null);
	}

	@Override
	public final int print(boolean complete,
			ISFPrintSysoutSettings printSettings, List<ISFJobStep> jobsteps)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "print", complete);

		// complete true selects XSC and false selects XS; for example print(settings) passes true,
		// so XSC is sent.
		String action = (complete) ? "XSC"
				: "XS";

		// The settings array puts the request settings first and the print settings second.
		int rc = doAction(buildAction(action, jobsteps), new ISFSettings[]
		{ getRequestSettings(), printSettings });

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "print", rc);

		return rc;
	}

	@Override
	public final int printDataset(ISFPrintDatasetSettings printDatasetSettings)
	{
		return printDataset(true, printDatasetSettings, null);
	}

	@Override
	public final int printDataset(boolean complete,
			ISFPrintDatasetSettings printDatasetSettings,
			List<ISFJobStep> jobsteps)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "print", complete);

		// Same choice as print: XDC when complete is true, otherwise XD.
		String action = (complete) ? "XDC"
				: "XD";
		
		int rc = doAction(buildAction(action, jobsteps), new ISFSettings[]{
				getRequestSettings(),
				printDatasetSettings
		});

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "print", rc);

		return rc;
	}

	@Override
	public final int printFile(ISFPrintFileSettings printFileSettings)
	{
		return printFile(true, printFileSettings, null);
	}

	@Override
	public final int printFile(boolean complete,
			ISFPrintFileSettings printFileSettings, List<ISFJobStep> jobsteps)
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "printFile", complete);

		// XFC when complete is true, otherwise XF.
		String action = (complete) ? "XFC"
				: "XF";

		int rc = doAction(buildAction(action, jobsteps), new ISFSettings[]
		{ getRequestSettings(), printFileSettings });

		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "printFile", rc);

		return rc;
	}
	
	@Override
	public final ISFJobStep get()
	{
		if (trc.isLoggable(Level.FINER))
			trc.entering(CNAME, "get");
		
		// A new controller is made on each call; its primary command comes from getSDSFCommand,
		// which createInstance set when this step was built.
		ISFJobStepController controller = new ISFJobStepController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		
		// Returns a new object, or null when the fetch fails; this object's own values are left as
		// they were.
		ISFJobStep o = (ISFJobStep)controller.get(getRunner());
		
		if (trc.isLoggable(Level.FINER))
			trc.exiting(CNAME, "get");
		
		return o;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Text is built only from the ddname and dsname columns.
		appendToString(sb, "ddname");
		appendToString(sb, "dsname");
		// Removes the last character of the built text; the length check keeps an empty result
		// from throwing.
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() -1);
		return sb.toString();
	}

}
