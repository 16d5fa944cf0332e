/*
 * Holds a trace table as one byte array of fixed-size entries, with entry 0 as a header, and turns
 * the filled entries into log records. The sizes are set by constructors or setters, but only
 * createTraceTable checks them, allocates the array and writes the header. Callers then fill
 * entries through the array from getTraceTable. unload parses every valid entry, sorts the entries
 * by sequence number, logs each at FINER, and zeroes the table again. Each entry stores text
 * fields in CP1047 and integers as 4-byte big-endian values at fixed offsets.
 */
package com.ibm.zos.sdsf.ras;

import com.ibm.zos.sdsf.nls.ISFJNLS;
import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF Example Corp. 5650-ZOS Copyright Example Corp. 2010, 2019. Copyright Northwind Labs, Inc. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH Example Corp.")
public class ISFJNativeTraceTable {
    private static final String PNAME = ISFJNativeTraceTable.class.getPackage().getName();
    private static final String CNAME = ISFJNativeTraceTable.class.getName();
    private static final Logger trc = Logger.getLogger(PNAME);
    /**
     * Most tracing in this class needs this flag as well as the logger level, so the table is not
     * dumped to the trace unless debug mode is on.
     */
    private static final boolean DEBUG = ISFUtil.getDebugMode(CNAME);
    
	/**
	 * Looks up the localized texts for the IllegalArgumentException messages thrown by
	 * createTraceTable and copyInt.
	 */
	private static ISFJNLS nls = new ISFJNLS();
	
    /**
     * Bounds on the size in bytes of one entry. The header is one entry long, and it needs at
     * least 24 bytes for its text and four integers.
     */
    private static final int DEFAULT_TRACE_ENTRY_SIZE = 384;
    private static final int MAX_TRACE_ENTRY_SIZE = 1024;
    private static final int MIN_TRACE_ENTRY_SIZE = 128;
    
    /**
     * Bounds on the number of data entries, not counting the header.
     */
    private static final int DEFAULT_TRACE_TABLE_SIZE = 100;
    private static final int MAX_TRACE_TABLE_SIZE = 1000;
    private static final int MIN_TRACE_TABLE_SIZE = 10;
    
    private static final int INTEGER_SIZE = 4;
    
    private int traceEntrySize_= DEFAULT_TRACE_ENTRY_SIZE;
    /**
     * The header entry is not counted here, so the array holds traceTableSize_ + 1 entries.
     */
    private int traceTableSize_ = DEFAULT_TRACE_TABLE_SIZE;    // the number of trace entries, excluding the header entry
    /**
     * Stays null until createTraceTable runs. reset and unload need it to be set.
     */
    private byte[] traceTable_;
    
    public ISFJNativeTraceTable() {
    	super();
    }
    
    /**
     * The size is stored unchecked. createTraceTable checks it against the bounds later.
     */
    public ISFJNativeTraceTable(int sz) {
    	super();
    	traceTableSize_ = sz;
    }
 
    public ISFJNativeTraceTable(int tableSize,int entrySize) {
        super();
        traceTableSize_ = tableSize;
        traceEntrySize_ = entrySize;
    }
 
    public static int getDefaultTraceTableSize() {
        return DEFAULT_TRACE_TABLE_SIZE;
    }
 
    public static int getDefaultTraceEntrySize() {
        return DEFAULT_TRACE_ENTRY_SIZE;
    }
 
    public static int getMaxTraceEntrySize() {
        return MAX_TRACE_ENTRY_SIZE;
    }
 
    public static int getMaxTraceTableSize() {
        return MAX_TRACE_TABLE_SIZE;
    }
 
    public static int getMinTraceEntrySize() {
        return MIN_TRACE_ENTRY_SIZE;
    }
 
    public static int getMinTraceTableSize() {
        return MIN_TRACE_TABLE_SIZE;
    }
    
    public final int getTraceEntrySize() {
    	return traceEntrySize_;
    }
    
    public final void setTraceEntrySize(int sz) {
    	traceEntrySize_ = sz;
    }
 
