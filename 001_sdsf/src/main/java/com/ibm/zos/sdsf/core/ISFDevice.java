package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFDevice</code> interface provides the functions and abstraction /
 * encapsulation for a direct access storage device.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFDevice extends ISFBase {

	/**
	 * Displays the volume for the selected direct access storage device.
	 * 
	 * @return The primary return code for the request.
	 */
	public int display();

	/**
	 * Displays the volume for the specified selection of direct access storage
	 * devices.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the display volume operation on.
	 * @return The primary return code for the request.
	 */
	public int display(List<ISFDevice> isfEntries);

	/**
	 * Displays the allocations for the selected direct access storage device.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayAlloc();

	/**
	 * Displays the allocations for the specified direct access storage devices.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the display allocation operation on.
	 * @return The primary return code for the request.
	 */
	public int displayAlloc(List<ISFDevice> isfEntries);

	/**
	 * Displays the IPL information for the selected direct access storage
	 * device.
	 * 
	 * @return The primary return code for the request.
	 */
	public int displayIPL();

	/**
	 * Displays the IPL information for the specified direct access storage
	 * devices.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the display IPL operation on.
	 * @return The primary return code for the request.
	 */
	public int displayIPL(List<ISFDevice> isfEntries);

	/**
	 * Provides path information about the selected direct access storage
	 * device.
	 * 
	 * @return The primary return code for the request.
	 */
	public int devservPath();

	/**
	 * Provides path information about the specified direct access storage
	 * devices.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the path operation on.
	 * @return The primary return code for the request.
	 */
	public int devservPath(List<ISFDevice> isfEntries);

	/**
	 * Provides information about the selected direct access storage device,
	 * QUERY devserv DASD data.
	 * 
	 * @return The primary return code for the request.
	 */
	public int devservQDasd();

	/**
	 * Provides information about the specified direct access storage devices,
	 * QUERY devserv DASD data.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the QUERY DASD operation on.
	 * @return The primary return code for the request.
	 */
	public int devservQDasd(List<ISFDevice> isfEntries);

	/**
	 * Provides information about the selected direct access storage device,
	 * QUERY devserv PATH data.
	 * 
	 * @return The primary return code for the request.
	 */
	public int devservQPath();

	/**
	 * Provides information about the specified direct access storage devices,
	 * QUERY devserv PATH data.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the QUERY PATH operation on.
	 * @return The primary return code for the request.
	 */
	public int devservQPath(List<ISFDevice> isfEntries);

	/**
	 * Provides information about the selected direct access storage device,
	 * QUERY devserv SMS data.
	 * 
	 * @return The primary return code for the request.
	 */
	public int devservSMS();

	/**
	 * Provides information about the specified direct access storage devices,
	 * QUERY devserv SMS data.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the QUERY SMS operation on.
	 * @return The primary return code for the request.
	 */
	public int devservSMS(List<ISFDevice> isfEntries);

	/**
	 * Vary the selected direct access storage device online.
	 * 
	 * @return The primary return code for the request.
	 */
	public int varyOnline();

	/**
	 * Vary the specified direct access storage devices online.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the vary online operation on.
	 * @return The primary return code for the request.
	 */
	public int varyOnline(List<ISFDevice> isfEntries);

	/**
	 * Vary the selected direct access storage device offline.
	 * 
	 * @return The primary return code for the request.
	 */
	public int varyOffline();

	/**
	 * Vary the specified direct access storage devices offline.
	 * 
	 * @param isfEntries
	 *            The direct access storage device entries you wish to perform
	 *            the vary offline operation on.
	 * @return The primary return code for the request.
	 */
	public int varyOffline(List<ISFDevice> isfEntries);

	/**
	 * Returns the cloned direct access storage device.
	 * 
	 * @return The cloned direct access storage device.
	 */
	public ISFDevice get();

	/**
	 * Returns the volume serial for this direct access storage device.
	 * 
	 * @return The volume serial for this direct access storage device.
	 */
	public String getVolSer();

	/**
	 * Returns the direct access storage device details as a string.
	 * 
	 * @return The direct access storage device details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the direct access storage device details as a verbose string.
	 * 
	 * @return The direct access storage device details as a verbose string.
	 */
	@Override
	public String toVerboseString();

}
