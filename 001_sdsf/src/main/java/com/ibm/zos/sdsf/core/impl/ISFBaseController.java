/*
 * Decodes a host response, made of a header block in a ByteBuffer plus data reached through 64-bit
 * addresses, into request results and one object per row. processDataDesc drives the whole path:
 * it checks the header, builds a descriptor per column, and publishes sorted column-name lists,
 * the title line and syslist pairs. It then narrows the row count by the caller's index range and
 * response limit. For each remaining row it copies every column's bytes, subfields included, into
 * a fresh map, passes that map to the subclass's createInstance and sets the row's active flag.
 * Subclasses must override createInstance, because the version here only throws.
 */
package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.core.ISFBase;
import com.ibm.zos.sdsf.core.ISFBaseRunner;
import com.ibm.zos.sdsf.core.ISFRequestResults;
import com.ibm.zos.sdsf.core.ISFRequestSettings;
import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;
import com.ibm.zos.sdsf.util.xmem.ISFDirectBufferUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLECO 5650-ZOS Copyright EXAMPLECO Corp. 2010, 2019. Copyright Sample Software, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLECO CORP.")
public class ISFBaseController extends ISFAbstractController {

  private static final String     PNAME   = ISFBaseController.class
                                              .getPackage().getName();
  private static final String     CNAME   = ISFBaseController.class.getName();
  private static final Logger     trc     = Logger.getLogger(PNAME);
  private static final boolean    DEBUG   = ISFUtil.getDebugMode(CNAME);
  private static final ISFJNLS    nls     = new ISFJNLS();

  /**
   * Held for subclasses through the protected accessors; this class itself never reads or writes
   * it except in those accessors.
   */
  private String                  primaryCommand_;
  /**
   * Stored by setPrimaryBase for subclasses; nothing in this class sets it on its own.
   */
  private ISFBase                 primaryBase_;

  protected String getPrimaryCommand() {
    return this.primaryCommand_;
  }

  protected void setPrimaryCommand(String primaryStringCommand_) {
    this.primaryCommand_ = primaryStringCommand_;
  }

  protected final ISFBase getPrimaryBase() {
    return primaryBase_;
  }

  protected void setPrimaryBase(ISFBase primaryBase_) {
    this.primaryBase_ = primaryBase_;
  }

  /**
   * Base version always fails with an internal-error exception, so any controller that reaches
   * processDataDesc must supply its own implementation.
   */
  @Override
  protected ISFBase createInstance(ISFBaseRunner runner,
      byte[] rowBytes, Map<String, ISFColumnMapEntry> columnMap) {
    Object[] parms = new Object[] { CNAME, "createInstance",
        "method not implemented by subclass" };
    throw new ISFInternalErrorRuntimeException(
        nls.getText("exc.sdsf_internal_error", parms));
  }

