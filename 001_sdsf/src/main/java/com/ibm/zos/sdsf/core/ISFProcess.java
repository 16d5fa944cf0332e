/*
 * Describes one process entry: three string identifiers, a get method that returns an ISFProcess,
 * and four actions (cancel, display, kill, terminate). Each action has a no-argument form and a
 * form taking a list of other ISFProcess objects as delegates, and every action reports an int
 * result.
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
public interface ISFProcess extends ISFBase {

	/**
	 * @return the job name
	 */
	public String getJName();	
	
	public String getJobID();	

	public String getPID();	
	
	public int cancel();

	public int cancel(List<ISFProcess> delegates);

	public int display();

	public int display(List<ISFProcess> delegates);

	public int kill();

	public int kill(List<ISFProcess> delegates);

	public int terminate();

	public int terminate(List<ISFProcess> delegates);

	public ISFProcess get();
}