    public final int getTraceTableSize() {
    	return traceTableSize_;
    }
    
    public final void setTraceTableSize(int sz) {
    	traceTableSize_ = sz;
    }
    
    /**
     * Returns the internal array itself, so anything the caller writes into it is what unload
     * later parses.
     */
    public final byte[] getTraceTable() {
    	return traceTable_;
    }
    
    public final byte[] createTraceTable() {
    	return createTraceTable(0);
    }
    
    /**
     * A positive sz replaces the stored table size, while zero or a negative value keeps it. Zero
     * sizes then fall back to the defaults. Every size outside its bounds throws, so a negative
     * size fails the minimum check. For example, new ISFJNativeTraceTable(5) followed by
     * createTraceTable() throws trace_table_too_small.
     */
    public final byte[] createTraceTable(int sz) {
    	if (DEBUG && trc.isLoggable(Level.FINER))
    		trc.entering(CNAME,"createTraceTable"); //$NON-NLS-1$
    	
        // validate entry size and table size
    	if (sz > 0) {
    		traceTableSize_ = sz;
    	}
        if (traceEntrySize_ == 0) {
            traceEntrySize_ = DEFAULT_TRACE_ENTRY_SIZE;
        }
        if (traceTableSize_ == 0) {
            traceTableSize_ = DEFAULT_TRACE_TABLE_SIZE;
        }
        if (traceEntrySize_ > MAX_TRACE_ENTRY_SIZE) {
            IllegalArgumentException iae = new IllegalArgumentException(nls.getText("trace.trace_entry_too_large")); //$NON-NLS-1$
            trc.throwing(CNAME, "createTraceTable", iae); //$NON-NLS-1$
            throw iae;
        }
        if (traceTableSize_ > MAX_TRACE_TABLE_SIZE) {
            IllegalArgumentException iae = new IllegalArgumentException(nls.getText("trace.trace_table_too_large")); //$NON-NLS-1$
            trc.throwing(CNAME, "createTraceTable", iae); //$NON-NLS-1$
            throw iae;
        }
        if (traceEntrySize_ < MIN_TRACE_ENTRY_SIZE) {
            IllegalArgumentException iae = new IllegalArgumentException(nls.getText("trace.trace_entry_too_small")); //$NON-NLS-1$
            trc.throwing(CNAME, "createTraceTable", iae); //$NON-NLS-1$
            throw iae;
        }
        if (traceTableSize_ < MIN_TRACE_TABLE_SIZE) {
            IllegalArgumentException iae = new IllegalArgumentException(nls.getText("trace.trace_table_too_small")); //$NON-NLS-1$
            trc.throwing(CNAME, "createTraceTable", iae); //$NON-NLS-1$
            throw iae;
        }
 
        // With the defaults this is 384 * (100 + 1) = 38784 bytes. The extra entry is the header.
        final int tableLength = traceEntrySize_*(traceTableSize_+1);      // include header entry
        traceTable_ = new byte[tableLength];
        Arrays.fill(traceTable_,(byte) 0x00);
        // initialize header entry
        initTraceHeader();
        
    	if (DEBUG && trc.isLoggable(Level.FINER))
    		trc.exiting(CNAME,"createTraceTable"); //$NON-NLS-1$
        return traceTable_;
    }
    
    /**
     * fill the trace table with zeros (meaning uninitialized)
     *  
     */
    private void reset() {
    	// Zero-filling marks every data entry as unused, because a record counts as valid only
    	// when its sequence field at offset 52 is nonzero. The header is then rewritten because
    	// the fill erased it.
    	if (DEBUG)
    		trc.entering(CNAME,"reset"); //$NON-NLS-1$
    	
        Arrays.fill(traceTable_,(byte) 0x00);
        // initialize header entry
        initTraceHeader();
    	
    	if (DEBUG)
    		trc.exiting(CNAME,"reset"); //$NON-NLS-1$
    }

