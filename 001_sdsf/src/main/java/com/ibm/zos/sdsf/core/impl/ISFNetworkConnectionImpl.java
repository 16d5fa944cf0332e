/*
 * Represents one row of the SDSF NC panel, a network connection identified by its DEVNAME column,
 * and issues SDSF actions against it. Column values are read through getValue by lowercase column
 * name. Each action method passes an SDSF action code (C, D or DL, E, S, SN, P) and an optional
 * list of further connections to buildAction, runs the result with doAction, and returns
 * doAction's code. The no-argument overloads pass a null list. get re-reads this row by its token
 * through a new ISFNetworkConnectionController.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFNetworkConnection;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Sample Vendor, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CORP.")
public class ISFNetworkConnectionImpl extends ISFBaseImpl implements ISFNetworkConnection  {
/**
 * NC is both the command each object records through setSDSFCommand and the panel name that
 * ISFNetworkConnectionController.getData sends with ISFEXEC.
 */
protected static final String NC_COMMAND = "NC";
private static final String PNAME = ISFNetworkConnectionImpl.class.getPackage().getName();
private static final String CNAME = ISFNetworkConnectionImpl.class.getName();
private static final Logger trc = Logger.getLogger(PNAME);
/**
 * Registered as the fixed-field column in the constructor; getDevName reads the same column under
 * the lowercase key devname.
 */
private static final String FIXED_FIELD_COLUMN_NAME = "DEVNAME";
        

/**
 * Runs before the controller's setters in createInstance, so every object built from a row already
 * carries NC as its command, which get later passes to the controller.
 */
public ISFNetworkConnectionImpl() {
  setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
  setSDSFCommand(ISFNetworkConnectionImpl.NC_COMMAND);
}


@Override
public final String getDevName() {
	return getValue("devname");
}

@Override
public final String getStatus() {
	return getValue("status");
}


@Override
public final int cancel() {
	return cancel(null);
}

@Override
public final int cancel(List<ISFNetworkConnection> objList) {
	final String METHOD = "cancel";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	int rc = doAction(buildAction("C", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}

@Override
public final int display() {
	return display(false);
}

@Override
public final int display(boolean detail) {
	return display(detail, null);
}

@Override
public final int display(List<ISFNetworkConnection> objList) {
	return display(false, objList);
}

@Override
public final int display(boolean detail, List<ISFNetworkConnection> objList) {
	final String METHOD = "display";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD, detail);
	}
	// detail selects DL instead of D. The other display overloads default detail to false and the
	// list to null.
	int rc = doAction(buildAction(detail ? "DL" : "D", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}

@Override
public final int restart() {
	return restart(null);
}

@Override
public final int restart(List<ISFNetworkConnection> objList) {
	final String METHOD = "restart";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	int rc = doAction(buildAction("E", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}

@Override
public final int start() {
	return start(null);
}

@Override
public final int start(List<ISFNetworkConnection> objList) {
	final String METHOD = "start";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	int rc = doAction(buildAction("S", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}


@Override
public final int startNetworking() {
	return startNetworking(null);
}

@Override
public final int startNetworking(List<ISFNetworkConnection> objList) {
	final String METHOD = "startNetworking";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	int rc = doAction(buildAction("SN", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}

@Override
public final int stop() {
	return stop(null);
}

@Override
public final int stop(List<ISFNetworkConnection> objList) {
	final String METHOD = "stop";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	int rc = doAction(buildAction("P", objList));
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD, rc);
	}
	return rc;
}

@Override
public final ISFNetworkConnection get() {
	final String METHOD = "get";
	if (trc.isLoggable(Level.FINER)) {
		trc.entering(CNAME, METHOD);
	}
	ISFNetworkConnectionController c = new ISFNetworkConnectionController();
	c.setPrimaryBase(this);
	c.setPrimaryCommand(getSDSFCommand());
	ISFNetworkConnection dd = c.get(getRunner());
	if (trc.isLoggable(Level.FINER)) {
		trc.exiting(CNAME, METHOD);
	}
	return dd;
}

@Override
public final String toString() {
	StringBuilder builder = new StringBuilder();
	appendToString(builder, "devname");
	appendToString(builder, "status");
	// The guard keeps deleteCharAt from being called with index -1 when neither column added text.
	// Otherwise the last appended character is dropped.
	if (builder.length() > 0) { 
		builder.deleteCharAt(builder.length() - 1);
	}
	return builder.toString();
}

}
