package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumSet;
import java.util.List;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public interface ISFPunch extends ISFBase {

	public String getDevName();

	public String getStatus();

	public String getUnit();

	/**
	 * Backspaces the punch.
	 * 
	 * @param numN
	 *            number of units to back the punch by
	 * @return the result code
	 */
	public int backSpace(int numN);

	/**
	 * Backspaces the punch.
	 * 
	 * @param numN
	 *            number of units to back the punch by
	 * @param numHierarchy
	 *            hierarchy flag
	 * @return the result code
	 */
	public int backSpace(int numN, boolean numHierarchy);

	/**
	 * Backspaces the punch.
	 * 
	 * @param numN
	 *            number of units to back the punch by
	 * @param numHierarchy
	 *            hierarchy flag
	 * @param numOptionCopies
	 *            backspace option
	 * @return the result code
	 */
	public int backSpace(int numN, boolean numHierarchy, ISFPunchConstants.BackSpaceOptions numOptionCopies);

	
	/**
	 * Backspaces multiple punches at once by the same amount.
	 * @param numN number of units to back each punch by
	 * @param numHierarchy hierarchy flag
	 * @param numOptionCopy backspace option
	 * @param delegates list of {@link ISFPunch} objects 
	 * @return the result code
	 */
	public int backSpace(int numN, boolean numHierarchy, ISFPunchConstants.BackSpaceOptions numOptionCopy, List<ISFPunch> delegates);
	/**
	 * The options parameters take an EnumSet, so several options can be combined; whether NONE may
	 * be combined with others is not checked here.
	 */
	public int call();
	public int call(EnumSet<ISFPunchConstants.CallOptions> options);
	public int call(EnumSet<ISFPunchConstants.CallOptions> options, List<ISFPunch> delegates);
	public int cancel();
	public int cancel(List<ISFPunch> delegates);
	/**
	 * Cancel takes a single option rather than a set, so only one cancel option can be sent per
	 * call.
	 */
	public int cancel(ISFPunchConstants.CancelOptions options);
	public int cancel(ISFPunchConstants.CancelOptions options, List<ISFPunch> delegates);
	/**
	 * The dump flag is passed to display exactly as given.
	 */
	public int display(boolean dump);
	public int display(boolean dump, List<ISFPunch> delegates);
	/**
	 * The flag n is passed to fail exactly as given.
	 */
	public int fail(boolean n);
	public int fail(boolean n, List<ISFPunch> delegates);
	public int forwardSpace(int n);
	public int forwardSpace(int n, boolean hierarchy);
	/**
	 * The parameter c takes one ForwardSpaceOptions value; its NONE constant stands for no option.
	 */
	public int forwardSpace(int n, boolean hierarchy, ISFPunchConstants.ForwardSpaceOptions c);
	public int forwardSpace(int n, boolean hierarchy, ISFPunchConstants.ForwardSpaceOptions c, List<ISFPunch> delegates);
	public int halt();
	public int halt(List<ISFPunch> delegates);
	public int interrupt();
	public int interrupt(List<ISFPunch> delegates);
	public int repeat();
	public int repeat(List<ISFPunch> delegates);
	public int restart();
	public int restart(EnumSet<ISFPunchConstants.RestartOptions> options);
	public int restart(EnumSet<ISFPunchConstants.RestartOptions> options, List<ISFPunch> delegates);
	public int start();
	public int start(EnumSet<ISFPunchConstants.StartOptions> options);
	public int start(EnumSet<ISFPunchConstants.StartOptions> options, List<ISFPunch> delegates);
	public int stop();
	public int stop(List<ISFPunch> delegates);
	/**
	 * The flag toExec is passed to vary exactly as given.
	 */
	public int vary(boolean toExec);
	public int vary(boolean toExec, List<ISFPunch> delegates);
	
	public ISFPunch get();
	
	/**
	 * names and values are separate arrays, so an entry in names goes with the value at the same
	 * index in values; the arrays are not checked here to be of equal length.
	 */
	public int requestCallPropertyChange(final String[] names, final String[] values);
	public int requestCallPropertyChange(final String[] names, final String[] values, final List<ISFPunch> delegates);
	public int requestCallPropertyChange(final EnumSet<ISFPunchConstants.CallOptions> options, final String[] names, final String[] values);
	public int requestCallPropertyChange(final EnumSet<ISFPunchConstants.CallOptions> options, final String[] names, final String[] values, final List<ISFPunch> delegates);

	/**
	 * Same name and value array pairing as requestCallPropertyChange, with restart options.
	 */
	public int requestRestartPropertyChange(final String[] names, final String[] values);
	public int requestRestartPropertyChange(final EnumSet<ISFPunchConstants.RestartOptions> options, final String[] names, final String[] values);
	public int requestRestartPropertyChange(final String[] names, final String[] values, final List<ISFPunch> delegates);
	public int requestRestartPropertyChange(final EnumSet<ISFPunchConstants.RestartOptions> options, final String[] names, final String[] values, final List<ISFPunch> delegates);

	/**
	 * Same name and value array pairing, with start options.
	 */
	public int requestStartPropertyChange(final String[] names, final String[] values);
	public int requestStartPropertyChange(final String[] names, final String[] values, final List<ISFPunch> delegates);
	public int requestStartPropertyChange(final EnumSet<ISFPunchConstants.StartOptions> options, final String[] names, final String[] values);
	public int requestStartPropertyChange(final EnumSet<ISFPunchConstants.StartOptions> options, final String[] names, final String[] values, final List<ISFPunch> delegates);
}
