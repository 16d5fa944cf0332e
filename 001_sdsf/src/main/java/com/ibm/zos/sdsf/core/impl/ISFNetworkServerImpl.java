/*
 * Represents one network server row and turns each SDSF action on it into a single request. Every
 * action method maps to a short action code and passes it, with an optional list of other servers,
 * to buildAction, then hands the result to doAction and returns its int return code. Field getters
 * read named columns through getValue. The job device, DD name and memory methods and get each
 * create a fresh controller and point it at this object and its SDSF command. They run that
 * controller with this object's runner, so the runner must be set before they are called. The
 * constructor fixes the command as NS and the fixed-field column as DEVNAME.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.core.ISFNetworkServer;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * NetworkServer implementation.
 * 	<p>The network server command base is NS.
 * 	<p>{@link #getJobDevice()} will return all job devices for the current network server.
 * 	<p>{@link #getJobDDName()} will return all job DDnames for the current network server.
 * 	<p>{@link #getJobMemory()} will return all job memory elements for the current network server.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLEVENDOR 5650-ZOS Copyright ExampleVendor 2010, 2019. Copyright Acme Labs 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLEVENDOR.")
public class ISFNetworkServerImpl extends ISFBaseImpl implements ISFNetworkServer {
	/**
	 * Panel command given to setSDSFCommand in the constructor; it is protected so other classes
	 * in this package can refer to it, as ISFNodeController does with the matching NO constant.
	 */
	protected static final String NS_COMMAND = "NS";

	/**
	 * The logger is named after the package rather than the class, so every class in this package
	 * that does the same shares one logger and its level; CNAME supplies the source class name for
	 * the entering and exiting records.
	 */
	private static final String PNAME = ISFNetworkServerImpl.class.getPackage().getName();
	private static final String CNAME = ISFNetworkServerImpl.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

	/**
	 * Column used as the fixed field for network server rows; unlike the node class, which picks
	 * its column only after row data is loaded, this class sets it once in the constructor.
	 */
	private static final String FIXED_FIELD_COLUMN_NAME = "DEVNAME";

	/**
	 * Default constructor.
	 */
	public ISFNetworkServerImpl() {
		setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
		// getJobDevice, getJobDDName, getJobMemory and get pass getSDSFCommand to their
		// controllers, so this value decides which panel they query unless it is changed later.
		setSDSFCommand(NS_COMMAND);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getName()
	 */
	@Override
	@Deprecated
	public final String getName() {
		// Reads the same devname column as getDevName, so both methods return identical values.
		return getValue("devname");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getDevName()
	 */
	@Override
	public final String getDevName() {
		return getValue("devname");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getStatus()
	 */
	@Override
	public final String getStatus() {
		return getValue("status");
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#callTCP()
	 */
	@Override
	public final int callTCP() {
		// Passes a null target list to the list form, which hands it unchanged to buildAction.
		return callTCP(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#callTCP(java.util.List)
	 */
	@Override
	public final int callTCP(List<ISFNetworkServer> targetList) {
		// The FINER check skips the entering and exiting calls when tracing is off; on exit it
		// also avoids boxing the return code for the log record.
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "callTCP");
		}
		// Action code X; the return code from doAction goes back to the caller unchanged.
		int returnCode = doAction(buildAction("X", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "callTCP", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#cancel()
	 */
	@Override
	public final int cancel() {
		return cancel(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#cancel(java.util.List)
	 */
	@Override
	public final int cancel(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "cancel");
		}
		// Action code C.
		int returnCode = doAction(buildAction("C", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "cancel", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#display()
	 */
	@Override
	public final int display() {
		return display(false);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#display(boolean)
	 */
	@Override
	public final int display(boolean bDetail) {
		return display(bDetail, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#display(java.util.List)
	 */
	@Override
	public final int display(List<ISFNetworkServer> targetList) {
		return display(false, targetList);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#display(boolean, java.util.List)
	 */
	@Override
	public final int display(boolean bDetail, List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "display");
		}
		// bDetail picks the code: display(true) sends DL, while display(false), which the
		// no-argument and list-only overloads also reach, sends D.
		int returnCode = doAction(buildAction(bDetail ? "DL" : "D", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "display", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#displayAppl()
	 */
	@Override
	public final int displayAppl() {
		return displayAppl(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#displayAppl(java.util.List)
	 */
	@Override
	public final int displayAppl(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displayAppl");
		}
		// Action code DA.
		int returnCode = doAction(buildAction("DA", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displayAppl", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#displaySocket()
	 */
	@Override
	public final int displaySocket() {
		return displaySocket(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#displaySocket(java.util.List)
	 */
	@Override
	public final int displaySocket(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "displaySocket");
		}
		// Action code DS.
		int returnCode = doAction(buildAction("DS", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "displaySocket", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#fail(boolean)
	 */
	@Override
	public final int fail(boolean bRestart) {
		return fail(bRestart, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#fail(boolean, java.util.List)
	 */
	@Override
	public final int fail(boolean bRestart, List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "fail");
		}
		// bRestart picks LD over L; for example, fail(false) sends L and fail(true) sends LD.
		int returnCode = doAction(buildAction(bRestart ? "LD" : "L", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "fail", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#restart()
	 */
	@Override
	public final int restart() {
		return restart(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#restart(java.util.List)
	 */
	@Override
	public final int restart(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "restart");
		}
		// Action code E.
		int returnCode = doAction(buildAction("E", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "restart", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#start()
	 */
	@Override
	public final int start() {
		return start(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#start(java.util.List)
	 */
	@Override
	public final int start(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "start");
		}
		// Action code S.
		int returnCode = doAction(buildAction("S", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "start", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#stop()
	 */
	@Override
	public final int stop() {
		return stop(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#stop(java.util.List)
	 */
	@Override
	public final int stop(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "stop");
		}
		// Action code P.
		int returnCode = doAction(buildAction("P", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "stop", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#sysCancel(boolean)
	 */
	@Override
	public final int sysCancel(boolean bPurge) {
		return sysCancel(bPurge, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#sysCancel(boolean, java.util.List)
	 */
	@Override
	public final int sysCancel(boolean bPurge, List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			// Unlike the other action methods, this one also records its flag, bPurge, in the
			// entering trace.
			trc.entering(CNAME, "sysCancel", bPurge);
		}
		// sysCancel(true) sends KD and sysCancel(false) sends K.
		int returnCode = doAction(buildAction(bPurge ? "KD" : "K", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "sysCancel", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#sysForce()
	 */
	@Override
	public final int sysForce() {
		return sysForce(null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#sysForce(java.util.List)
	 */
	@Override
	public final int sysForce(List<ISFNetworkServer> targetList) {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "sysForce");
		}
		// Action code Z.
		int returnCode = doAction(buildAction("Z", targetList));
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "sysForce", returnCode);
		}
		return returnCode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getJobDevice()
	 */
	@Override
	public final List<ISFJobDevice> getJobDevice() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDevice");
		}
		// A new controller is built on every call and keyed to this object and its command; any
		// ISFException from getData propagates to the caller and skips the exiting trace.
		ISFJobDeviceController controller = new ISFJobDeviceController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDevice> list = controller.getData(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDevice");
		}
		return list;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getJobDDName()
	 */
	@Override
	public final List<ISFJobDDName> getJobDDName() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobDDName");
		}
		// Same steps as getJobDevice, using the DD name controller.
		ISFJobDDNameController controller = new ISFJobDDNameController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobDDName> list = controller.getData(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobDDName");
		}
		return list;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#getJobMemory()
	 */
	@Override
	public final List<ISFJobMemory> getJobMemory() throws ISFException {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "getJobMemory");
		}
		// Same steps as getJobDevice, using the memory controller.
		ISFJobMemoryController controller = new ISFJobMemoryController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		List<ISFJobMemory> list = controller.getData(getRunner());
		if (trc.isLoggable(Level.FINER)) {
			trc.exiting(CNAME, "getJobMemory");
		}
		return list;
	}

	/* (non-Javadoc)
	 * @see com.ibm.zos.sdsf.core.ISFNetworkServer#get()
	 */
	@Override
	public final ISFNetworkServer get() {
		if (trc.isLoggable(Level.FINER)) {
			trc.entering(CNAME, "get");
		}
		ISFNetworkServerController controller = new ISFNetworkServerController();
		controller.setPrimaryBase(this);
		controller.setPrimaryCommand(getSDSFCommand());
		// Returns whatever the controller's get yields for this object's runner; the result is not
		// stored on this object.
		ISFNetworkServer obj = controller.get(getRunner());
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
		appendToString(buf, "name");
		appendToString(buf, "status");
		// Removes the final character left after the appendToString calls; the length check keeps
		// an empty builder from throwing StringIndexOutOfBoundsException.
		if (buf.length() > 0) {
			buf.deleteCharAt(buf.length() - 1);
		}
		return buf.toString();
	}
}
