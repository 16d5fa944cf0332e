/*
 * Models one row of the CFS result built by ISFCFStructureController, which sets the runner, token
 * and column map after construction. It mirrors the connection row but offers only the D and DA
 * actions. get() re-reads this row through a new controller using this object's token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFCFStructure;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of {@link ISFCFStructure}.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLESOFT 5650-ZOS "
		+ "Copyright Examplesoft 2010, 2019. "
		+ "Copyright Samplecode 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION "
		+ "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
		+ "CONTRACT WITH EXAMPLESOFT.")
public class ISFCFStructureImpl extends ISFBaseImpl implements ISFCFStructure
{
	/**
	 * Used by ISFCFStructureController.getData after ISFEXEC to list every row. The constructor
	 * also stores it as the command that get() sends with ISFGET.
	 */
	protected static final String CFS_COMMAND = "CFS"; //$NON-NLS-1$
	private static final String PNAME = ISFCFStructureImpl.class.getPackage().getName(); //$NON-NLS-1$
	private static final String CNAME = ISFCFStructureImpl.class.getName(); //$NON-NLS-1$
	private static final Logger trc = Logger.getLogger(PNAME);

	private static final String FIXED_FIELD_COLUMN_NAME = "STRNAME"; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public ISFCFStructureImpl()
	{
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		setSDSFCommand(CFS_COMMAND);
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#getStrName()
	 */
	@Override
	public final String getStrName()
	{
		return getValue("strname"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#display()
	 */
	@Override
	public final int display()
	{
		return display(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#display(java.util.List)
	 */
	@Override
	public final int display(List<ISFCFStructure> objList)
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "display"); //$NON-NLS-1$
		}

		// "D" is the action code; displayAll differs only by sending "DA". Both return doAction's
		// return code as is.
		String act = buildAction("D", objList); //$NON-NLS-1$
		int rc = doAction(act);

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "display", rc); //$NON-NLS-1$
		}

		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#displayAll()
	 */
	@Override
	public final int displayAll()
	{
		return displayAll(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#displayAll(java.util.List)
	 */
	@Override
	public final int displayAll(List<ISFCFStructure> objList)
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "displayAll"); //$NON-NLS-1$
		}

		String act = buildAction("DA", objList); //$NON-NLS-1$
		int rc = doAction(act);

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "displayAll", rc); //$NON-NLS-1$
		}

		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFStructure#get()
	 */
	@Override
	public final ISFCFStructure get()
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "get"); //$NON-NLS-1$
		}

		// The controller builds ISFGET with this object's token. It yields the refreshed object
		// only when exactly one row results, and null otherwise, including on a nonzero return
		// code.
		ISFCFStructureController ctlr = new ISFCFStructureController();
		ctlr.setPrimaryBase(this);
		ctlr.setPrimaryCommand(getSDSFCommand());

		ISFCFStructure obj = ctlr.get(getRunner());

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "get"); //$NON-NLS-1$
		}

		return obj;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString()
	{

		StringBuilder buf = new StringBuilder();

		appendToString(buf, "strname"); //$NON-NLS-1$
		appendToString(buf, "type"); //$NON-NLS-1$
		appendToString(buf, "status"); //$NON-NLS-1$

		// strip off last comma
		if (buf.length() > 0)
		{
			// Guarded so that an empty buffer, where no column appended text, is returned as is
			// rather than making deleteCharAt throw.
			buf.deleteCharAt(buf.length() - 1);
		}

		return buf.toString();
	}

}
