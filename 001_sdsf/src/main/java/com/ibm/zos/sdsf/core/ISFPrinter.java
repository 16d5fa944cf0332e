package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.ISFPrinterConstants.BackSpaceOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.CallOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.CancelOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.ForwardSpaceOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.RestartOptions;
import com.ibm.zos.sdsf.core.ISFPrinterConstants.StartOptions;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumSet;
import java.util.List;

@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CO. 5650-ZOS Copyright Example Co. 2010, 2019. Copyright Sample Labs Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CO.")
@Version("%I%")
public interface ISFPrinter extends ISFBase
{
	/**
	 * Displays status information for the printers.
	 *
	 * @param summary whether a 1-line summary is displayed or
	 *                more detailed information. Set <code>true</code> for the
	 *                summary.
	 *
	 * @return a return code
	 */
	public int display(boolean summary);

	/**
	 * Displays status information for the given printers.
	 *
	 * @param summary whether a 1-line summary is displayed or
	 *                more detailed information. Set <code>true</code> for the
	 *                summary.
	 * @param printers the printers whose status information should be
	 *                 displayed
	 * @return a return code
	 */
	public int display(boolean summary, List<ISFPrinter> printers);

	/**
	 * Sets printers to the failed state.
	 *
	 * @param confirm whether the failure should be confirmed <code>true</code>
	 *                or rejected <code>false</code>
	 * @return a return code
	 */
	public int fail(boolean confirm);

	/**
	 * Sets the given printers to the failed state.
	 *
	 * @param confirm whether the failure should be confirmed <code>true</code> or
	 *                rejected <code>false</code>
	 * @param printers a list of printers that should move into a failed state
	 *
	 * @return a return code
	 */
	public int fail(boolean confirm, List<ISFPrinter> printers);

	/**
	 * Forces the FSS to close a printer.
	 *
	 * @return a return code
	 */
	public int forceFSS();

	/**
	 * Forces the FSS to close a given list of printers.
	 *
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int forceFSS(List<ISFPrinter> printers);

	/**
	 * Issues a forward space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @return a return code
	 */
	public int forwardSpace(int num);

	/**
	 * Issues a forward space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the forward space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @return a return code
	 */
	public int forwardSpace(int num, boolean confirm);

	/**
	 * Issues a forward space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the forward space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @param options the option that should be supplied
	 *                with the forward space request
	 * @return a return code
	 */
	public int forwardSpace(int num,
	                        boolean confirm,
	                        ForwardSpaceOptions options);

	/**
	 * Issues a forward space request to the given printers.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the forward space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @param options the option that should be supplied
	 *                with the forward space request
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int forwardSpace(int num,
	                        boolean confirm,
	                        ForwardSpaceOptions options,
	                        List<ISFPrinter> printers);

	/**
	 * Issues a back space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @return a return code
	 */
	public int backSpace(int num);

	/**
	 * Issues a back space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the back space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @return a return code
	 */
	public int backSpace(int num, boolean confirm);

	/**
	 * Issues a back space request to a printer.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the back space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @param options the option that should be supplied
	 *                with the back space request
	 * @return a return code
	 */
	public int backSpace(int num, boolean confirm, BackSpaceOptions options);

	/**
	 * Issues a back space request to the given printers.
	 *
	 * @param num the number of records that should be skipped
	 * @param confirm whether the back space request should be confirmed
	 *                <code>true</code> or rejected <code>false</code>
	 * @param options the option that should be supplied
	 *                with the back space request
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int backSpace(int num,
	                     boolean confirm,
	                     BackSpaceOptions options,
	                     List<ISFPrinter> printers);

	/**
	 * Interrupts a printer.
	 *
	 * @return a return code
	 */
	public int interrupt();

	/**
	 * Executes the repeat command on a printer.
	 *
	 * @return a return code
	 */
	public int repeat();

	/**
	 * Executes the repeat command on a given list of printers.
	 *
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int repeat(List<ISFPrinter> printers);

	/**
	 * Interrupts a given list of printers.
	 *
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int interrupt(List<ISFPrinter> printers);

	/**
	 * Executes the halt command on a printer.
	 *
	 * @return a return code
	 */
	public int halt();

	/**
	 * Executes the halt command on a given list of printers.
	 *
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int halt(List<ISFPrinter> printers);

	/**
	 * Executes the start command on a printer.
	 *
	 * @return a return code
	 */
	public int start();

	/**
	 * Executes the start command on a printer.
	 *
	 * @param options an enumset of options
	 *
	 * @return a return code
	 */
	public int start(EnumSet<StartOptions> options);