  /**
   * Runs the full parse for one response, and every result is written into runner's request
   * results. The cdd buffer is read mostly at absolute indexes, but verifyCDD reads the name with
   * a relative get, which moves the buffer position. createInstance is called on cont, not on
   * this, so cont must be the subclass that builds rows. ffc is passed through to getNumRows,
   * which does not read it.
   */
  protected final void processDataDesc(ISFBaseController cont,
      ISFBaseRunner runner, ByteBuffer cdd,
      ByteBuffer ffc) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "processDataDesc");
    }
    ISFRequestResults results = runner.getRequestResults();
    // Must run first: every later offset assumes a valid header at version 2 or above, and a bad
    // header throws before any result is set.
    verifyCDD(cdd);
    // Address of the row directory. Row entries start after a header whose length is a short at
    // +14 of that directory, and the total row count is an int at +20.
    long cddOffset = cdd.getLong(32);
    int columnCount = cdd.getInt(28);
    if (trc.isLoggable(Level.FINEST)) {
      trc.logp(Level.FINEST, CNAME, "processDataDesc",
          "numColEnts {0}", columnCount);
    }
    // The map keys are column names, so two entries with the same name keep only the later
    // descriptor. Iteration order is the HashMap's, not the header order.
    Map<String, ColumnDescriptor> columnDescMap = buildColumnDescMap(cdd,
        columnCount);
    // Each of these four lists is built from the same map by buildNameList with one filter
    // switched on, and each comes back sorted.
    results.setColumnNames(getColumnNames(columnDescMap));
    results.setRelatedColumnNames(getRelatedColumnNames(columnDescMap));
    results.setUpdateColumnNames(getUpdateColumnNames(columnDescMap));
    results.setDelayedColumnNames(getDelayedColumnNames(columnDescMap));

    // title line sent along with the row data
    byte[] ttlBytes = getBytes(cdd.getInt(24), cdd.getLong(40));
    results.setTitleLine(ttlBytes);

    // The syslist address is 64 bits wide, like the other addresses. A value of 0 means there is
    // no syslist.
    long syslistOffset = cdd.getLong(48);
    if (syslistOffset != 0) {
      processSyslist(syslistOffset, results);
    }

    // Example: a directory address of A and a header length of 24 make the first row entry A + 24.
    // Each row entry then takes 32 bytes.
    long offset = cddOffset
        + ISFDirectBufferUtils.getShort(cddOffset + 14);
    // The full host count is recorded as the response total before any range or limit shrinks
    // rowCount, so the total still reports every row.
    int rowCount = getNumRows(cdd, ffc);
    results.setResponseTotal(rowCount);

    ISFRequestSettings settings = runner.getRequestSettings();
    // With no settings the loop walks every row from the first entry, and neither range nor limit
    // applies.
    if (settings != null) {
      int fromIndex = settings.getResponseFromIndex();
      int toIndex = settings.getResponseToIndex();
      // The range is applied only when a start index is given or an end index is positive, so from
      // 0 and to 0 means all rows.
      if (fromIndex != 0 || toIndex > 0) {
        rowCount = processResponseNumRows(fromIndex, toIndex, rowCount);
      }
      // The limit branch is entered when the limit is below the current count, or when the host
      // flagged its own limit even though the count fits. In the second case the warning says no
      // true total is known.
      boolean hostMaxReached = isHostRespLimitReached(cdd);
      int limit = settings.getResponseLimit();
      // if host limit has been reached, but we don't know the true total
      // the client response limit has precedence over the host limit.
      if (limit != 0 && (limit < rowCount || hostMaxReached)) {
        // Runs after the range step, so the limit caps the rows that are left in the range.
        // Example: range 0 to 200 gives 200 rows, and a limit of 50 brings that down to 50.
        rowCount = processResponseLimit(limit, rowCount, hostMaxReached,
            results);
      }
      if (fromIndex > 0) {
        // used to start reading data from the from row.
        offset += (32 * fromIndex);
      }
    }
    // Row entry layout: +0 address of column data, +8 address of the raw row bytes, +16 length of
    // those bytes, +20 flags byte.
    for (int c = 0; c < rowCount; c++) {
      // extract the row data
      int rowLength = ISFDirectBufferUtils.getInt(offset + 16);
      long rowOffset = ISFDirectBufferUtils.getLong(offset + 8);
      byte[] rowBytes = getBytes(rowLength, rowOffset);

      // A new map for each row, because createInstance gets that map and may keep it.
      Map<String, ISFColumnMapEntry> columnMap = createColumnMap(
          columnCount);

      long rowdata = ISFDirectBufferUtils.getLong(offset);
      // cycle through each column
      for (String columnName : columnDescMap.keySet()) {
        // Each column's data sits at rowdata plus that column's descriptor offset.
        buildColumnEntry(columnName, rowdata, columnDescMap,
            columnMap);
      }

      // The subclass must override createInstance; the base version always throws. The map is
      // filled before it runs, so the row's values can be read there. The cast below assumes the
      // returned object is an ISFBaseImpl.
      ISFBase base = cont.createInstance(runner, rowBytes, columnMap);
      ((ISFBaseImpl) base)
          .setRowActive((ISFDirectBufferUtils.get(offset + 20) & 0x80) == 0x80);
      // one view row complete, so bump to next view row
      offset = offset + 32;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "processDataDesc");
    }
  }

  /**
   * Turns an index range into a row count, and the rows wanted are those from fromIndex up to but
   * not including toIndex. Examples with rows=25: (0,10) gives 10; (20,0) gives 25-20=5; (5,50)
   * gives reportSize 45, which is cut to 25-5=20; (30,0) gives 0, because 30 is beyond the last
   * row, 24.
   */
  private int processResponseNumRows(int fromIndex, int toIndex, int rows) {

    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "processResponseNumRows",
          new Object[] { fromIndex, toIndex, rows });
    }

    // An empty range and a reversed range are both rejected with IllegalArgumentException before
    // any count is worked out.
    if (toIndex > 0 && fromIndex == toIndex) {
      Object[] parms = new Object[] { fromIndex, toIndex };
      IllegalArgumentException e = new IllegalArgumentException(
          nls.getText("exc.settings_fromindex_eq_toindex", parms));
      trc.throwing(CNAME, "processResponseNumRows", e);
      throw e;
    }

    if (toIndex > 0 && fromIndex > toIndex) {
      Object[] parms = new Object[] { fromIndex, toIndex };
      IllegalArgumentException e = new IllegalArgumentException(
          nls.getText("exc.settings_fromindex_gr_toindex", parms));
      trc.throwing(CNAME, "processResponseNumRows", e);
      throw e;
    }

    // A zero toIndex means up to the end, so the size is whatever is left after fromIndex.
    int reportSize = 0;
    if (fromIndex == 0 && toIndex > 0) {
      reportSize = toIndex;
    } else if (fromIndex > 0 && toIndex > 0) {
      reportSize = toIndex - fromIndex;
    } else if (fromIndex > 0 && toIndex == 0) {
      reportSize = rows - fromIndex;
    }

    // The first branch keeps a start past the end from producing a negative count. The second cuts
    // a range that runs off the end.
    int returnRows = 0;
    if (fromIndex > rows - 1) { // 0 based
      returnRows = 0;
    } else if (fromIndex + reportSize > rows) {
      returnRows = rows - fromIndex;
    } else if (rows <= reportSize) {
      returnRows = rows;
    } else {
      returnRows = reportSize;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "processResponseNumRows", returnRows);
    }
    return returnRows;
  }

  /**
   * Records that the limit was hit and returns min(limit, rows). Example: limit 100 and rows 250
   * add the message with both numbers and return 100.
   */
  private int processResponseLimit(int limit, int rows,
      boolean hostReponsLimit, ISFRequestResults results) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "processResponseLimit",
          new Object[] { limit, rows, hostReponsLimit });
    }
    // Diagnostic values are handed to the results together with the class and method names.
    int diag[] = { 257, limit, rows };
    results.setDiag2(CNAME, "processResponseLimit", diag);

    Object[] parms = null;
    if (hostReponsLimit) {
      parms = new Object[] { Integer.valueOf(limit) };
      results.getMessageList().add(
          nls.getText("msg.response_limit_reached_without_total",
              parms));
    } else {
      parms = new Object[] { Integer.valueOf(limit),
          Integer.valueOf(rows) };
      results.getMessageList()
          .add(nls.getText("msg.response_limit_reached", parms));
    }
    // Both messages set the same flag, so callers can test the flag without parsing the message
    // text.
    results.setResponseLimitReached(true);

    // Raises the return code to at least 4 and never lowers a higher code that is already set.
    results
        .setReturnCode(Math.max(4, results.getReturnCode()));

    int returnRows = Math.min(limit, rows);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "processResponseLimit", returnRows);
    }
    return returnRows;
  }

  /**
   * Reads the host's own flag that it stopped at its limit, which the caller takes into account
   * apart from the client limit.
   */
  private boolean isHostRespLimitReached(ByteBuffer cdd) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "isHostRespLimitReached");
    }
    // high-order bit of the flags byte at offset 16 in the cdd block
    boolean reponseLimit = (cdd.get(16) & 0x80) == 0x80;
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "isHostRespLimitReached", reponseLimit);
    }
    return reponseLimit;
  }

  /**
   * Adds one map entry for the column itself, plus one entry per subfield when the column has more
   * than one. Each subfield is dataLength bytes long and laid out one after another, so subfield f
   * starts at dataOffset + dataLength*(f-1). Example: length 8, offset 40 and 3 subfields put
   * subfields 1 to 3 at 40, 48 and 56, and subfield 1 holds the same bytes as the main entry.
   */
  private void buildColumnEntry(String columnName,
      long rowData, Map<String, ColumnDescriptor> columnDescMap,
      Map<String, ISFColumnMapEntry> columnMap) {
    if (DEBUG) {
      trc.entering(CNAME, "buildColumnEntry", columnName);
    }

    ColumnDescriptor colEnt = columnDescMap.get(columnName);

    ISFColumnMapEntry mapEntry = new ISFColumnMapEntry();
    if (trc.isLoggable(Level.FINER)) {
      mapEntry.setColName(columnName);
    }
    // Only dataLength bytes are copied for the main entry, so its bytes are those of the first
    // subfield alone.
    byte[] colBytes = getBytes(colEnt.getDataLength(),
        rowData + colEnt.getDataOffset());
    mapEntry.setColBytes(colBytes);
    mapEntry.setColFormat(colEnt.getDataFormat());
    mapEntry.setColUnit(colEnt.getDataUnit());
    mapEntry.setColGroup(colEnt.getDataGroup());
    mapEntry.setColUpdate(colEnt.isColUpdate());
    mapEntry.setColDelayed(colEnt.isColDelayed());
    int numSubFields = colEnt.getNumSubFields();
    mapEntry.setNumSubFields(numSubFields);
    columnMap.put(columnName, mapEntry);
    if (DEBUG)
      trc.logp(Level.FINEST, CNAME, "buildColumnEntry",
          "column added {0}", mapEntry);
    // A count of 0 or 1 means the column has only its own entry, which agrees with hasSubFields in
    // the descriptor.
    if (numSubFields > 1) {
      for (int f = 1; f <= numSubFields; f++) {
        String colName = ISFBaseImpl.getRelatedColumnName(columnName,
            f);
        ISFColumnMapEntry rMapEntry = new ISFColumnMapEntry();
        if (trc.isLoggable(Level.FINER)) {
          rMapEntry.setColName(columnName);
        }
        rMapEntry.setColFormat(colEnt.getDataFormat());
        rMapEntry.setColUnit(colEnt.getDataUnit());
        rMapEntry.setColGroup(colEnt.getDataGroup());
        // Subfield entries take their name from ISFBaseImpl.getRelatedColumnName. Their own
        // subfield count is 0, so they never expand any further.
        byte[] fbytes = getBytes(colEnt.getDataLength(),
            rowData + colEnt.getDataOffset()
                + (colEnt.getDataLength() * (f - 1)));
        rMapEntry.setColBytes(fbytes);
        rMapEntry.setNumSubFields(0);
        rMapEntry.setColDelayed(colEnt.isColDelayed());
        rMapEntry.setColUpdate(colEnt.isColUpdate());
        columnMap.put(colName, rMapEntry);
        if (DEBUG) {
          trc.logp(Level.FINEST, CNAME, "buildColumnEntry",
              "related added {0}", rMapEntry);
        }
      }
    }
    if (DEBUG) {
      trc.exiting(CNAME, "buildColumnEntry");
    }

  }

  /**
   * Reads a syslist block: an entry count at +12, then entries of 24 bytes from +24, each with a
   * 16-byte key and an 8-byte value.
   */
  private void processSyslist(long syslistOffset,
      ISFRequestResults results) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "processSyslist");
    }

    int syslistCount = ISFDirectBufferUtils.getInt(syslistOffset + 12);
    long offset = syslistOffset + 24;
    // The buffers are reused from entry to entry. This is safe because each loop pass refills them
    // fully before converting them.
    byte[] text = new byte[8];
    byte[] len = new byte[16];
    byte[] lenp = new byte[len.length];
    Arrays.fill(lenp, (byte) 0);
    for (int i = 0; i < syslistCount; i++) {
      // The key is converted before the zero check, but it is only used when the check passes.
      ISFDirectBufferUtils.get(offset + 0, len, 0, len.length);
      String key = ISFUtil.getConvertedString(len);
      // entries with an all-zero key are skipped
      if (!Arrays.equals(len, lenp)) {
        ISFDirectBufferUtils.get(offset + 16, text, 0, text.length);
        String val = ISFUtil.getConvertedString(text);
        // put key and value in syslist map
        results.addSysList(key, val);
      }
      // Advances by one entry even when an entry is skipped, so the entries that follow stay
      // aligned.
      offset += 24;
    }

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "processSyslist");
    }
  }

  /**
   * Each 36-byte entry holds, at its relative offsets: 0 to 15 the name, 16 the attribute flags,
   * 17 the subfield count, 18 the format, 19 the unit, 20 the length, 22 the data offset and 24
   * the group.
   */
  private Map<String, ColumnDescriptor> buildColumnDescMap(ByteBuffer cdd,
      int columnCount) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "buildColumnDirectory");
    }
    Map<String, ColumnDescriptor> columnDescMap = new HashMap<String, ColumnDescriptor>(
        columnCount);

    // column entries start at offset 88, 36 bytes each
    int fieldOffset = 88;
    byte[] columnNameBytes = new byte[16];
    // Sets the buffer position only for the bulk name read. The other fields use absolute gets,
    // which leave the position alone.
    for (int i = 0; i < columnCount; i++) {
      cdd.position(fieldOffset + 0);
      cdd.get(columnNameBytes, 0, columnNameBytes.length);
      ColumnDescriptor columnDescriptor = new ColumnDescriptor();
      final String columnName = ISFUtil
          .getConvertedString(columnNameBytes);
      columnDescriptor.setColName(columnName);

      // ByteBuffer.getShort returns a signed value, which is widened to int here.
      columnDescriptor.setDataLength(cdd.getShort(fieldOffset + 20));
      columnDescriptor.setDataOffset(cdd.getShort(fieldOffset + 22));
      columnDescriptor.setDataFormat(cdd.get(fieldOffset + 18));
      columnDescriptor.setDataUnit(cdd.get(fieldOffset + 19));
      columnDescriptor.setDataGroup(cdd.getShort(fieldOffset + 24));
      columnDescriptor.setNumSubFields(cdd.get(fieldOffset + 17));
      // column attribute flags: 0x80 updatable, 0x40 delayed
      final byte ccAttr = cdd.get(fieldOffset + 16);
      columnDescriptor
          .setColUpdate((ccAttr & 0x80) != 0);
      columnDescriptor
          .setColDelayed((ccAttr & 0x40) != 0);
      if (trc.isLoggable(Level.FINEST)) {
        trc.logp(Level.FINEST, CNAME, "buildColumnDirectory", "{0}",
            columnDescriptor);
      }

      columnDescMap.put(columnName, columnDescriptor);
      fieldOffset += 36;
    }
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "buildColumnDirectory", columnDescMap.size());
    }
    return columnDescMap;
  }

  /**
   * The plain list has no filter on, so it holds every column except TOKEN and dotted subfield
   * names.
   */
  private List<String> getColumnNames(
      Map<String, ColumnDescriptor> columnDescMap) {
    return buildNameList(false, false, false, columnDescMap);
  }

  private List<String> getRelatedColumnNames(
      Map<String, ColumnDescriptor> columnDescMap) {
    return buildNameList(true, false, false, columnDescMap);
  }

  private List<String> getUpdateColumnNames(
      Map<String, ColumnDescriptor> columnDescMap) {
    return buildNameList(false, true, false, columnDescMap);
  }

  private List<String> getDelayedColumnNames(
      Map<String, ColumnDescriptor> columnDescMap) {
    return buildNameList(false, false, true, columnDescMap);
  }

  /**
   * The three flags narrow the list independently, and each caller switches on only one. A column
   * is kept only if it passes every flag that is on. The result is sorted in natural String order,
   * which also makes the HashMap's iteration order irrelevant.
   */
  private List<String> buildNameList(boolean subfields,
      boolean update, boolean delayed,
      Map<String, ColumnDescriptor> columnDescMap) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "buildNameList",
          new Object[] { subfields, update, delayed });
    }
    List<String> columnNames = new ArrayList<String>(
        columnDescMap.size());
    Iterator<Entry<String, ColumnDescriptor>> mit = columnDescMap
        .entrySet().iterator();
    while (mit.hasNext()) {
      Entry<String, ColumnDescriptor> entry = mit.next();
      String name = entry.getKey();
      // The match on TOKEN ignores case. A name is dropped if it contains a dot anywhere.
      if (name.equalsIgnoreCase("TOKEN")
          // do not add subfield names to list
          || name.contains(".")) {
        // noop
      } else if (update && !columnDescMap.get(name).isColUpdate()) {
        // noop
      } else if (delayed
          && !columnDescMap.get(name).isColDelayed()) {
        // noop
      } else if (subfields
          && !columnDescMap.get(name).hasSubFields()) {
        // noop
      } else {
        columnNames.add(name);
      }
    }
    // Sorting makes the lists stable for callers, since the map's iteration order is not stable.
    Collections.sort(columnNames);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "buildNameList", columnNames.size());
    }
    return columnNames;
  }

  /**
   * <div>Verifies this Column Definition Directory</div>
   * 
   * @param cdd the buffer holding the directory header
   */
  private void verifyCDD(ByteBuffer cdd) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "verifyCDD");
    }
    byte[] cddNameBytes = new byte[8];
    // The relative get reads bytes 0 to 7 and leaves the position at 8. Later readers use absolute
    // indexes or set the position themselves.
    cdd.get(cddNameBytes, 0, cddNameBytes.length);
    String cddName = ISFUtil.getConvertedString(cddNameBytes);

    if (!"ISFCDD".equals(cddName)) {
      Object[] parms = new Object[] { CNAME, "verifyCDD",
          "invalid cddName", cddName, "ISFCDD" };
      ISFInternalErrorRuntimeException e = new ISFInternalErrorRuntimeException(
          nls.getText("exc.sdsf_internal_error_2", parms));
      trc.throwing(CNAME, "verifyCDD", e);
      throw e;
    }

    // A version below 2 raises a compatibility exception, not an internal error, which separates
    // an old layout from a damaged block.
    short cddVersion = cdd.getShort(12);
    if (cddVersion < 2) {
      Object[] parms = new Object[] { CNAME, "verifyCDD",
          "invalid cddVersion", (int) cddVersion, 2 };
      ISFCompatibilityRuntimeException e = new ISFCompatibilityRuntimeException(
          nls.getText("exc.sdsf_internal_error_2", parms));
      trc.throwing(CNAME, "verifyCDD", e);
      throw e;
    }

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "verifyCDD");
    }
  }

  // the row count is read from the cdd area; ffc is not used
  protected final int getNumRows(ByteBuffer cdd, ByteBuffer ffc) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "getNumRows");
    }

    // Reads the count from the row directory that the header points to, at offset 20.
    int rowCount = ISFDirectBufferUtils
        .getInt(cdd.getLong(32) + 20);
    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "getNumRows", rowCount);
    }
    return rowCount;
  }

  /**
   * Sized to the column count. Columns with subfields add more entries than that, and the map then
   * grows as needed.
   */
  private Map<String, ISFColumnMapEntry> createColumnMap(
      int columnCount) {
    if (trc.isLoggable(Level.FINER)) {
      trc.entering(CNAME, "createColumnMap", columnCount);
    }
    Map<String, ISFColumnMapEntry> columnMap = new HashMap<String, ISFColumnMapEntry>(
        columnCount);

    if (trc.isLoggable(Level.FINER)) {
      trc.exiting(CNAME, "createColumnMap");
    }
    return columnMap;
  }

  /**
   * Copies dataLength bytes from the given address into a new array. A length of zero gives an
   * empty array.
   */
  private byte[] getBytes(int dataLength, long dataOffsetAddr) {
    final byte[] dataBytes = new byte[dataLength];
    ISFDirectBufferUtils.get(dataOffsetAddr, dataBytes);
    return dataBytes;
  }

  /**
   * Holds the decoded fields of one header column entry, which buildColumnEntry uses for every row
   * and buildNameList uses for its filters.
   */
  private static class ColumnDescriptor {
    private String colName_;
    private int dataLength_;
    private int dataOffset_;
    private int dataFormat_;
    private int dataUnit_;
    private int numSubFields_;
    private boolean colUpdate_;
    private boolean colDelayed_;
    private int dataGroup_;

    ColumnDescriptor() {
    }

    public void setDataGroup(int dataGroup) {
      this.dataGroup_ = dataGroup;
    }

    public int getDataGroup() {
      return this.dataGroup_;
    }

    public String getColName() {
      return colName_;
    }

    public void setColName(String colName) {
      this.colName_ = colName;
    }

    public int getDataLength() {
      return dataLength_;
    }

    public void setDataLength(int dataLength) {
      this.dataLength_ = dataLength;
    }

    public int getDataOffset() {
      return dataOffset_;
    }

    public void setDataOffset(int dataOffset) {
      this.dataOffset_ = dataOffset;
    }

    public int getDataFormat() {
      return dataFormat_;
    }

    public void setDataFormat(int dataFormat) {
      this.dataFormat_ = dataFormat;
    }

    public int getDataUnit() {
      return dataUnit_;
    }

    public void setDataUnit(int dataUnit) {
      this.dataUnit_ = dataUnit;
    }

    public int getNumSubFields() {
      return numSubFields_;
    }

    public void setNumSubFields(int numSubFields) {
      this.numSubFields_ = numSubFields;
    }

    /**
     * More than one subfield is needed, which matches the expansion test in buildColumnEntry.
     */
    public boolean hasSubFields() {
      return this.numSubFields_ > 1;
    }

    public boolean isColUpdate() {
      return colUpdate_;
    }

    public void setColUpdate(boolean colUpdate) {
      this.colUpdate_ = colUpdate;
    }

    public boolean isColDelayed() {
      return colDelayed_;
    }

    public void setColDelayed(boolean colDelayed) {
      this.colDelayed_ = colDelayed;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ColName[").append(this.getColName()).append("],");
      sb.append("DataLen[").append(this.getDataLength()).append("],");
      sb.append("Offset[").append(this.getDataOffset()).append("],");
      sb.append("Format[").append(this.getDataFormat()).append("],");
      sb.append("Unit[").append(this.getDataUnit()).append("],");
      sb.append("SubFields[").append(this.getNumSubFields())
          .append("],");
      sb.append("Delayed[").append(this.isColDelayed()).append("],");
      sb.append("Update[").append(this.isColUpdate()).append("]");
      return sb.toString();
    }
  }

}
