/*
 * Represents one row of the SDSF system panel and issues system-level actions against it. The
 * constructor registers the fixed column and the panel command with the base class. After that,
 * each display method follows the same path: it hands an action code and an optional target list
 * to buildAction, passes the resulting string to doAction, and returns doAction's return code
 * unchanged. The no-argument overloads delegate with a null target list. get() builds a fresh
 * ISFSystemController around this row to fetch it again from SDSF, and toString renders the row by
 * its system-name value.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFSystem;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for issuing commands that run against
 * a system and interacting with ISFExec to execute SDSF commands 
 * generically.  The results are processed and row objects built
 * and returned.
 *
 */

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP.")
public class ISFSystemImpl extends ISFBaseImpl implements ISFSystem
{
  /**
   * Panel command shared by every instance. The constructor installs it with setSDSFCommand, and
   * get() later reads it back with getSDSFCommand, so the actions and the re-fetch both address
   * this panel.
   */
  protected static final String SYSTEM_COMMAND = "SYS";    
    
  // trc related variables
  private static final String PNAME = 
    ISFSystemImpl.class.getPackage().getName();

  /**
   * Fully qualified class name, passed as the source class to entering, exiting and throwing.
   * Trace records name this class even though the logger itself is keyed by package.
   */
  private static final String CNAME = 
    ISFSystemImpl.class.getName();
  
  /**
   * The logger is keyed by package name, so its level and handlers come from the package-wide
   * configuration. Every traced method first checks isLoggable(FINER), so when tracing is off the
   * entering and exiting calls, and the boxing of rc, are skipped.
   */
  private static final Logger trc = Logger.getLogger(PNAME);  
    
  /**
   * Column name given to the base class as the fixed field. It is stored uppercase here, while
   * getName and toString read the value under the lowercase key "sysname".
   */
  private static final String FIXED_FIELD_COLUMN_NAME = "SYSNAME";
      
  public ISFSystemImpl()
  {
    // Runs the base initialisation first, so the setters below write into state that has already
    // been set up.
    super();
    // The fixed-field column and the panel command must both be set before any display or get
    // call. Those calls rely on the command stored here, and get() passes it to the controller.
    setFixedFieldColumnName(FIXED_FIELD_COLUMN_NAME);
    setSDSFCommand(SYSTEM_COMMAND);
  }

  @Override
  public final String getName()
  {
    // Looks up the value in this row's own column data, which is filled from whatever token and
    // column map the creating controller supplied; it issues no new SDSF request.
    return getValue("sysname");
  }

  //////////////////////////////////////////////////////////////////////////
  //////////////  SDSF SYSTEM COMMAND METHODS ////////////////////////////
  //////////////////////////////////////////////////////////////////////////
 
  @Override
  public final int display() 
  {
    // The null target list is passed on unchanged, so what "no targets" means is decided entirely
    // by buildAction.
    return display(null);
  }

