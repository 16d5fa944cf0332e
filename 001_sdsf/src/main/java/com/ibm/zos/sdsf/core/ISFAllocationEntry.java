package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.logging.Logger;

/**
 * The <code>ISFAllocationEntry</code> class provides the abstraction /
 * encapsulation for a JCL allocation of a data set to a DD name.
 * 
 * @see ISFJobDDName
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(value = "LICENSED MATERIALS - PROPERTY OF NORTHWIND 5650-ZOS Copyright Northwind Systems 2010, 2019. Copyright Contoso Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH NORTHWIND SYSTEMS.")
public class ISFAllocationEntry {
	/**
	 * The fully qualified name of this package.
	 */
	private static final String PNAME = ISFAllocationEntry.class.getPackage()
			.getName();
	/**
	 * The fully qualified name of this class.
	 */
	private static final String CNAME = ISFAllocationEntry.class.getName();

	/**
	 * The logger for this class.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * The DDNAME of the data set specified in the allocation entry.
	 */
	private String ddName_;

	/**
	 * The DSNAME of the data set specified in the allocation entry.
	 */
	private String dsName_;

	/**
	 * The RECFM of the data set specified in the allocation entry.
	 */
	private String recfm_;

	/**
	 * The LRECL of the data set specified in the allocation entry.
	 */
	private String lrecl_;

	/**
	 * Returns the DDNAME of the data set specified in the allocation entry.
	 * 
	 * @return The DDNAME of the data set specified in the allocation entry.
	 */
	public final String getDDName() {
		return ddName_;
	}

	/**
	 * Sets the DDNAME of the data set specified in the allocation entry.
	 * 
	 * @param ddName
	 *            The DDNAME of the data set specified in the allocation entry.
	 */
	public final void setDDName(String ddName) {
		// Stored as given, with no validation or trimming. Null is accepted and shows up as "null"
		// in toString.
		ddName_ = ddName;
	}

	/**
	 * Returns the DSNAME of the data set specified in the allocation entry.
	 * 
	 * @return The DSNAME of the data set specified in the allocation entry.
	 */
	public final String getDSName() {
		return dsName_;
	}

	/**
	 * Sets the DSNAME of the data set specified in the allocation entry.
	 * 
	 * @param dsName
	 *            The DSNAME of the data set specified in the allocation entry.
	 */
	public final void setDSName(String dsName) {
		dsName_ = dsName;
	}

	/**
	 * Returns the RECFM of the data set specified in the allocation entry.
	 * 
	 * @return The RECFM of the data set specified in the allocation entry.
	 */
	public final String getRecfm() {
		return recfm_;
	}

	/**
	 * Sets the RECFM of the data set specified in the allocation entry.
	 * 
	 * @param recfm
	 *            The RECFM of the data set specified in the allocation entry.
	 */
	public final void setRecfm(String recfm) {
		recfm_ = recfm;
	}

	/**
	 * Returns the LRECL of the data set specified in the allocation entry.
	 * 
	 * @return The LRECL of the data set specified in the allocation entry.
	 */
	public final String getLrecl() {
		return lrecl_;
	}

	/**
	 * Sets the LRECL of the data set specified in the allocation entry.
	 * 
	 * @param lrecl
	 *            The LRECL of the data set specified in the allocation entry.
	 */
	public final void setLrecl(String lrecl) {
		// LRECL is kept as text, so no range or numeric check happens here. Callers must parse it
		// themselves if they need a number.
		lrecl_ = lrecl;
	}

	/**
	 * Returns the allocation entry detail as a string.
	 * 
	 * @return The allocation entry detail as a string.
	 */
	@Override
	public final String toString() {
		// Each field is appended between a name and brackets, e.g.
		// "DDNAME[SYSUT1],DSNAME[A.B],RECFM[FB],LRECL[80]". A field that was never set prints as
		// "null" inside its brackets rather than being left out, so every part is always present.
		StringBuilder sb = new StringBuilder();
		sb.append("DDNAME[");
		sb.append(getDDName());
		sb.append("],");
		sb.append("DSNAME[");
		sb.append(getDSName());
		sb.append("],");
		sb.append("RECFM[");
		sb.append(getRecfm());
		sb.append("],");
		sb.append("LRECL[");
		sb.append(getLrecl());
		sb.append("]");
		return sb.toString();
	}

}
