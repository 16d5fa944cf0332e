package com.ibm.zos.sdsf.sample;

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
 * This sample program demonstrates how to use ISFLogRunner to search 
 * for a string in the SYSLOG. ISFLogRunner will do the searching.
 * 
 */
@Copyright(
	"Copyright Example Vendor. All rights reserved."
)
public final class ISFSearchSyslogSample2 {

	/**
	 * Maximum message lines to return.
	 */
	private static final int MAX_LINE_LIM = 1;

	/**
	 * The search string to use.
	 */
	private final String search_;

	/**
	 * Constructor for ISFSearchSyslogSample2.
	 * 
	 * @param search the search string
	 */
	private ISFSearchSyslogSample2(final String search) {
		this.search_ = search;
	}

	/**
	 * Do work. This method uses the find keyword and FINDNEXT scrolling
	 * to do a find/find next. (The start line token is set for subsequent
	 * calls to ISFLogRunner.readSyslog.)
	 * 
	 */
	private void run() {


		// **** some common set up stuff...

		// initialize dates
		final Calendar cal = Calendar.getInstance();
		final DateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy");
		final DateFormat dfTime = new SimpleDateFormat("HH:mm:ss");
		final Date dateEnd = cal.getTime();
		// change to "now -1 day"
		cal.add(Calendar.DATE, -1);
		final Date dateBegin = cal.getTime();

		// **** do the log here ****
		final ISFRequestSettings isfReq = new ISFRequestSettings();
		isfReq.addISFLogStartTime(dfTime.format(dateEnd));
		isfReq.addISFLogStartDate(dfDate.format(dateBegin));
		isfReq.addISFLogStopTime(dfTime.format(dateEnd));
		isfReq.addISFLogStopDate(dfDate.format(dateEnd));
		// A limit of 1 makes each call return at most one found line, so every FINDNEXT step
		// advances one match at a time.
		isfReq.addISFLineLim(MAX_LINE_LIM);
		// add find string
		isfReq.addISFFind(search_);
		// FINDNEXT together with the find string makes each readSyslog call return the next
		// occurrence instead of scrolling plainly.
		isfReq.addISFScrollType(ISFScrollConstants.Options.FINDNEXT);

		final ISFLogRunner isfLogRunner = new ISFLogRunner(isfReq);
		final ISFRequestResults isfReqResults = isfLogRunner
				.getRequestResults();

		// **** the meat and potatoes...

		// make the SDSF call to get the output list
		isfLogRunner.readSyslog();
		isfReqResults.printMessageList(System.err);

		int linesFound = 0;

		// Use results from first ISFLogRunner.readSyslog call.
		final ISFLineResults lineResults = isfReqResults.getLineResults();
		// A null result means the first call found nothing; the loop is skipped and 0 is reported.
		if (lineResults != null) {

			// Print out lines that were found.
			isfReqResults.printResponseList(System.out);
			// The count adds the size of each call's response list, not a fixed 1 per call.
			linesFound += isfReqResults.getResponseList().size();

			// Make FINDNEXT call via "repeatedly set start line" technique
			while (lineResults.getNextLineToken() != null) {

				// Reuses the same isfReq and runner; only the start line token changes. The loop
				// ends only when lineResults reports no next-line token.
				isfReq.addISFStartLineToken(lineResults.getNextLineToken());
				// Make the SDSF call to get the output list
				isfLogRunner.readSyslog();

				isfReqResults.printResponseList(System.out);

				linesFound += isfReqResults.getResponseList().size();
			}
		}

		// Print out number of lines where the search string was found.
		System.out.println("Number of lines found: " + linesFound + ".");
	}

	/**
	 * Main method for ISFSearchSyslogSample2. Command line requires one
	 * (keystring) argument to search for.
	 * 
	 * @param args the first argument is the search string
	 */
	public static void main(final String[] args) {

		// Validate arguments
		System.out.println("args length:" + args.length);
		if (args.length == 0) {
			throw new IllegalArgumentException(
					"One search string argument is required.");
		}


		// Only the first argument is searched for; any others are ignored.
		new ISFSearchSyslogSample2(args[0]).run();
	}

}
