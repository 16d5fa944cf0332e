/*
 * Holds the outcome of one request: return and reason codes, two sets of diagnostic words (the
 * second tagged with a class and method name), message and response lines, column-name lists,
 * allocation entries, line results and a lazily created name-to-value syslist map. Setters fill
 * the object. Getters hand back the stored references directly rather than copies. The print and
 * wtoMessageList methods send lines to a stream, a writer or the MVS console. reset returns most
 * fields to an empty state so the same object can serve the next request, emptying the message,
 * response, allocation and syslist collections in place. toString and toVerboseString build
 * bracketed summaries for logging, and the verbose form adds only the optional parts that are set.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.jzos.MvsConsole;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides accessor methods to the results of a request.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLCO 5650-ZOS Copyright Examplco 2010, 2019. Copyright Acme Systems Ltd 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLCO.")
public class ISFRequestResults extends ISFAbstractResults {
  /**
   * The logger is named after the package rather than the class, as in the runner classes here, so
   * they share one logger; CNAME is passed as the source class on each trace call.
   */
  private static final String PNAME = ISFRequestResults.class.getPackage().getName();

  private static final String CNAME = ISFRequestResults.class.getName();

  private static final Logger trc = Logger.getLogger(PNAME);

  /**
   * These are only initial ArrayList capacities; the lists grow past 50 messages or 1000 responses
   * as needed.
   */
  private static final int DEFAULT_MESSAGELIST_SIZE = 50;

  private static final int DEFAULT_RESPONSELIST_SIZE = 1000;

  /**
   * Both lists are final and created with the object, so they are never null; reset empties them
   * in place, so a caller still holding the list from a getter sees it emptied.
   */
  private final List<String> messageList_ = new ArrayList<String>(DEFAULT_MESSAGELIST_SIZE);

  private final List<String> responseList_ = new ArrayList<String>(DEFAULT_RESPONSELIST_SIZE);

  private List<ISFAllocationEntry> allocList_;

  private int returnCode_;

  private int reasonCode_;

  /**
   * Null until setDiagWords or reset runs; reset stores an empty array, so toVerboseString then
   * prints Diag[[]].
   */
  private int[] diagWords_;

  /**
   * The diag2 words, class name and method name are normally set together through setDiag2, but
   * toVerboseString decides whether to print the whole Diag2 block from the words alone.
   */
  private int[] diag2Words_;

  private String diag2CName_;

  private String diag2MName_;

  /**
   * Kept as raw bytes; getTitleLine converts them on every call through
   * ISFUtil.getConvertedString.
   */
  private byte[] titleLine_;

  private String sdsfFunction_;

  private String sdsfSettings_;

  private String sdsfOptions_;

  private List<String> columnNames_;

  private List<String> relatedColumnNames_;

  private List<String> updateColumnNames_;

  private List<String> delayedColumnNames_;

  private boolean responseLimitReached_;

  private int responseTotal_;

  /**
   * Starts as an empty ISFLineResults and reset leaves it alone, so it persists until
   * setLineResults replaces it.
   */
  private ISFLineResults lineResults_ = new ISFLineResults();

  /**
   * Stays null until the first addSysList call, which creates it with an initial capacity of 32.
   */
  private Map<String, String> syslistMap_;

  public final int[] getDiagWords() {
    return diagWords_;
  }

  public final int[] getDiag2Words() {
    return this.diag2Words_;
  }

  public final void setDiag2Words(int[] words) {
    this.diag2Words_ = words;
  }

  public final String getDiag2CName() {
    return this.diag2CName_;
  }

  public final void setDiag2CName(String cName) {
    this.diag2CName_ = cName;
  }

  public final String getDiag2MName() {
    return this.diag2MName_;
  }

  public final void setDiag2MName(String mName) {
    this.diag2MName_ = mName;
  }

  public final void setDiag2(String cName, String mName, int[] words) {
    setDiag2CName(cName);
    setDiag2MName(mName);
    setDiag2Words(words);
  }

  public final void setLineResults(ISFLineResults data) {
    lineResults_ = data;
  }

  public final List<String> getColumnNames() {
    return columnNames_;
  }

  public final List<String> getRelatedColumnNames() {
    return relatedColumnNames_;
  }

  public final List<String> getUpdateColumnNames() {
    return updateColumnNames_;
  }

  public final List<String> getDelayedColumnNames() {
    return delayedColumnNames_;
  }

  public final String getTitleLine() {
    return ISFUtil.getConvertedString(titleLine_);
  }

  public final void setTitleLine(byte[] line) {
    titleLine_ = line;
  }

  public final List<ISFAllocationEntry> getAllocationList() {
    return allocList_;
  }

  public final ISFLineResults getLineResults() {
    return lineResults_;
  }

  /**
   * Returns the live internal list, so adding to it changes these results.
   */
  public final List<String> getMessageList() {
    return messageList_;
  }

  public final int getReasonCode() {
    return reasonCode_;
  }

  public final List<String> getResponseList() {
    return responseList_;
  }

  private Map<String,String> getSyslistMap() {
    return syslistMap_;
  }

  public final int getReturnCode() {
    return returnCode_;
  }

  public final String getSDSFFunction() {
    return sdsfFunction_;
  }

  public final String getSDSFOptions() {
    return sdsfOptions_;
  }



  public final String getSDSFSettings() {
    return sdsfSettings_;
  }

  /**
   * Get a syslist property
   * 
   * @param name the property name
   * @return the property value, or null if none was added
   */
  public final String getSyslist(String name) {
    if (syslistMap_ == null) {
      return null;
    }
    return syslistMap_.get(name);
  }

  public final int getResponseTotal() {
    return responseTotal_;
  }

  public final boolean isResponseLimitReached() {
    return responseLimitReached_;
  }

  public final void setResponseLimitReached(boolean b) {
    responseLimitReached_ = b;
  }

  public final void printMessageList() {
    printMessageList(System.out);
  }

  public final void printMessageList(PrintStream out) {
    if (messageList_ != null) {
      for (String s : messageList_) {
        out.println(s);
      }
    }
  }

  public final void printMessageList(PrintWriter out) {
    if (messageList_ != null) {
      for (String s : messageList_) {
        out.println(s);
      }
    }
  }

  public final void printResponseList() {
    printResponseList(System.out);
  }

  public final void printResponseList(PrintStream out) {
    if (responseList_ != null) {
      for (String s : responseList_) {
        out.println(s);
      }
    }
  }

  public final void printResponseList(PrintWriter out) {
    if (responseList_ != null) {
      for (String s : responseList_) {
        out.println(s);
      }
    }
  }

  @Override
  public final void reset() {
    // The isLoggable check skips the trace call entirely when FINER is off.
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "reset");
    }
    setReturnCode(0);
    setReasonCode(0);
    // diagWords_ gets an empty array while the three diag2 fields become null, so after reset the
    // verbose string shows Diag[[]] but no Diag2 block.
    setDiagWords(new int[0]);
    setDiag2Words(null);
    setDiag2CName(null);
    setDiag2MName(null);
    setSDSFFunction(null);
    setSDSFSettings(null);
    setSDSFOptions(null);
    setResponseLimitReached(false);
    // Cleared in place, since the list fields are final and cannot be replaced.
    resetList(getMessageList());
    resetList(getResponseList());
    // Only column and related column names are dropped; update and delayed column names, title
    // line, response total and line results keep their earlier values.
    setColumnNames(null);
    setRelatedColumnNames(null);

    // Emptied in place, not set to null: the list passed to setAllocationList is itself emptied,
    // and an existing syslist map survives, so toVerboseString prints SysList[{}].
    if (getAllocationList() != null) {
      getAllocationList().clear();
    }
    if (getSyslistMap() != null) {
      getSyslistMap().clear();
    }

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "reset");
    }
  }

  public final void addSysList(String name, String value) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "addSysList");
    }

    if (syslistMap_ == null) {
      syslistMap_ = new HashMap<String, String>(32);
    }

    // A duplicate name overwrites the earlier value, as HashMap.put does.
    syslistMap_.put(name, value);

    if (trc.isLoggable(Level.FINER)) {
      // The exit trace records the whole map as the result.
      trc.exiting(CNAME, "addSysList", syslistMap_);
    }
  }

  public final void setAllocationList(List<ISFAllocationEntry> list) {
    allocList_ = list;
  }

  public final void setDiagWords(int[] words) {
    diagWords_ = words;
  }

  public final void setColumnNames(List<String> names) {
    columnNames_ = names;
  }

  public final void setRelatedColumnNames(List<String> names) {
    relatedColumnNames_ = names;
  }

  public final void setUpdateColumnNames(List<String> names) {
    updateColumnNames_ = names;
  }

  public final void setDelayedColumnNames(List<String> names) {
    delayedColumnNames_ = names;
  }

  public final void setReasonCode(int reason) {
    reasonCode_ = reason;
  }

  public final void setReturnCode(int retcode) {
    returnCode_ = retcode;
  }

  public final void setSDSFFunction(String s) {
    sdsfFunction_ = s;
  }

  public final void setSDSFOptions(String s) {
    sdsfOptions_ = s;
  }

  public final void setSDSFSettings(String s) {
    sdsfSettings_ = s;
  }

  public final void setResponseTotal(int t) {
    responseTotal_ = t;
  }

  @Override
  public final String toString() {
    // With return code 4, 2 messages and 10 responses this yields
    // Retcode[4],Messages[2],Responses[10].
    StringBuilder buffer = new StringBuilder();
    buffer.append("Retcode[");
    buffer.append(getReturnCode());
    buffer.append("],");
    buffer.append("Messages[");
    buffer.append(messageList_.size());
    buffer.append("],");
    buffer.append("Responses[");
    buffer.append(responseList_.size());
    buffer.append("],");
    // Drops the trailing comma left by the last bracketed item.
    buffer.setLength(buffer.length() - 1);
    return buffer.toString();
  }

  public final String toVerboseString() {
    StringBuilder buffer = new StringBuilder();
    // Starting from toString means the buffer is never empty, so the final comma trim always has a
    // character to remove.
    buffer.append(toString());
    buffer.append(",");
    buffer.append("Reason[");
    // The reason code prints in hex with no prefix: 26 prints as Reason[1a], and -1 as
    // Reason[ffffffff].
    buffer.append(Integer.toHexString(getReasonCode()));
    buffer.append("],");
    if (diagWords_ != null) {
      buffer.append("Diag[");
      buffer.append(Arrays.toString(getDiagWords()));
      buffer.append("],");
    }
    // For words {1,2}, class C and method M this appends Diag2[[1, 2],causer[C.M]], and an unset
    // name prints as null.
    if (diag2Words_ != null) {
      buffer.append("Diag2[");
      buffer.append(Arrays.toString(getDiag2Words()));
      buffer.append(",");
      buffer.append("causer[");
      buffer.append(getDiag2CName());
      buffer.append(".");
      buffer.append(getDiag2MName());
      buffer.append("]]");
      buffer.append(",");

    }
    buffer.append("Function[");
    // Function is always printed, so after reset it shows Function[null].
    buffer.append(getSDSFFunction());
    buffer.append("],");
    // Settings and options appear only when non-null and non-empty.
    if (getSDSFSettings() != null && getSDSFSettings().length() > 0) {
      buffer.append("Settings[");
      buffer.append(getSDSFSettings());
      buffer.append("],");
    }
    if (getSDSFOptions() != null && getSDSFOptions().length() > 0) {
      buffer.append("Options[");
      buffer.append(getSDSFOptions());
      buffer.append("],");
    }
    if (getSyslistMap() != null) {
      buffer.append("SysList[");
      buffer.append(syslistMap_);
      buffer.append("],");
    }
    // Printed only when true, so the flag never appears as false.
    if (isResponseLimitReached()) {
      buffer.append("ResponseLimitReached[");
      buffer.append(isResponseLimitReached());
      buffer.append("],");
    }
    // Removes the comma that each appended item leaves at the end.
    if (buffer.length() > 0) {
      buffer.deleteCharAt(buffer.length() - 1);
    }

    return buffer.toString();
  }

  /**
   * Write the given messages to the MVS console.
   * 
   */
  public final void wtoMessageList(List<String> messageList) {
    // Writes the list passed in, not this object's message list; each string goes out as its own
    // console message through MvsConsole.wto.
    if (messageList != null) {
      for (String s : messageList) {
        MvsConsole.wto(s, 32, 1024);
      }
    }
  }

  /**
   * Reset the given list by trying to call its clear() method.
   * 
   * @param list the list to clear
   */
  private void resetList(List<String> list) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "resetList");
    }

    // Empty lists are skipped; if clear is unsupported, for example on an unmodifiable list, the
    // list stays as it was and the failure is only traced at FINER, not thrown.
    if (list != null) {
      if (!list.isEmpty()) {
        try {
          list.clear();
        } catch (UnsupportedOperationException e) {
          trc.logp(Level.FINER, CNAME, "resetList", "unable to clear list {0}", e);
        }
      }
    }

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "resetList");
    }
  }

}
