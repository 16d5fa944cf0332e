package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFObject;
import com.ibm.zos.sdsf.util.ISFConstants.CDDFormat;
import com.ibm.zos.sdsf.util.ISFConstants.CDDGroup;
import com.ibm.zos.sdsf.util.ISFConstants.CDDUnit;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.IOException;
import java.io.StringWriter;
import java.util.EnumSet;
import java.util.logging.Logger;

/**
 * Data description entry object. Instances are created during processing of
 * data description file information.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLESOFT 5650-ZOS "
		+ "Copyright Examplesoft 2010, 2019. "
		+ "Copyright Samplecode 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION "
		+ "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
		+ "CONTRACT WITH EXAMPLESOFT.")
public class ISFColumnMapEntry extends ISFObject
{
	private static final String PNAME = ISFColumnMapEntry.class.getPackage().getName();
	private static final String CNAME = ISFColumnMapEntry.class.getName();

	private static final Logger trc = Logger.getLogger(PNAME);

	private String colName_;
	private CDDFormat colFormat_;
	private CDDUnit colUnit_;
	private boolean colUpdate_;
	private boolean colDelayed_;
	
	private CDDGroup colGroup_;
	
	private byte[] colBytes_;
	private int numSubFields_;
	
	/**
	 * Both hex units count as hex for isColUnitHex. A colUnit_ that has never been set returns
	 * false.
	 */
	private EnumSet<CDDUnit> colUnitHexSet_ = EnumSet.of(CDDUnit.CDD_COL_UNIT_HEX, CDDUnit.CDD_COL_UNIT_HEX_BLANKZERO);

	/**
	 * Default constructor
	 */
	public ISFColumnMapEntry()
	{
		super();
	}

	public final String getColName()
	{
		return colName_;
	}

	public final void setColName(String colName)
	{
		this.colName_ = colName;
	}

	public final CDDFormat getColFormat()
	{
		return colFormat_;
	}

	/**
	 * The code is used as an ordinal into CDDFormat. An out-of-range value throws
	 * ArrayIndexOutOfBoundsException, so the enum order must match the host codes; for example, 0
	 * maps to the first constant.
	 */
	public final void setColFormat(int v)
	{
		colFormat_ = CDDFormat.values()[v];
	}

	public final boolean isColUpdate()
	{
		return colUpdate_;
	}

	public final void setColUpdate(boolean colUpdate)
	{
		this.colUpdate_ = colUpdate;
	}
	
	public final boolean isColDelayed()
	{
		return colDelayed_;
	}
	
	public final void setColDelayed(boolean colDelayed)
	{
		this.colDelayed_ = colDelayed;
	}

	public final CDDUnit getColUnit()
	{
		return colUnit_;
	}

	/**
	 * Ordinal lookup into CDDUnit, with the same range and ordering rule as setColFormat.
	 */
	public final void setColUnit(int v)
	{
		this.colUnit_ = CDDUnit.values()[v];
	}
	
	public final boolean isColUnitHex()
	{
		return colUnitHexSet_.contains(colUnit_);
	}
	
	public final CDDGroup getColGroup()
	{
		return colGroup_;
	}

	/**
	 * Ordinal lookup into CDDGroup, with the same range and ordering rule as setColFormat.
	 */
	public final void setColGroup(int v)
	{
		colGroup_ = CDDGroup.values()[v];
	}

	/**
	 * Get the column value. For building the object, the column value is stored
	 * as bytes. These bytes will be used to set the values of an object when
	 * processing result rows.
	 * 
	 * @return The value of the column as a byte array
	 */
	public final byte[] getColBytes()
	{
		return colBytes_;
	}

	/**
	 * Set the column value. For building the object, the column value is stored
	 * as bytes. These bytes will be used to set the values of an object when
	 * processing result rows.
	 * 
	 * @param b
	 *            value of column
	 */
	public final void setColBytes(byte[] b)
	{
		colBytes_ = b;
	}
	
	/**
	 * Set the number of sub fields.
	 * 
	 * @param i
	 *            number of sub fields
	 */
	public final void setNumSubFields(int i)
	{
		numSubFields_ = i;
	}
	
	/**
	 * @return the number of sub fields.
	 */
	public final int getNumSubFields()
	{
		return numSubFields_;
	}
	
	/**
	 * True if this field is "compound" or has sub fields.
	 * 
	 * @return boolean
	 */
	public final boolean hasSubFields()
	{
		return (numSubFields_ > 1);
	}

	/**
	 * Return string.
	 * 
	 * @return string
	 */
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();

		if (colName_ != null)
		{
			sb.append("Name["); //$NON-NLS-1$
			sb.append(colName_);
			sb.append("],"); //$NON-NLS-1$
		}

		sb.append("Format["); //$NON-NLS-1$
		sb.append(colFormat_);
		sb.append("],"); //$NON-NLS-1$
		
		sb.append("Unit["); //$NON-NLS-1$
		sb.append(colUnit_);
		sb.append("],"); //$NON-NLS-1$
		
		sb.append("SubFields["); //$NON-NLS-1$
		sb.append(numSubFields_);
		sb.append("],"); //$NON-NLS-1$

		sb.append("BytesLen["); //$NON-NLS-1$
		// Assumes setColBytes has been called; a null colBytes_ throws NullPointerException here.
		sb.append(colBytes_.length);
		sb.append("],"); //$NON-NLS-1$
		
		sb.append("Delayed["); //$NON-NLS-1$
		sb.append(colDelayed_);
		sb.append("],"); //$NON-NLS-1$

		sb.append("Update["); //$NON-NLS-1$
		sb.append(colUpdate_);
		sb.append("]"); //$NON-NLS-1$

		return sb.toString();
	}

	/**
	 * Return verbose string.
	 * 
	 * @return string
	 */
	public final String toVerboseString()
	{
		StringBuilder sb = new StringBuilder(toString());
		sb.append(","); //$NON-NLS-1$
		sb.append(toDataString());

		return sb.toString();
	}

	/**
	 * Return string.
	 * 
	 * @return string
	 */
	public final String toDataString()
	{
		StringBuilder sb = new StringBuilder();

		// An IOException from the hex dump is reported inside the returned string rather than
		// thrown.
		try
		{
			StringWriter sw = new StringWriter();

			ISFUtil.dumpHexT("Value", colBytes_, sw); //$NON-NLS-1$
			sb.append(sw.toString());
		}
		catch (IOException exc)
		{
			sb.append("Value["); //$NON-NLS-1$
			sb.append(exc);
			sb.append("]"); //$NON-NLS-1$
		}

		return sb.toString();
	}
}
