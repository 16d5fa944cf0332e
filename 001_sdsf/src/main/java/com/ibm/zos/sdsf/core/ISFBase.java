package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * The <code>ISFBase</code> interface is intended to be the parent of all domain
 * specific interfaces whose entries can be retrieved through batch SDSF. It
 * gives access to the values of a row of the response data and to the action
 * and property change requests against that row.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public interface ISFBase {

	/**
	 * Returns the ISFBaseRunner object attached to this object.
	 * 
	 * @return The ISFBaseRunner object attached to this object.
	 */
	public ISFBaseRunner getRunner();

	/**
	 * Returns the value of the fixed column field.
	 * 
	 * @return The value of the fixed column field.
	 * 
	 * @see #getValue(String)
	 */
	public String getFixedField();

	/**
	 * When retrieving value attributes from a list of objects from SDSF the row
	 * is uniquely identified by the token attribute. When a request is made to
	 * modify a value within a particular row in real-time, we are actually
	 * modifying a row which could be stale. If the row is no longer active, the
	 * request to modify its attributes can no longer be performed. Using this
	 * method, we can see if the current row is still attached to a columnar
	 * entry as specified by its token field.
	 * 
	 * @return True if the current row is still attached to a columnar entry as
	 *         specified by its token field.
	 * 
	 * @see #getToken()
	 * 
	 * @see #getFixedField()
	 */
	public boolean getIsRowActive();

	/**
	 * Returns the token field for this instance of the object.
	 * 
	 * @return The token field for this instance of the object.
	 */
	public String getToken();

	/**
	 * Returns the value associated with the passed field name.
	 * 
	 * @param name
	 *            The name associated with the value to be returned.
	 * 
	 * @return The value associated with the passed field name.
	 */
	public String getValue(String name);

	/**
	 * Returns the value group associated with the passed field name.
	 * 
	 * @param name
	 *            The name associated with the value group to be returned.
	 * 
	 * @return The value group associated with the passed field name.
	 */
	public String getGroup(String name);

	/**
	 * Returns an array of related values associated with the passed field name.
	 * 
	 * @param name
	 *            The name associated with the values to be returned.
	 * 
	 * @return An array of related values associated with the passed field name.
	 */
	public String[] getRelatedValue(String name);

	/**
	 * Returns the value attribute associated with the passed field name as a
	 * byte array.
	 * 
	 * @param name
	 *            The name associated with the value to be returned.
	 * 
	 * @return The value attribute associated with the passed field name as a
	 *         byte array.
	 * 
	 * @see #getValue(String)
	 */
	public byte[] getValueBytes(String name);

	/**
	 * Returns an array of related value bytes attributes associated with the
	 * passed field name.
	 * 
	 * @param name
	 *            The name associated with the value to be returned.
	 * 
	 * @return An array of related value bytes attributes associated with the
	 *         passed field name.
	 * 
	 * @see #getRelatedValue(String)
	 */
	public byte[][] getRelatedValueBytes(String name);

	/**
	 * Generates and sends an action request through the underlying back-end
	 * server. The action request is attached to this object.
	 * 
	 * @param action
	 *            The action (see SDSF documentation) you want to perform on an
	 *            attribute value.
	 * @return The primary return code for the request.
	 */
	public int requestAction(String action);

	/**
	 * Generates and sends an action request through the underlying back-end
	 * server against a list of objects.
	 * 
	 * @param action
	 *            The action (see SDSF documentation) you want to perform on an
	 *            attribute value.
	 * @param isfBaseEntries
	 *            The objects you wish to request the action against.
	 * @return The primary return code for the request.
	 */
	public int requestAction(String action, List<? extends ISFBase> isfBaseEntries);

	/**
	 * Generates and sends a property changing request through the underlying
	 * back-end server with a specified set of properties and values. The
	 * request is attached to this object.
	 * 
	 * @param propNames
	 *            The properties you wish to request the action against.
	 * @param propValues
	 *            The property values you wish to request the action against.
	 * @return The primary return code for the request.
	 */
	public int requestPropertyChange(String[] propNames, String[] propValues);

	/**
	 * Generates and sends a property changing request through the underlying
	 * back-end server with a specified set of properties and values against a
	 * list of objects.
	 * 
	 * @param propNames
	 *            The properties you wish to request the action against.
	 * @param propValues
	 *            The property values you wish to request the action against.
	 * @param isfBaseEntries
	 *            The objects you wish to request the action against.
	 * @return The primary return code for the request.
	 */
	public int requestPropertyChange(String[] propNames, String[] propValues,
			List<? extends ISFBase> isfBaseEntries);

	/**
	 * Returns the attached details as a string.
	 * 
	 * @return The attached details as a string.
	 */
	@Override
	public String toString();

	/**
	 * Returns the attached details as a verbose string.
	 * 
	 * @return The attached details as a verbose string.
	 */
	public String toVerboseString();

}
