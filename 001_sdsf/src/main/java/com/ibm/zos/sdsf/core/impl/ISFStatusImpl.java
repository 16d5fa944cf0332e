/*
 * Represents one job entry read by key, and turns each job operation into an SDSF browse command
 * or row action run through the inherited base class. The constructor stores the ST command and
 * the JNAME fixed-field column before anything else runs. Browse methods pass a built string to
 * doCommand. Nearly every other operation picks a short action code, passes it with an optional
 * row list to buildAction, then to doAction, and returns that return code unchanged. The get...
 * methods build a new controller on each call, bind it to this entry and its command, and fetch
 * related data through the shared runner.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFJobDDName;
import com.ibm.zos.sdsf.core.ISFJobDataSet;
import com.ibm.zos.sdsf.core.ISFJobDependency;
import com.ibm.zos.sdsf.core.ISFJobDevice;
import com.ibm.zos.sdsf.core.ISFJobMemory;
import com.ibm.zos.sdsf.core.ISFJobStep;
import com.ibm.zos.sdsf.core.ISFPrintDatasetSettings;
import com.ibm.zos.sdsf.core.ISFPrintFileSettings;
import com.ibm.zos.sdsf.core.ISFPrintSysoutSettings;
import com.ibm.zos.sdsf.core.ISFSettings;
import com.ibm.zos.sdsf.core.ISFStatus;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Returns job information for jobs in the system.
 */
@Version("%I%")
@Copyright("COPYRIGHT EXAMPLE CORP.")
public class ISFStatusImpl extends ISFBaseImpl implements ISFStatus {

    /**
     * ST command string
     */
    protected static final String ST_COMMAND = "ST";

    /**
     * Name of this package, used for trace.
     */
    private static final String PNAME = ISFStatusImpl.class.getPackage().getName();

    /**
     * Name of this class, used for trace.
     */
    private static final String CNAME = ISFStatusImpl.class.getName();

    /**
     * Trace Logger variable.
     */
    private static final Logger trc = Logger.getLogger(PNAME);

    /**
     * Name of the column containing FixedFields for ISFStatus Rows
     */
    private static final String FIXED_FIELD_COLUMN_NAME = "JNAME";

    /**
     * Default constructor.
     */
    public ISFStatusImpl() {
        // Both values go into inherited state that later calls read. Every buildAction,
        // buildBrowseString and controller setup in this class runs after construction, so they
        // all see JNAME as the fixed-field column and ST as the command.
        setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
        // The command stored here is what getSDSFCommand later hands to each controller in the
        // related-data getters and in get, so changing it changes what those queries are tied to.
        setSDSFCommand(ST_COMMAND);
    }

    /**
     * Reads the value stored under the lowercase key "jname". toString uses the same key, so a
     * change to one should match the other.
     */
    @Override
    public final String getJName() {
        return getValue("jname");
    }

    /**
     * Reads the value under the lowercase key "jobid". toString appends it right after jname.
     */
    @Override
    public final String getJobID() {
        return getValue("jobid");
    }

