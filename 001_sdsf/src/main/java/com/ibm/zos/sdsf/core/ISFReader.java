/*
 * Describes one reader by device name, status and unit, and exposes actions (call, cancel,
 * display, fail, halt, start, stop, vary). Each action has an overload taking a list of other
 * ISFReader delegates, and all return an int result. Unlike ISFPunch, options are passed as a
 * single ISFReaderConstants value, not an EnumSet.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

@Version(value = "%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF ACME SYSTEMS 5650-ZOS "
        + "Copyright Acme Systems 2010, 2019. Copyright Nimbus Labs "
        + "2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, "
        + "DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
        + "CONTRACT WITH ACME SYSTEMS.")
public interface ISFReader extends ISFBase {

	public String getDevName();

	public String getStatus();

	public String getUnit();

	public int call();
	public int call(ISFReaderConstants.CallOptions options);
	/**
	 * There is no call(List) overload, so acting on delegates without a real option means passing
	 * CallOptions.NONE.
	 */
	public int call(ISFReaderConstants.CallOptions options, List<ISFReader> delegates);
	public int cancel();
	public int cancel(List<ISFReader> delegates);		
	public int cancel(ISFReaderConstants.CancelOptions option);
	public int cancel(ISFReaderConstants.CancelOptions option, List<ISFReader> delegates);
	public int display(boolean requiresDumpStatus);
	public int display(boolean requiresDumpStatus, List<ISFReader> delegates);
	public int fail(boolean dump);
	public int fail(boolean dump, List<ISFReader> delegates);
	public int halt();
	public int halt(List<ISFReader> delegates);	
	public int start(ISFReaderConstants.StartOptions options);
	public int start();
	public int start(List<ISFReader> delegates);
	public int start(ISFReaderConstants.StartOptions options, List<ISFReader> delegates);
	public int stop();
	public int stop(List<ISFReader> delegates);	
	public int vary(boolean online);
	public int vary(boolean online, List<ISFReader> delegates);
	
	public ISFReader get();
}
