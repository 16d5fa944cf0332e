package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFResourceMonitorController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * ISFResourceMonitorRunner provides the ability to run Resource Monitor filter requests and get
 * back a List of ISFResourceMonitor objects. It extends the ISFBaseRunner abstract class.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLCO 5650-ZOS Copyright Examplco 2010, 2019. Copyright Acme Systems Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLCO.")
public final class ISFResourceMonitorRunner extends ISFBaseRunner {
  private static final String PNAME = ISFResourceMonitorRunner.class.getPackage().getName();

  private static final String CNAME = ISFResourceMonitorRunner.class.getName();

  private static final Logger trc = Logger.getLogger(PNAME);

  /**
   * Uses the default request settings of ISFBaseRunner.
   */
  public ISFResourceMonitorRunner() {
    super();
  }

  public ISFResourceMonitorRunner(ISFRequestSettings settings) {
    super(settings);
  }

  /*
   * @see com.ibm.zos.sdsf.core.ISFBaseRunner#exec()
   */
  public List<ISFResourceMonitor> exec() throws ISFException {
    // A new controller is made on each call, so no controller state carries over between exec()
    // calls. The request is defined by this runner's settings.
    return new ISFResourceMonitorController().getData(this);
  }
}