  /**
   * Template for every action method below: trace the entry, build the action string, run it,
   * trace the exit with rc, and return rc.
   */
  @Override
  public final int display(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"display");
    }
    // The action code is combined with the optional target rows. Only the returned string reaches
    // doAction, so the targets have no effect beyond what buildAction puts into it.
    String actionCmd = buildAction("D", commandTargets);
    // rc is not examined or turned into an exception here. The caller must check it, because a
    // failed action still returns normally.
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      // Passing rc to exiting records the action's outcome in the trace, which is the only place
      // this method logs it.
      trc.exiting(CNAME,"display", rc);
    }
    return rc;
  }


  @Override
  public final int displayAll()
  {
    return displayAll(null);
  }

  /**
   * Same sequence as display with a different action code. Each new action needs both the list
   * overload and a no-argument overload that forwards null.
   */
  @Override
  public final int displayAll(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayAll");
    }
    String actionCmd = buildAction("DAA", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayAll",rc);
    }
    return rc;
  }
  
  @Override
  public final int displayAlloc()
  {
    return displayAlloc(null);
  }

  /**
   * The code string here is one character longer than displayAll's and is distinct from it.
   * buildAction receives each code verbatim, so a typo in a code changes the action issued.
   */
  @Override
  public final int displayAlloc(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayAlloc");
    }
    String actionCmd = buildAction("DALO", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayAlloc", rc);
    }
    return rc;
  }

  @Override
  public final int displayConsoles()
  {
    return displayConsoles(null);
  }

  @Override
  public final int displayConsoles(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayConsoles");
    }
    String actionCmd = buildAction("DC", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayConsoles", rc);
    }
    return rc;
  }


  @Override
  public final int displayList()
  {
    return displayList(null);
  }

  @Override
  public final int displayList(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayList");
    }
    String actionCmd = buildAction("DAL", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayList", rc);
    }
    return rc;
  }

  @Override
  public final int displayLE()
  {
    return displayLE(null);
  }

  @Override
  public final int displayLE(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayLE");
    }
    String actionCmd = buildAction("DCEE", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayLE", rc);
    }
    return rc;
  }

  @Override
  public final int displayDumps()
  {
    return displayDumps(null);
  }

  /**
   * As with every action method, only the code literal differs; tracing, argument handling and
   * return-code handling are identical to display.
   */
  @Override
  public final int displayDumps(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayDumps");
    }
    String actionCmd = buildAction("DD", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayDumps", rc);
    }
    return rc;
  }

  @Override
  public final int displayEMCS()
  {
    return displayEMCS(null);
  }

  @Override
  public final int displayEMCS(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayEMCS");
    }
    String actionCmd = buildAction("DEM", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayEMCS", rc);
    }
    return rc;
  }

  @Override
  public final int displayGRS()
  {
    return displayGRS(null);
  }

  @Override
  public final int displayGRS(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayGRS");
    }
    String actionCmd = buildAction("DG", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayGRS", rc);
    }
    return rc;
  }


  @Override
  public final int displayIOS()
  {
    return displayIOS(null);
  }

  @Override
  public final int displayIOS(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayIOS");
    }
    String actionCmd = buildAction("DI", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayIOS", rc);
    }
    return rc;
  }


  @Override
  public final int displayIQP()
  {
    return displayIQP(null);
  }

  @Override
  public final int displayIQP(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayIQP");
    }
    String actionCmd = buildAction("DIQP", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayIQP", rc);
    }
    return rc;
  }


  @Override
  public final int displayLLA()
  {
    return displayLLA(null);
  }

  @Override
  public final int displayLLA(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayLLA");
    }
    String actionCmd = buildAction("DLL", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayLLA", rc);
    }
    return rc;
  }


  @Override
  public final int displayLogger()
  {
    return displayLogger(null);
  }

  /**
   * The Logger action shares nothing with the trc field. trc is this class's trace logger, while
   * this method only issues an action code through doAction.
   */
  @Override
  public final int displayLogger(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME,"displayLogger");
    }
    String actionCmd = buildAction("DLO", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayLogger",rc);
    }
    return rc;
  }

  @Override
  public final int displayLogrec()
  {
    return displayLogrec(null);
  }

  @Override
  public final int displayLogrec(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayLogrec");
    }
    String actionCmd = buildAction("DLR", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayLogrec", rc);
    }
    return rc;
  }

  @Override
  public final int displayConfig()
  {
    return displayConfig(null);
  }

  @Override
  public final int displayConfig(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayConfig");
    }
    String actionCmd = buildAction("DM", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayConfig", rc);
    }
    return rc;
  }

  @Override
  public final int displayMPF()
  {
    return displayMPF(null);
  }

  @Override
  public final int displayMPF(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayMPF");
    }
    String actionCmd = buildAction("DMP", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayMPF", rc);
    }
    return rc;
  }

  @Override
  public final int displayOMVS()
  {
    return displayOMVS(null);
  }

  @Override
  public final int displayOMVS(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayOMVS");
    }
    String actionCmd = buildAction("DO", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayOMVS",rc);
    }
    return rc;
  }

  @Override
  public final int displayPCIEDev()
  {
    return displayPCIEDev(null);
  }

  /**
   * The list overload adds nothing beyond the trace calls. Any validation of commandTargets,
   * including an empty list, is left to buildAction.
   */
  @Override
  public final int displayPCIEDev(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayPCIEDev");
    }
    String actionCmd = buildAction("DPCD", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayPCIEDev",rc);
    }
    return rc;
  }

  @Override
  public final int displayPCIE()
  {
    return displayPCIE(null);
  }

  @Override
  public final int displayPCIE(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayPCIE");
    }
    String actionCmd = buildAction("DPCI", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME,"displayPCIE",rc);
    }
    return rc;
  }

  @Override
  public final int displayProd()
  {
    return displayProd(null);
  }

  @Override
  public final int displayProd(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayProd");
    }
    String actionCmd = buildAction("DP", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayProd",rc);
    }
    return rc;
  }

  @Override
  public final int displaySMF()
  {
    return displaySMF(null);
  }

  @Override
  public final int displaySMF(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displaySMF");
    }
    String actionCmd = buildAction("DSF", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displaySMF", rc);
    }
    return rc;
  }

  @Override
  public final int displaySlip()
  {
    return displaySlip(null);
  }

  @Override
  public final int displaySlip(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displaySlip");
    }
    String actionCmd = buildAction("DSL", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displaySlip", rc);
    }
    return rc;
  }

  @Override
  public final int displaySMS()
  {
    return displaySMS(null);
  }

  @Override
  public final int displaySMS(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displaySMS");
    }
    String actionCmd = buildAction("DSM", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displaySMS",rc);
    }
    return rc;
  }

  @Override
  public final int displaySymbols()
  {
    return displaySymbols(null);
  }

  @Override
  public final int displaySymbols(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displaySymbols");
    }
    String actionCmd = buildAction("DSY", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displaySymbols",rc);
    }
    return rc;
  }

  @Override
  public final int displayTime()
  {
    return displayTime(null);
  }

  /**
   * The return value is the raw int from doAction, so zero versus nonzero has whatever meaning
   * doAction gives it; this class adds none.
   */
  @Override
  public final int displayTime(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayTime");
    }
    String actionCmd = buildAction("DT", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayTime",rc);
    }
    return rc;
  }

  @Override
  public final int displayTrace()
  {
    return displayTrace(null);
  }

  @Override
  public final int displayTrace(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayTrace");
    }
    String actionCmd = buildAction("DTR", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayTrace",rc);
    }
    return rc;
  }

  @Override
  public final int displayTSOptions()
  {
    return displayTSOptions(null);
  }

  @Override
  public final int displayTSOptions(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayTSOptions");
    }
    String actionCmd = buildAction("DTO", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayTSOptions", rc);
    }
    return rc;
  }

  @Override
  public final int displayTSUsers()
  {
    return displayTSUsers(null);
  }

  @Override
  public final int displayTSUsers(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displayTSUsers");
    }
    String actionCmd = buildAction("DTS", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displayTSUsers",rc);
    }
    return rc;
  }

  @Override
  public final int displayWLM()
  {
    return displayWLM(null);
  }

  @Override
  public final int displayWLM(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "display");
    }
    String actionCmd = buildAction("DW", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "display",rc);
    }
    return rc;
  }

  @Override
  public final int displaySysplex()
  {
    return displaySysplex(null);
  }

  /**
   * Last of the action methods. Like the others, it keeps no state between calls, so actions can
   * be issued in any order.
   */
  @Override
  public final int displaySysplex(List<ISFSystem> commandTargets) 
  {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "displaySysplex");
    }
    String actionCmd = buildAction("DX", commandTargets);
    int rc = doAction(actionCmd);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "displaySysplex",rc);
    }
    return rc;
  }
  
  /**
   * Fetch this row again through the controller, using its token
   * @see ISFController
   * @return reference to a ISFSystem row fetched from SDSF
   */
  @Override
  public final ISFSystem get() 
  {
    // get() reports entry and exit only, with no return code, because the controller's get yields
    // a row rather than a status.
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "get");
    }
    // A new controller is built for each call, so no buffers or results carry over from an earlier
    // fetch.
    ISFSystemController controller = new ISFSystemController();
    // This row becomes the primary base, which gives the controller the identity of the row to
    // fetch. It must be set before controller.get is called.
    controller.setPrimaryBase(this);
    // The command comes from this row, which the constructor set to SYS. A re-fetch therefore asks
    // for the same panel the row came from.
    controller.setPrimaryCommand(getSDSFCommand());
    // The runner that owns this row supplies the request settings and results. The method returns
    // whatever the controller produces rather than this object, so callers should use the returned
    // reference.
    ISFSystem row = controller.get(getRunner());
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "get");
    }
    return row;
  }

  @Override
  public final String toString()
  {
    // Builds the text from the single "sysname" column through the shared appendToString helper,
    // rather than from getName.
    StringBuilder sb = new StringBuilder();
    appendToString(sb, "sysname");
    // Removes the last character appendToString wrote, guarded so that an empty builder is left
    // alone. For example, a 9-character result becomes 8 characters, while 0 characters stay 0.
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.length()-1);
    }
    // An empty string comes back when nothing was appended for "sysname", so callers must not
    // assume toString is non-empty.
    return sb.toString();
  }

  
}