    /**
     * The trace table has a header that has the same size as a trace entry. It
     * contains ISFJ specific information.
     *  
     */
    private void initTraceHeader() {
    	if (DEBUG)
    		trc.entering(CNAME,"initTraceHeader"); //$NON-NLS-1$
    	
        byte[] header = null;
        try {
            // The 8-byte eye-catcher is stored in CP1047. If the JVM lacks that charset, it falls
            // back to the platform default encoding.
            header = "ISFJTTH ".getBytes("CP1047");  //$NON-NLS-1$ //$NON-NLS-2$ 
        } catch (UnsupportedEncodingException e) {
            header = "ISFJTTH ".getBytes();          //$NON-NLS-1$ 
        }
        
        int offset = 0;
        System.arraycopy(header, 0, traceTable_, 0, header.length);
        offset = 8;
 
        // After the 8-byte eye-catcher come four big-endian integers at offsets 8, 12, 16 and 20.
        // The first two hold the entry size and the last two hold the data area size. With the
        // defaults that is 384, 384, 38400 and 38400.
        copyInt(traceTable_, traceEntrySize_, offset);       
        offset += INTEGER_SIZE;
        copyInt(traceTable_, traceEntrySize_, offset);      
        offset += INTEGER_SIZE;
        copyInt(traceTable_, traceEntrySize_*traceTableSize_, offset);       
        offset += INTEGER_SIZE;
        copyInt(traceTable_, traceEntrySize_*traceTableSize_, offset);        
        
        if (DEBUG && trc.isLoggable(Level.FINEST)) {
	        byte [] hb = new byte[traceEntrySize_];
	        System.arraycopy(traceTable_,0,hb,0,hb.length);
	        try {
	        	StringWriter traceOut = new StringWriter();
				ISFUtil.dumpHexT("Native trace header", hb, traceOut); //$NON-NLS-1$
				trc.logp(Level.FINEST, CNAME, "initTraceHeader", "{0}", traceOut); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (IOException e) {
				trc.throwing(CNAME,"initTraceHeader",e); //$NON-NLS-1$
			} 
        }
    	if (DEBUG)
    		trc.exiting(CNAME,"initTraceHeader"); //$NON-NLS-1$
    }
 
    public final void unload() {
    	if (DEBUG)
    		trc.entering(CNAME,"unload"); //$NON-NLS-1$
    	
    	// The raw hex dump of the whole table is written before parsing and only in debug mode at
    	// FINEST.
    	if (DEBUG && trc.isLoggable(Level.FINEST)) {
	        final StringWriter traceOut = new StringWriter();
	        try {
				ISFUtil.dumpHexT("Native trace table", traceTable_, traceOut); //$NON-NLS-1$
				trc.logp(Level.FINEST, CNAME, "unload", "{0}", traceOut); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (IOException e) {
				trc.throwing(CNAME,"unload",e); //$NON-NLS-1$
			}
    	}
    	
    	// The formatter reads this object's array and sizes, and keeps only the entries whose
    	// sequence number is nonzero, in ascending sequence order.
    	NativeTraceFormatter ntf = new NativeTraceFormatter(this);      
    	ListIterator<NativeTraceRecord> it = ntf.getTraceList();
    	while (it.hasNext()) {
	    	NativeTraceRecord ntr = it.next();
            trc.logp(Level.FINER,CNAME, "unload", "Native trace {0}",ntr); //$NON-NLS-1$ //$NON-NLS-2$
	    }
    	
    	// Clears the table after logging, so the next unload sees only entries written after this
    	// one.
    	reset();
    	
    	if (DEBUG)
    		trc.exiting(CNAME,"unload"); //$NON-NLS-1$ 
    }

    
    /**
     * Writes value as a 4-byte big-endian integer at offset by right-aligning the minimal
     * two's-complement bytes of BigInteger and zeroing the leading bytes. For example, 384 gives
     * {0x01,0x80}, which lands at offset+2. 38400 gives {0x00,0x96,0x00}, which lands at offset+1.
     */
    private void copyInt(byte[] outputBuffer, int value, int offset) {
	  BigInteger localBig = BigInteger.valueOf(value);
	  byte[] tb = localBig.toByteArray();
	  // A negative int always has a negative first byte, so this test rejects negative values. A
	  // nonnegative int never needs more than 4 bytes.
	  if (tb.length == 0 || tb.length > 4 || tb[0] < 0) 
	  {
		    Object []substitutions = new Object[2];
		    substitutions[0] = Integer.toString(value);
			substitutions[1] = localBig;
			IllegalArgumentException e = new IllegalArgumentException(nls.getText("trace.cannot_convert_value", substitutions)); //$NON-NLS-1$
	        trc.throwing(CNAME,"copyInt",e); //$NON-NLS-1$
			throw e;
	  }
	  
	  // explicitly ensures that gaps between numbers are filled with zeros
	  for (int c = offset; c < offset + 4; c++)
	  {
	      outputBuffer[c] = 0;
	  }
	  // The loop above zeroes the unused high-order bytes, because a short array such as
	  // {0x01,0x80} fills only the last two positions.
	  System.arraycopy(tb, 0, outputBuffer, offset + 4 - tb.length, tb.length);
	}

    /**
     * Format the trace information
     * 
     */
    
    private class NativeTraceFormatter {

        private final ISFJNativeTraceTable ttab_;
        private final List<NativeTraceRecord> traceList_;

        NativeTraceFormatter(ISFJNativeTraceTable ttab) {
            super();
            // The outer traceTableSize_ is only a starting capacity. The list holds just the valid
            // records.
            traceList_ = new ArrayList<NativeTraceRecord>(traceTableSize_);
            ttab_ = ttab;
            if (ttab_ != null) {
            	createTraceList();
            	if (!traceList_.isEmpty())
            		Collections.sort(traceList_, new NativeTraceRecordComparator());
            }
        }

        public ListIterator<NativeTraceRecord> getTraceList() {
            return traceList_.listIterator();
        }
      
        private void createTraceList() {
        	// One scratch buffer is reused for every entry. This works because each
        	// NativeTraceRecord copies its strings and data bytes out of it.
        	final byte[] tte = new byte[ttab_.getTraceEntrySize()]; 
            // Parsing starts one entry into the array to skip the header. It then advances one
            // entry size per step for traceTableSize_ entries.
            int entryStartPosition = ttab_.getTraceEntrySize(); // skip header entry
            final int traceCount = ttab_.getTraceTableSize();
            for (int c = 0; c < traceCount; c++) {
                System.arraycopy(ttab_.getTraceTable(), entryStartPosition,tte,0,ttab_.getTraceEntrySize());
                entryStartPosition += ttab_.getTraceEntrySize();
                NativeTraceRecord ntr = new NativeTraceRecord(tte);
                if (ntr.isRecordValid())
                	traceList_.add(ntr);
            }
        }
    }
    
    /**
     * Allow the tracelist to be sorted based on the tteNo
     *  
     */
    static class NativeTraceRecordComparator implements Comparator<NativeTraceRecord>, Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Orders records by ascending tteNo with explicit comparisons rather than subtraction, so
		 * widely separated sequence numbers cannot overflow into the wrong sign.
		 */
		public int compare(NativeTraceRecord o1, NativeTraceRecord o2) {
            int result;
            if (o1.getTteNo() == o2.getTteNo()){
                result = 0;
            } else if (o1.getTteNo() > o2.getTteNo()) {
                result = 1;
            } else {
                result = -1;
            }
            return result;
        }
    }

   /**
    * Holds the data from a single trace record 
    *  
    */
    private static class NativeTraceRecord {
        private String tteType_ = "";  		    //$NON-NLS-1$
        private String tteFilename_ = "";		//$NON-NLS-1$
        private String tteMeth_ = "";			//$NON-NLS-1$
        private int tteLineno_;
        private int tteNo_;
        private int tteLen_;
        private String tteData_;
        private byte[] tteDataBytes_;

        /**
         * Decodes one entry laid out as follows: type in bytes 0–3, file name in 4–19, method in
         * 20–43, line number in 44–47, data length in 48–51, sequence number in 52–55, and data
         * from 56 onward. Every field except the sequence number is left at its default for an
         * unused entry.
         */
        NativeTraceRecord(byte[] tteBytes){
            super();
            byte[] bInt = new byte[Integer.SIZE/8];
  		    // retrieve tteNo; zero marks an unused entry, indicating an invalid record
  		    System.arraycopy(tteBytes, 52, bInt, 0, 4);
        	// The four bytes are read as a signed big-endian integer. This matches how copyInt
        	// writes integers.
        	tteNo_ = (new BigInteger(bInt)).intValue();
        	if (tteNo_ != 0) {
                System.arraycopy(tteBytes, 48, bInt, 0, 4);
        		tteLen_ = (new BigInteger(bInt)).intValue();
                System.arraycopy(tteBytes, 44, bInt, 0, 4);
        		tteLineno_ = (new BigInteger(bInt)).intValue();
	        	try {

			        // The fixed-width text fields are CP1047 and padded, so they are trimmed. If
			        // the encoding is unavailable, the fields decoded so far are kept and the rest
			        // stay empty or null.
			        tteType_ = new String(tteBytes,   0,  4, "CP1047").trim(); //$NON-NLS-1$ 
			        tteFilename_ = new String(tteBytes,  4, 16, "CP1047").trim();  //$NON-NLS-1$ 
			        tteMeth_ = new String(tteBytes, 20, 24, "CP1047").trim();         //$NON-NLS-1$ 
			        // The data bytes are always kept. They are also decoded to text unless the
			        // type is BYTE, and toString relies on that null text to choose a hex dump.
			        if (tteLen_ > 0) {
			        	tteDataBytes_ = new byte[tteLen_];
			            System.arraycopy(tteBytes, 56, tteDataBytes_, 0, tteLen_);
			            if (!"BYTE".equals(tteType_)) { //$NON-NLS-1$
			            	tteData_ = new String(tteBytes, 56, tteLen_, "CP1047"); //$NON-NLS-1$ 
			            }
			        }
			    } catch (UnsupportedEncodingException e) {
		        	if (DEBUG && trc.isLoggable(Level.FINEST))
		        		trc.logp(Level.FINEST,CNAME,"NativeTraceRecord","encoding failed",e); //$NON-NLS-1$ //$NON-NLS-2$ 
			    }
    		}
        }
 
        public boolean isRecordValid() {
        	return tteNo_ != 0;
        }
        
        public int getTteNo() {
            return tteNo_;
        }
        
        public String getTteType() {
        	return tteType_;
        }

        /**
         * Builds a line such as "Seq 3 type T at file:method.42" followed by the data. The data is
         * appended as text, or as a hex dump when tteData_ is null, and nothing is appended when
         * the length is zero or less.
         */
        public String toString(){
	    	final StringBuffer sb = new StringBuffer();
	    	sb.append("Seq ");
	    	sb.append(tteNo_);
	    	sb.append(" type ");
	    	sb.append(tteType_);
	    	sb.append(" at ");
	    	sb.append(tteFilename_);
	    	sb.append(':');
	    	sb.append(tteMeth_);
	    	sb.append('.');
	    	sb.append(tteLineno_);
	    	if (tteLen_>0) {
		    	sb.append(' ');
		        if (tteData_ != null)
		        	sb.append(tteData_);
		        else {
		    		// binary data is dumped as hex
		        	final StringWriter traceOut = new StringWriter();
					try {
						ISFUtil.dumpHexT("native bytes", tteDataBytes_, traceOut); //$NON-NLS-1$				
						sb.append(traceOut.toString());
					} catch (IOException exc) {
						// A failed hex dump still yields a line, with the stack trace appended in
						// place of the data.
						sb.append(ISFUtil.stackTrace2String(exc));
					}	        	
		        }	       
	    	}
	    	return sb.toString();
        }
    }
    
}