    /**
     * Browse output.
     * 
     * @see ISFStatus#browse()
     */
    @Override
    public final int browse() {
        // The FINER check keeps the entering and exiting calls off the normal path when tracing is
        // off. Most actions below repeat this same guard around their work.
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "browse");
        }
        int rCode;

        // Browse goes through doCommand rather than doAction, and no row list or settings are
        // involved. The string comes entirely from buildBrowseString with no options, and its
        // return code is passed back untouched.
        rCode = doCommand(buildBrowseString());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "browse", rCode);
        }
        return rCode;
    }

    /**
     * Browse JCL.
     * 
     * @see ISFStatus#browseJCL()
     */
    @Override
    public final int browseJCL() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "browseJCL");
        }
        int rCode;

        // Same flow as browse, except the JCL option is handed to buildBrowseString, so only the
        // built command string differs.
        rCode = doCommand(buildBrowseString(BrowseOptions.JCL));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "browseJCL", rCode);
        }
        return rCode;
    }

    @Override
    public final int browseAllocate() {
        // The no-list overload passes null rows, which leaves the choice of target rows to
        // buildAction. Every no-list overload in this class forwards null the same way.
        return browseAllocate(null);
    }

    @Override
    public final int browseAllocate(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "browseAllocate");
        }
        int rCode;

        // Sends action code SA for the given rows. Any failure is reported only through the int
        // return code from doAction, since nothing here throws.
        rCode = doAction(buildAction("SA", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "browseAllocate", rCode);
        }
        return rCode;
    }

    /**
     * Cancel jobs.
     * 
     * @see ISFStatus#cancel()
     */
    @Override
    public final int cancel() {
        // The overloads chain from cancel() to cancel(false), then cancel(false, false), then
        // cancel(false, false, null), so the plain form always ends up sending action C with null
        // rows.
        return cancel(false);
    }

    /**
     * Cancel jobs.
     * 
     * @param dump
     *            controls a dump to the SYSMDUMP datasets.
     * @return return code for the action.
     * @see ISFStatus#cancel(boolean)
     */
    @Override
    public final int cancel(boolean dump) {
        // Restart defaults to false, so cancel(true) sends CD and cancel(false) sends C.
        return cancel(dump, false);
    }

    /**
     * Cancel jobs.
     * 
     * @param dump
     *            controls a dump to the SYSMDUMP datasets.
     * @param restart
     *            controls if the job should restart or not.
     * @return return code for the action.
     * @see ISFStatus#cancel(boolean, boolean)
     */
    @Override
    public final int cancel(boolean dump, boolean restart) {
        return cancel(dump, restart, null);
    }

    @Override
    public final int cancel(boolean dump, boolean restart, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            // Only the dump flag is traced on entry. The restart flag and the row list do not
            // appear in the trace.
            trc.entering(CNAME, "cancel", dump);
        }
        int rCode;
        String action;

        // Pick the cancel variant from the dump and restart flags
        if (dump && restart) {
            // The combined case must be tested first. If dump alone were checked first, dump=true
            // with restart=true would take the CD branch and the restart part would be lost.
            // Worked cases: (true, true) gives CDA, (true, false) gives CD, (false, true) gives
            // CA.
            action = "CDA";
        }
        else if (dump) {
            action = "CD";
        }
        else if (restart) {
            action = "CA";
        }
        else {
            // With neither flag set, the base code is C. The dump flag adds D and the restart flag
            // adds A, in that order.
            action = "C";
        }

        // The chosen code and the caller's rows, which may be null, go to buildAction, and
        // doAction runs the result.
        rCode = doAction(buildAction(action, rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "cancel", rCode);
        }
        return rCode;
    }

    @Override
    public final int cancelPrint() {
        // The defaults are no dump and null rows, so this overload sends CP.
        return cancelPrint(false, null);
    }

    @Override
    public final int cancelPrint(boolean dump) {
        // Keeps the dump choice but passes null rows. cancelPrint(true) sends CDP.
        return cancelPrint(dump, null);
    }

    @Override
    public final int cancelPrint(List<ISFStatus> rows) {
        // The dump flag defaults to false, so the given rows receive CP.
        return cancelPrint(false, rows);
    }

    @Override
    public final int cancelPrint(boolean dump, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            // As in cancel, only the dump flag is traced on entry.
            trc.entering(CNAME, "cancelPrint", dump);
        }
        int rCode;
        String action;

        if (dump) {
            // The dump flag inserts D after C, giving CDP instead of CP. No other flag affects the
            // code here.
            action = "CDP";
        }
        else {
            action = "CP";
        }
        rCode = doAction(buildAction(action, rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "cancelPrint", rCode);
        }
        return rCode;

    }

    @Override
    public final int display(boolean longForm) {
        // Forwards longForm unchanged with null rows.
        return display(longForm, null);
    }

    @Override
    public final int display(boolean longForm, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "display");
        }
        int rCode;

        // When longForm is true the code is DL, and when it is false the code is D. The ternary is
        // the only place the form is chosen.
        rCode = doAction(buildAction((longForm ? "DL" : "D"), rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "display", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayDDNames() {
        return displayDDNames(null);
    }

    @Override
    public final int displayDDNames(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayDDNames");
        }
        int rCode;

        // Sends DSD. Like the display methods that follow, it differs from its neighbours only in
        // the fixed action code.
        rCode = doAction(buildAction("DSD", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayDDNames", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayEstimates() {
        return displayEstimates(null);
    }

    @Override
    public final int displayEstimates(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayEstimates");
        }
        int rCode;

        // Sends DE for the given rows.
        rCode = doAction(buildAction("DE", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayEstimates", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayExtended() {
        return displayExtended(null);
    }

    @Override
    public final int displayExtended(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayExtended");
        }
        int rCode;

        // Sends DX for the given rows.
        rCode = doAction(buildAction("DX", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayExtended", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMains() {
        return displayMains(null);
    }

    @Override
    public final int displayMains(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMains");
        }
        int rCode;

        // Sends DM for the given rows.
        rCode = doAction(buildAction("DM", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMains", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMDSAlloc() {
        return displayMDSAlloc(null);
    }

    @Override
    public final int displayMDSAlloc(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMDSAlloc");
        }
        int rCode;

        // Sends DMA. Each MDS display variant has its own fixed code, and none of them take flags.
        rCode = doAction(buildAction("DMA", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMDSAlloc", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMDSError() {
        return displayMDSError(null);
    }

    @Override
    public final int displayMDSError(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMDSError");
        }
        int rCode;

        // Sends DME for the given rows.
        rCode = doAction(buildAction("DME", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMDSError", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMDSRestart() {
        return displayMDSRestart(null);
    }

    @Override
    public final int displayMDSRestart(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMDSRestart");
        }
        int rCode;

        // Sends DMR for the given rows.
        rCode = doAction(buildAction("DMR", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMDSRestart", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMDSSysSel() {
        return displayMDSSysSel(null);
    }

    @Override
    public final int displayMDSSysSel(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMDSSysSel");
        }
        int rCode;

        // Sends DMSS for the given rows.
        rCode = doAction(buildAction("DMSS", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMDSSysSel", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayMDSSysVer() {
        return displayMDSSysVer(null);
    }

    @Override
    public final int displayMDSSysVer(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayMDSSysVer");
        }
        int rCode;

        // Sends DMSV for the given rows.
        rCode = doAction(buildAction("DMSV", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayMDSSysVer", rCode);
        }
        return rCode;
    }

    @Override
    public final int displaySpoolHold() {
        return displaySpoolHold(null);
    }

    @Override
    public final int displaySpoolHold(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displaySpoolHold");
        }
        int rCode;

        // Sends DSH for the given rows.
        rCode = doAction(buildAction("DSH", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displaySpoolHold", rCode);
        }
        return rCode;
    }

    @Override
    public final int displaySpoolPartition() {
        return displaySpoolPartition(null);
    }

    @Override
    public final int displaySpoolPartition(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displaySpoolPartition");
        }
        int rCode;

        // Sends DSP for the given rows.
        rCode = doAction(buildAction("DSP", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displaySpoolPartition", rCode);
        }
        return rCode;
    }

    @Override
    public final int displayUnavailVol() {
        return displayUnavailVol(null);
    }

    @Override
    public final int displayUnavailVol(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "displayUnavailVol");
        }
        int rCode;

        // Sends DMU. The code is set by this literal alone and is not derived from the method
        // name.
        rCode = doAction(buildAction("DMU", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "displayUnavailVol", rCode);
        }
        return rCode;
    }

    /**
     * Place jobs on HOLD status.
     * 
     * @return return code for the action.
     * @see ISFStatus#hold()
     */
    @Override
    public final int hold() {
        return hold(null);
    }

    @Override
    public final int hold(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "hold");
        }
        int rCode;

        // Sends H, and the return code from doAction goes back unchanged.
        rCode = doAction(buildAction("H", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "hold", rCode);
        }
        return rCode;
    }

    @Override
    public final int list(boolean longForm) {
        return list(longForm, null);
    }

    @Override
    public final int list(boolean longForm, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            // Unlike display, list traces its longForm flag on entry.
            trc.entering(CNAME, "list", longForm);
        }
        int rCode;

        // When longForm is true the code is LL, and when it is false the code is L.
        rCode = doAction(buildAction((longForm ? "LL" : "L"), rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "list", rCode);
        }
        return rCode;
    }

    @Override
    public final int listBDT() {
        return listBDT(null);
    }

    @Override
    public final int listBDT(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "listBDT");
        }
        int rCode;

        // Sends LB for the given rows.
        rCode = doAction(buildAction("LB", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "listBDT", rCode);
        }
        return rCode;
    }

    @Override
    public final int listHold() {
        return listHold(null);
    }

    @Override
    public final int listHold(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "listHold");
        }
        int rCode;

        // Sends LH for the given rows.
        rCode = doAction(buildAction("LH", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "listHold", rCode);
        }
        return rCode;
    }

    @Override
    public final int listTCP() {
        return listTCP(null);
    }

    @Override
    public final int listTCP(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "listTCP");
        }
        int rCode;

        // Sends LT for the given rows.
        rCode = doAction(buildAction("LT", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "listTCP", rCode);
        }
        return rCode;
    }

    @Override
    public final int outputRelease() {
        return outputRelease(null);
    }

    @Override
    public final int outputRelease(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "outputRelease");
        }
        int rCode;

        // Sends O for the given rows.
        rCode = doAction(buildAction("O", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "outputRelease", rCode);
        }
        return rCode;
    }

    @Override
    public final int print(ISFPrintSysoutSettings settings) {
        // The one-argument form sets destroy to true, so it sends XSC rather than XS, and it
        // targets null rows.
        return print(true, settings, null);
    }

    @Override
    public final int print(boolean destroy, ISFPrintSysoutSettings settings,
                           List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "print", destroy);
        }
        int rCode;

        // Print actions use the two-argument doAction. The settings array always lists the request
        // settings first and the caller's print settings second. A null settings argument is
        // placed in the array as it is, with no check here.
        rCode = doAction(buildAction((destroy ? "XSC" : "XS"), rows),
                         new ISFSettings[] {
                                            getRequestSettings(),
                                            settings
                         });

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "print", rCode);
        }
        return rCode;
    }

    @Override
    public final int printDataset(ISFPrintDatasetSettings settings) {
        // As with print, destroy defaults to true, so this overload sends XDC with null rows.
        return printDataset(true, settings, null);
    }

    @Override
    public final int printDataset(boolean destroy, ISFPrintDatasetSettings settings,
                                  List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "printDataset", destroy);
        }
        int rCode;

        // When destroy is true the code is XDC, and when it is false the code is XD. Settings are
        // ordered as in print: request settings, then the data set settings.
        rCode = doAction(buildAction((destroy ? "XDC" : "XD"), rows),
                         new ISFSettings[] {
                                            getRequestSettings(),
                                            settings
                         });

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "printDataset", rCode);
        }
        return rCode;
    }

    @Override
    public final int printFile(ISFPrintFileSettings settings) {
        // Destroy defaults to true here too, so the one-argument form sends XFC.
        return printFile(true, settings, null);
    }

    @Override
    public final int printFile(boolean destroy, ISFPrintFileSettings settings,
                               List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "printFile", destroy);
        }
        int rCode;

        // When destroy is true the code is XFC, and when it is false the code is XF. The two
        // settings entries follow the same order as the other print methods.
        rCode = doAction(buildAction((destroy ? "XFC" : "XF"), rows),
                         new ISFSettings[] {
                                            getRequestSettings(),
                                            settings
                         });

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "printFile", rCode);
        }
        return rCode;
    }

    /**
     * Purge jobs.
     * 
     * @param destroy
     *            selects the "PP" action instead of "P".
     * @return return code for the action.
     * @see ISFStatus#purge(boolean)
     */
    @Override
    public final int purge(boolean destroy) {
        // Forwards the destroy flag with null rows.
        return purge(destroy, null);
    }

    @Override
    public final int purge(boolean destroy, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            // The destroy flag is traced on entry so the trace shows which purge code was chosen.
            trc.entering(CNAME, "purge", destroy);
        }
        int rCode;

        rCode = doAction(buildAction((destroy ? "PP" : "P"), rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "purge", rCode);
        }
        return rCode;
    }

    @Override
    public final int purgeOutput() {
        return purgeOutput(null);
    }

    @Override
    public final int purgeOutput(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "purgeOutput");
        }
        int rCode;

        // Sends PO for the given rows.
        rCode = doAction(buildAction("PO", rows));

        // Logger.exiting logs at FINER on its own, so this call without the guard produces the
        // same trace record as the guarded calls elsewhere.
        trc.exiting(CNAME, "purgeOutput", rCode);
        return rCode;
    }

    /**
     * Release jobs.
     * 
     * @return return code for the action.
     * @see ISFStatus#release()
     */
    @Override
    public final int release() {
        return release(null);
    }

    @Override
    public final int release(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "release");
        }
        int rCode;

        // Sends A for the given rows.
        rCode = doAction(buildAction("A", rows));

        trc.exiting(CNAME, "release", rCode);
        return rCode;

    }

    @Override
    public final int restart(boolean cancel) {
        return restart(cancel, null);
    }

    @Override
    public final int restart(boolean cancel, List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "restart", cancel);
        }
        int rCode;

        // When cancel is true the code is EC, and when it is false the code is E.
        rCode = doAction(buildAction((cancel ? "EC" : "E"), rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "restart", rCode);
        }
        return rCode;
    }

    @Override
    public final int restartStep() {
        return restartStep(null);
    }

    @Override
    public final int restartStep(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "restartStep");
        }
        int rCode;

        // Sends ES for the given rows.
        rCode = doAction(buildAction("ES", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "restartStep", rCode);
        }
        return rCode;
    }

    @Override
    public final int restartStepHold() {
        return restartStepHold(null);
    }

    @Override
    public final int restartStepHold(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "restartStepHold");
        }
        int rCode;

        // Sends ESH for the given rows.
        rCode = doAction(buildAction("ESH", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "restartStepHold", rCode);
        }
        return rCode;
    }

    /**
     * Spin job output.
     * 
     * @return return code for the action.
     * @see ISFStatus#spin()
     */
    @Override
    public final int spin() {
        return spin(null);
    }

    @Override
    public final int spin(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "spin");
        }
        int rCode;

        // Sends W for the given rows.
        rCode = doAction(buildAction("W", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "spin", rCode);
        }
        return rCode;
    }

    /**
     * Start jobs.
     * 
     * @return return code for the action.
     * @see ISFStatus#start()
     */
    @Override
    public final int start() {
        return start(null);
    }

    @Override
    public final int start(List<ISFStatus> rows) {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "start");
        }
        int rCode;

        // Sends J for the given rows.
        rCode = doAction(buildAction("J", rows));

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "start", rCode);
        }
        return rCode;
    }

    @Override
    public final List<ISFJobDataSet> getJobDataSets() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobDataSets");
        }

        List<ISFJobDataSet> rList;
        // A new controller is built on each call, so nothing from an earlier call is reused and
        // every call runs a new query.
        ISFJobDataSetController controller = new ISFJobDataSetController();
        // Both setters must run before getData. setPrimaryBase binds the query to this entry, and
        // setPrimaryCommand passes the command stored by the constructor.
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        // getData runs through the inherited runner. Any ISFException it throws reaches the caller
        // unchanged, and the exit trace is then skipped.
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobDataSets");
        }
        return rList;
    }

    /**
     * Get data for the related collection 'JobDependencies'
     * 
     * @return a List of ISFJobDependency data items.
     * @throws ISFException
     */
    @Override
    public final List<ISFJobDependency> getJobDependencies() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobDependencies");
        }

        List<ISFJobDependency> rList;
        // Same setup order as getJobDataSets: bind this entry, pass the command, then fetch with
        // the runner.
        ISFJobDependencyController controller = new ISFJobDependencyController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobDependencies");
        }
        return rList;
    }

    @Override
    public final List<ISFJobDevice> getJobDevice() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobDevice");
        }

        List<ISFJobDevice> rList;
        // A new controller is built per call and follows the same bind, command, fetch order as
        // the other related-data getters.
        ISFJobDeviceController controller = new ISFJobDeviceController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobDevice");
        }
        return rList;
    }

    @Override
    public final List<ISFJobDDName> getJobDDName() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobDDName");
        }

        List<ISFJobDDName> rList;
        // The DD name query follows the same setup order, and any ISFException propagates out
        // without an exit trace.
        ISFJobDDNameController controller = new ISFJobDDNameController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobDDName");
        }
        return rList;
    }

    @Override
    public final List<ISFJobMemory> getJobMemory() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobMemory");
        }

        List<ISFJobMemory> rList;
        // The memory query uses the same per-call controller and setup order.
        ISFJobMemoryController controller = new ISFJobMemoryController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobMemory");
        }
        return rList;
    }

    @Override
    public final List<ISFJobStep> getJobSteps() throws ISFException {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "getJobSteps");
        }

        List<ISFJobStep> rList;
        // Step data is fetched the same way. The controller receives this entry, so the steps
        // belong to it.
        ISFJobStepController controller = new ISFJobStepController();
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.getData(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "getJobSteps");
        }
        return rList;
    }

    @Override
    public final ISFStatus get() {
        if (trc.isLoggable(Level.FINER)) {
            trc.entering(CNAME, "get");
        }

        ISFStatus rList;
        // Unlike the other getters, this calls the controller's get rather than getData, returns a
        // single ISFStatus instead of a list, and declares no checked exception.
        ISFStatusController controller = new ISFStatusController();
        // The controller is bound to this entry and its command before get runs, as in the getters
        // above.
        controller.setPrimaryBase(this);
        controller.setPrimaryCommand(getSDSFCommand());
        rList = controller.get(getRunner());

        if (trc.isLoggable(Level.FINER)) {
            trc.exiting(CNAME, "get");
        }
        return rList;
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();
        // The values are appended in a fixed order, jname then jobid, using the same keys that
        // getJName and getJobID read.
        appendToString(str, "jname");
        appendToString(str, "jobid");
        // Drop the trailing separator
        if (str.length() > 0) {
            // The length check matters for an empty builder: with nothing appended,
            // deleteCharAt(-1) would throw StringIndexOutOfBoundsException, so an empty string is
            // returned instead.
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }

}
