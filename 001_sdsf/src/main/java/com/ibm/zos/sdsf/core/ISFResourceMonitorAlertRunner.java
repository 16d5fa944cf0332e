package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.core.impl.ISFResourceMonitorAlertController;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;
import java.util.logging.Logger;

/**
 * ISFResourceMonitorAlertRunner provides the ability to run Resource Monitor Alert filter
 * requests and get back a List of ISFResourceMonitorAlert objects. It extends the ISFBaseRunner
 * abstract class.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLCO 5650-ZOS Copyright Examplco 2010, 2019. Copyright Acme Systems Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLCO.")
public final class ISFResourceMonitorAlertRunner extends ISFBaseRunner {
  private static final String PNAME = ISFResourceMonitorAlertRunner.class.getPackage().getName();

  private static final String CNAME = ISFResourceMonitorAlertRunner.class.getName();

  private static final Logger trc = Logger.getLogger(PNAME);

  /**
   * Uses the default request settings of ISFBaseRunner.
   */
  public ISFResourceMonitorAlertRunner() {
    super();
  }

  public ISFResourceMonitorAlertRunner(ISFRequestSettings settings) {
    super(settings);
  }

  /*
   * @see com.ibm.zos.sdsf.core.ISFBaseRunner#exec()
   */
  public List<ISFResourceMonitorAlert> exec() throws ISFException {
    // A new controller is made on each call, so successive exec() calls on this runner share no
    // controller state. The filter and settings come from this runner.
    return new ISFResourceMonitorAlertController().getData(this);
  }
}
