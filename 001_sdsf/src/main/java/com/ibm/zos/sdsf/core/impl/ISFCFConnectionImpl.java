/*
 * Models one row of the CFC result built by ISFCFConnectionController, which sets the runner,
 * token and column map after construction. The display methods send line commands through the
 * inherited buildAction and doAction. get() re-reads this row by giving this object and its
 * command to a new controller, so actions and get() need the runner and token set first.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFCFConnection;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of {@link ISFCFConnection}.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLESOFT 5650-ZOS "
		+ "Copyright Examplesoft 2010, 2019. "
		+ "Copyright Samplecode 2015, 2019. "
		+ "US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION "
		+ "OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE "
		+ "CONTRACT WITH EXAMPLESOFT.")
public class ISFCFConnectionImpl extends ISFBaseImpl implements ISFCFConnection
{
	/**
	 * Shared with ISFCFConnectionController.getData, which puts it after ISFEXEC to list the rows.
	 * The constructor also stores it as the command that get() reuses, so a change here affects
	 * both requests.
	 */
	protected static final String CFC_COMMAND = "CFC"; //$NON-NLS-1$
	private static final String PNAME = ISFCFConnectionImpl.class.getPackage().getName(); //$NON-NLS-1$
	private static final String CNAME = ISFCFConnectionImpl.class.getName(); //$NON-NLS-1$
	private static final Logger trc = Logger.getLogger(PNAME);

	private static final String FIXED_FIELD_COLUMN_NAME = "CONNAME"; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public ISFCFConnectionImpl()
	{
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// get() reads this back through getSDSFCommand and gives it to the controller as the
		// primary command of its ISFGET request.
		setSDSFCommand(CFC_COMMAND);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#getName()
	 */
	@Override
	public final String getName()
	{
		return getValue("conname"); //$NON-NLS-1$
	}


	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#display()
	 */
	@Override
	public final int display()
	{
		// Delegates to the list form with null in place of a list; displayAll() and
		// displayStructure() follow the same pattern.
		return display(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#display(java.util.List)
	 */
	@Override
	public final int display(List<ISFCFConnection> objList)
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "display"); //$NON-NLS-1$
		}

		// "D" is the action code here; displayAll uses "DA" and displayStructure "DS". Otherwise
		// the three methods are identical and return doAction's return code unchanged.
		String act = buildAction("D", objList); //$NON-NLS-1$
		int rc = doAction(act);

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "display", rc); //$NON-NLS-1$
		}

		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#displayAll()
	 */
	@Override
	public final int displayAll()
	{
		return displayAll(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#displayAll(java.util.List)
	 */
	@Override
	public final int displayAll(List<ISFCFConnection> objList)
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
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#displayStructure()
	 */
	@Override
	public final int displayStructure()
	{
		return displayStructure(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#displayStructure(java.util.List)
	 */
	@Override
	public final int displayStructure(List<ISFCFConnection> objList)
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "displayStructure"); //$NON-NLS-1$
		}

		String act = buildAction("DS", objList); //$NON-NLS-1$
		int rc = doAction(act);

		if (trc.isLoggable(Level.FINER))
		{
			trc.exiting(CNAME, "displayStructure", rc); //$NON-NLS-1$
		}

		return rc;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFCFConnection#get()
	 */
	@Override
	public final ISFCFConnection get()
	{
		if (trc.isLoggable(Level.FINER))
		{
			trc.entering(CNAME, "get"); //$NON-NLS-1$
		}

		// Each call makes a new controller, whose ISFGET command carries this object's token. It
		// returns the refreshed object only when exactly one row comes back, otherwise null, and
		// throws no exception on a nonzero return code.
		ISFCFConnectionController ctlr = new ISFCFConnectionController();
		ctlr.setPrimaryBase(this);
		ctlr.setPrimaryCommand(getSDSFCommand());

		ISFCFConnection obj = ctlr.get(getRunner());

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

		appendToString(buf, "conname"); //$NON-NLS-1$
		appendToString(buf, "strname"); //$NON-NLS-1$
		appendToString(buf, "status"); //$NON-NLS-1$
		appendToString(buf, "jname"); //$NON-NLS-1$

		// strip off last comma
		if (buf.length() > 0)
		{
			// The length check keeps deleteCharAt from throwing StringIndexOutOfBoundsException
			// when none of the four columns appended anything.
			buf.deleteCharAt(buf.length() - 1);
		}

		return buf.toString();
	}

}