	/**
	 * Executes the start command on a given list of printers.
	 *
	 * @param options an enumset of options
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int start(EnumSet<StartOptions> options,
	                 List<ISFPrinter> printers);

	/**
	 * Executes the stop command on a printer.
	 *
	 * @return a return code
	 */
	public int stop();

	/**
	 * Executes the stop command on a given list of printers.
	 *
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int stop(List<ISFPrinter> printers);

	/**
	 * Executes the cancel command on a printer.
	 *
	 * @return a return code
	 */
	public int cancel();

	/**
	 * Executes the cancel command on a printer.
	 *
	 * @param options the option coordinating the way
	 *                the cancel command should behave
	 *
	 * @return a return code
	 */
	public int cancel(CancelOptions options);

	/**
	 * Executes the cancel command on a given list of printers.
	 *
	 * @param options the option coordinating the way
	 *                the cancel command should behave
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int cancel(CancelOptions options,
	                  List<ISFPrinter> printers);

	/**
	 * Executes the restart command on a printer.
	 *
	 * @return a return code
	 */
	public int restart();

	/**
	 * Executes the restart command on a printer.
	 * @param options options modifying default behavior for
	 *                the restart command.
	 * @return a return code
	 */
	public int restart(EnumSet<RestartOptions> options);

	/**
	 * Executes the restart command on a given list of printers.
	 *
	 * @param options options modifying default behavior for
	 *                the restart command.
	 * @param printers the printers to which the command should be applied to
	 *
	 * @return a return code
	 */
	public int restart(EnumSet<RestartOptions> options,
	                   List<ISFPrinter> printers);

	/**
	 * Executes the call command on a printer.
	 *
	 * @return a return code
	 */
	public int call();

	/**
	 * Executes the call command on a printer.
	 *
	 * @param options options modifying default behavior for
	 *                the call command.
	 *
	 * @return a return code
	 */
	public int call(EnumSet<CallOptions> options);

	/**
	 * Executes the call command on a given list of printers.
	 *
	 * @param options options modifying default behavior for
	 *                the call command.
	 * @param printers the printers on which this action should be executed
	 * @return a return code
	 */
	public int call(EnumSet<CallOptions> options,
	                List<ISFPrinter> printers);

	/**
	 * <p>Requests a change of the given printer properties with the call
	 * command.</p>
	 */
	public int requestCallPropertyChange(String[] props, String[] values);

	/**
	 * <p>Requests a change of the given printer properties with the call
	 * command on the given printers.</p>
	 */
	public int requestCallPropertyChange(String[] props,
	                                     String[] values,
	                                     List<ISFPrinter> printers);

	/**
	 * <p>Requests a change of the given printer properties with the call
	 * command and the given options.</p>
	 */
	public int requestCallPropertyChange(EnumSet<CallOptions> options,
	                                     String[] props,
	                                     String[] values);
    /**
     * <p>Requests a change of the given printer properties with the call
     * command and the given options on the given printers.</p>
     */
	public int requestCallPropertyChange(EnumSet<CallOptions> options,
	                                     String[] props,
	                                     String[] values,
	                                     List<ISFPrinter> printers);
	/**
	 * These follow the same paired props and values rule as requestCallPropertyChange, sent with
	 * the restart command.
	 */
	public int requestRestartPropertyChange(String[] props, String[] values);
	public int requestRestartPropertyChange(EnumSet<RestartOptions> options,
	                                        String[] props,
	                                        String[] values);
	public int requestRestartPropertyChange(String[] props,
	                                        String[] values,
	                                        List<ISFPrinter> printers);
	public int requestRestartPropertyChange(EnumSet<RestartOptions> options,
	                                        String[] props,
	                                        String[] values,
	                                        List<ISFPrinter> printers);
	/**
	 * Same paired props and values rule, sent with the start command, optionally with
	 * StartOptions.
	 */
	public int requestStartPropertyChange(String[] props, String[] values);
	public int requestStartPropertyChange(String[] props,
	                                      String[] values,
	                                      List<ISFPrinter> printers);
	public int requestStartPropertyChange(EnumSet<StartOptions> options,
	                                      String[] props,
	                                      String[] values);
	public int requestStartPropertyChange(EnumSet<StartOptions> options,
	                                      String[] props,
	                                      String[] values,
	                                      List<ISFPrinter> printers);
	/**
	 * Set online to true to vary the printer online, false to vary it offline.
	 */
	public int vary(boolean online);
	public int vary(boolean online, List<ISFPrinter> printers);
	/**
	 * Returns a printer object; the return codes of the commands above are separate from this.
	 */
	public ISFPrinter get();
	public String getDevName();
	public String getStatus();
	public String getUnit();
}
