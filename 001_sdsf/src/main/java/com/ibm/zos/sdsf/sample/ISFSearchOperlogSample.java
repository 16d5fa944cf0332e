package com.ibm.zos.sdsf.sample;

import com.ibm.zos.sdsf.core.ISFLineRecord;
import com.ibm.zos.sdsf.core.ISFLineResults;
import com.ibm.zos.sdsf.core.ISFLogRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.core.ISFScrollConstants;
import com.ibm.zos.sdsf.util.annotations.Copyright;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This sample program demonstrates how to use ISFLogRunner to read OPERLOG 
 * and to perform the search manually based on each output line's descriptor
 * code and screen properties. 
 *
 */
@Copyright(
		"Copyright Example Vendor. All rights reserved."
)
public final class ISFSearchOperlogSample {

	/**
	 * Maximum message lines to return.
	 */
	private static final int MAX_LINE_LIM = 100000;

	/**
	 * Constructor for ISFSearchOperlogSample.
	 * 
	 */
	private ISFSearchOperlogSample() {

	}

	/**
	 * Do work. This program extracts all the messages that satisfy any of the
	 * following conditions:
	 * 
	 * - Descriptor codes include important information
	 * - Color is red
	 * - Highlight is not none
	 * 
	 * The satisfied messages will be displayed on the console. 
	 * 
	 */
	private void run() {

		// **** some common set up stuff...

		// initialize dates
		final Calendar cal = Calendar.getInstance();
		// SimpleDateFormat patterns give a zero-padded 24-hour clock, so 2:05 PM formats as
		// "14:05:00".
		final DateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy");
		final DateFormat dfTime = new SimpleDateFormat("HH:mm:ss");
		// dateEnd is captured before cal.add, so the two Dates are one calendar day apart but have
		// the same time of day.
		final Date dateEnd = cal.getTime();
		// change to "now -1 day"
		cal.add(Calendar.DATE, -1);
		final Date dateBegin = cal.getTime();

		///// log
		final ISFRequestSettings isfReq = new ISFRequestSettings();
		// start at this time yesterday
		isfReq.addISFLogStartTime(dfTime.format(dateEnd));
		// The start time comes from dateEnd on purpose, since its time of day equals dateBegin's.
		// At 14:30:00 the window runs from 14:30:00 yesterday to 14:30:00 today.
		isfReq.addISFLogStartDate(dfDate.format(dateBegin));
		// do now
		isfReq.addISFLogStopTime(dfTime.format(dateEnd));
		isfReq.addISFLogStopDate(dfDate.format(dateEnd));
		// do just the max number
		isfReq.addISFLineLim(MAX_LINE_LIM);
		// do scroll down
		isfReq.addISFScrollType(ISFScrollConstants.Options.DOWN);

		final ISFLogRunner isfLogRunner = new ISFLogRunner(isfReq);
		final ISFRequestResults isfReqResults = isfLogRunner
				.getRequestResults();

		// **** the meat and potatoes...

		// read the operlog
		final int rc = isfLogRunner.readOperlog();
		// print the messages
		System.out.println("SDSF RC=" + rc);
		// Messages go to stderr and matching records to stdout, so the two streams can be
		// redirected separately.
		isfReqResults.printMessageList(System.err);

		// iterate through the log records, and pick out ones that satisfy
		// the conditions
		int lineCount = 0;
		final ISFLineResults lineResults = isfReqResults.getLineResults();
		// No record list when the window holds no records: nothing is listed and the count stays 0.
		if (lineResults.getLineRecordList() != null) {
			System.out.println("The following records match the criteria:");
			System.out.println();

			for (final ISFLineRecord rec : lineResults.getLineRecordList()) {
				if (satisfiesConditions(rec)) {
					System.out.println(rec.getRecord());

					lineCount++;
				}
			}
		}

		// Print out number of lines that matched criteria.
		System.out.println();
		System.out.println("Number of lines found with matching criteria: "
				+ lineCount + ".");
	}

	/**
	 * Does this log line satisfy the conditions for this sample?
	 * 
	 * @param record the current log record
	 * @return true, if the log line satisfies the conditions
	 */
	private static boolean satisfiesConditions(final ISFLineRecord record) {

		// Any one condition is enough, and the first match ends the checks, so later conditions
		// are not evaluated for a line already accepted.
		boolean doesSatisfy = false;

		// Check the descriptor code, color and highlight criteria
		if (record.getDescriptorCodeSet().contains(
				ISFLineRecord.MsgDescriptorCodes.IMPORTANT_INFO)) {
			doesSatisfy = true;
		} else if (record.getColor().equals(
				ISFLineRecord.LineColors.LINE_COLOR_RED)) {
			doesSatisfy = true;
		} else if (!record.getHighlight().equals(
				ISFLineRecord.LineHighlights.LINE_HIGHLIGHT_NONE)) {
			doesSatisfy = true;
		}

		return doesSatisfy;
	}

	
	/**
	 * Main method for ISFSearchOperlogSample. 
	 * 
	 * @param args (not used.)
	 */
	public static void main(String[] args) {

		// Validate arguments
		System.out.println("args length:" + args.length);
		// Extra arguments are reported but do not change the request.
		if (args.length > 0) {
			System.out.println("Arguments are not used and will be ignored.");
		}
		
		final ISFSearchOperlogSample sample = new ISFSearchOperlogSample();

		sample.run();
	}

}
