/*
 * Represents one node row and turns each action method into an action code, which it passes with
 * an optional target list to buildAction and then doAction, returning that int return code.
 * Getters read the number and nodename columns through getValue. The constructor sets only the NO
 * command. The fixed-field column is chosen later by setNodeFixedFieldColumnName, which
 * ISFNodeController.createInstance calls after giving the new object its runner, token and column
 * map. get asks a new ISFNodeController for a fresh instance keyed by this node's token.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFNode;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Node implementation.
 * 	<p>The node command base is NO.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLEVENDOR 5650-ZOS Copyright ExampleVendor 2010, 2019. Copyright Acme Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLEVENDOR.")
public class ISFNodeImpl extends ISFBaseImpl implements ISFNode {
	/**
	 * ISFNodeController.getData puts this constant directly into its ISFEXEC command, so the list
	 * request and this object's action command always use the same panel.
	 */
	protected static final String NO_COMMAND = "NO";

	private static final String PNAME = ISFNodeImpl.class.getPackage().getName();
	private static final String CNAME = ISFNodeImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * These are the two candidate fixed-field columns; which one applies depends on whether the
	 * loaded row has a number value.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME_JES2 = "NUMBER";
	private static final String FIXED_FIELD_COLUMN_NAME_JES3 = "NODENAME";

	/**
	 * Default constructor.
	 */
	public ISFNodeImpl() {
		// No fixed-field column is set here, because the choice depends on row data that can only
		// be read once the column map is in place.
		setSDSFCommand(NO_COMMAND);
	}

	final void setNodeFixedFieldColumnName() {
		// Must run after setColumnMap, since getNodeNumber reads through the column map; a null
		// number selects NODENAME, and any non-null value selects NUMBER.
		if (getNodeNumber() == null) {
			// JES3... use FIXED_FIELD_COLUMN_NAME_JES3
			setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME_JES3);
		} else {
			// JES2... use FIXED_FIELD_COLUMN_NAME_JES2
			setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME_JES2);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#getNodeNumber()
	 */
	@Override
	public final String getNodeNumber() {
		return getValue("number");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#getNodeName()
	 */
	@Override
	public final String getNodeName() {
		return getValue("nodename");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#display()
	 */
	@Override
	public final int display() {
		// Passes a null target list to the list form, which sends D, the same code as
		// display(false, list).
		return display(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#display(java.util.List)
	 */
	@Override
	public final int display(List<ISFNode> targetList) {
		// The FINER check skips the entering and exiting calls when tracing is off, including
		// boxing the return code.
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}
		int returnCode = doAction(buildAction("D", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#display(boolean)
	 */
	@Override
	public final int display(boolean bDetail) {
		return display(bDetail, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#display(boolean, java.util.List)
	 */
	@Override
	public final int display(boolean bDetail, List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}
		// display(true) sends DL, the same action code that displayLines sends, so the two calls
		// build the same request.
		int returnCode = doAction(buildAction(bDetail ? "DL" : "D", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayConnections()
	 */
	@Override
	public final int displayConnections() {
		return displayConnections(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayConnections(java.util.List)
	 */
	@Override
	public final int displayConnections(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayConnections");
		}
		// Action code DC.
		int returnCode = doAction(buildAction("DC", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayConnections", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayLines()
	 */
	@Override
	public final int displayLines() {
		return displayLines(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayLines(java.util.List)
	 */
	@Override
	public final int displayLines(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayLines");
		}
		// Action code DL.
		int returnCode = doAction(buildAction("DL", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayLines", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayPaths()
	 */
	@Override
	public final int displayPaths() {
		return displayPaths(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#displayPaths(java.util.List)
	 */
	@Override
	public final int displayPaths(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayPaths");
		}
		// Action code DP.
		int returnCode = doAction(buildAction("DP", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayPaths", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#hold()
	 */
	@Override
	public final int hold() {
		return hold(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#hold(java.util.List)
	 */
	@Override
	public final int hold(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "hold");
		}
		// Action code H.
		int returnCode = doAction(buildAction("H", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "hold", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#release()
	 */
	@Override
	public final int release() {
		return release(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#release(java.util.List)
	 */
	@Override
	public final int release(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "release");
		}
		// Action code A.
		int returnCode = doAction(buildAction("A", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "release", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#resetLines()
	 */
	@Override
	public final int resetLines() {
		return resetLines(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#resetLines(java.util.List)
	 */
	@Override
	public final int resetLines(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "resetLines");
		}
		// Action code EL.
		int returnCode = doAction(buildAction("EL", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "resetLines", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#startNetworking()
	 */
	@Override
	public final int startNetworking() {
		return startNetworking(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#startNetworking(java.util.List)
	 */
	@Override
	public final int startNetworking(List<ISFNode> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "startNetworking");
		}
		// Action code SN.
		int returnCode = doAction(buildAction("SN", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "startNetworking", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNode#get()
	 */
	@Override
	public final ISFNode get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		ISFNodeController controller = new ISFNodeController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		// ISFNodeController.get issues an ISFGET for this node's token and returns the instance
		// made by createInstance. It returns null when the request fails or does not yield exactly
		// one row, so callers must check for null.
		ISFNode obj = controller.get(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "get");
		}
		return obj;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuilder buf = new StringBuilder();
		appendToString(buf, "number");
		appendToString(buf, "nodename");
		// Removes the final character left after the appendToString calls; the length check keeps
		// an empty builder from throwing StringIndexOutOfBoundsException.
		if (buf.length() > 0) {
			buf.deleteCharAt(buf.length() - 1);
		}
		return buf.toString();
	}
}
