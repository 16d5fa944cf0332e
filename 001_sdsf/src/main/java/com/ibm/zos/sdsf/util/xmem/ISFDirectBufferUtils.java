package com.ibm.zos.sdsf.util.xmem;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility to access memory buffers via DirectByteBuffers greater than
 * 2GB in size. Uses internal JVM calls to accomplish this.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CORP. Copyright Example Corp. Copyright Sample Software Ltd.")
public final class ISFDirectBufferUtils 
{	
	/**
	 * 2^30 bytes; each segment covers one such aligned range of addresses.
	 */
	private static final int GIGABYTE = 1024 * 1024 * 1024;
	/**
	 * Clears the low 30 bits, so 0x40000100 gives the segment base 0x40000000.
	 */
	private static final long GIGABYTE_MASK = 0xffffffffc0000000L;
	/**
	 * Keeps only the low 30 bits, so 0x40000100 gives offset 0x100, which always fits in a
	 * non-negative int.
	 */
	private static final long GIGABYTE_OFFSET_MASK = 0x000000003fffffffL;
	/**
	 * Each thread keeps its own map, so the HashMap is never shared and needs no locking.
	 */
	static ThreadLocal<Map<BufferKey, ByteBuffer>> segments;

	@SuppressWarnings("UseOfSystemOutOrSystemErr")
	public static void main(String[] args) throws Exception 
	{	
		System.out.println("GIGABYTE = " + Long.toHexString(GIGABYTE));
		System.out.println("GIGABYTE_MASK = " + Long.toHexString(GIGABYTE_MASK));
		System.out.println("GIGABYTE_OFFSET_MASK = " + Long.toHexString(GIGABYTE_OFFSET_MASK));
		
		for (int i = 0; i < 2; i++) {
			// Addresses 0x100 and 0x40000100 fall in adjacent segments, one per loop pass, each at
			// offset 256.
			long address = (i * (0x40000000)) + 256;
			ByteBuffer segment = getSegment(address);
			System.out.println("!!MJS: buffer     = "+segment);
			System.out.println("!!MJS: address    = "+address);
			System.out.println("!!MJS: base       = "+getSegmentBase(address));
			System.out.println("!!MJS: bufferCap  = "+segment.capacity());
			System.out.println("!!MJS: offset     = "+getSegmentOffset(address));
		}
	
		ByteBuffer slice1 = getSlice(256,0);
		ByteBuffer slice2 = getSlice(256,256);
		System.out.println("!!MJS: slice1 = "+slice1);
		System.out.println("!!MJS: slice2 = "+slice2);
	}
	
	static {
		try {
			// A failed load throws UnsatisfiedLinkError, an Error, which this catch does not stop;
			// class initialization then fails.
			System.loadLibrary("isfbuffer");
		}
		catch (Exception e) {
			
		}
	}

	/*
	 * Represents unique buffer key (object).
	 */
	private static final class BufferKey
	{
		long baseAddress;
		int hashCode;

		BufferKey(long baseAddress) {
			this.baseAddress = baseAddress;
			// Uses the segment number (address >> 30) as the hash, so each segment gets its own
			// bucket; the mask leaves the int unchanged.
			hashCode = (int)(baseAddress >> 30) & 0xFF_FF_FF_FF;
		}

		@Override
		public int hashCode() {
			return hashCode;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof BufferKey) {
				BufferKey bk = (BufferKey) obj;
				// Equality uses only the base address, matching the hash.
				return (baseAddress == bk.baseAddress);
			} else {
				return false;
			}
		}
	}

	/*
	 * Represents mapped buffer (object).
	 */
	private static final class BufferHolder 
	{
		long base;
		ByteBuffer buffer;
	}

	/*
	 * Thread local map of ByteBuffers that represents the individual buffer
	 * segments. Each buffer is keyed by its base address, which is obtained
	 * by masking off the low order 30 bits of an address.
	 */
	static {
		// initialValue gives each thread its own empty map the first time it is used.
		segments = new ThreadLocal<Map<BufferKey,ByteBuffer>>() 
		{
			@Override
			public Map<BufferKey, ByteBuffer> initialValue() 
			{
				return new HashMap<BufferKey,ByteBuffer>();
			}
		};
	}

	/*
	 * Cheap "caches" the most recent thread specific mapped buffer by storing
	 * the base address and mapped buffer.
	 */
	private static final ThreadLocal<BufferHolder> recentBuffer = new ThreadLocal<BufferHolder>();

	/**
	 * Returns a new slice from the ByteBuffer that represents the memory at
	 * the target address. The capacity of the slice is the parameter capacity.
	 * 
	 * @param address -
	 *          the base address where the slice starts at
	 * @param capacity -
	 *          maximum capacity of slice
	 * @return new ByteBuffer that represents the slice
	 */
	public static ByteBuffer getSlice(long address, int capacity)
	{
		// Checks only capacity; offset+capacity may still pass the segment's limit, and then
		// limit() throws.
		if (capacity > GIGABYTE) {
			throw new IllegalArgumentException("Length must not exceed 1 GB");
		}
		final int offset = getSegmentOffset(address);
		ByteBuffer buffer = getSegment(address);
		// position and limit change the shared segment buffer, so slice() captures only this
		// range.
		buffer.position(offset).limit(offset+capacity);
		ByteBuffer slice = buffer.slice();
		// restore the full limit so later accesses to the shared segment are not clipped
		buffer.clear();
		return slice;
	}

	/**
	 * Returns the single byte value at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return byte at target address
	 */
	public static byte get(long address) 
	{
		ByteBuffer buffer = getSegment(address);
		return buffer.get(getSegmentOffset(address));
	}

	/**
	 * Returns the content in the target address image into the buffer provided
	 * 
	 * @param address -
	 *          the address to start at
	 * @param buffer -
	 *          content copied from address image
	 */
	public static void get(long address, byte[] buffer) 
	{
		get(address, buffer, 0, buffer.length);
	}

	/**
	 * Returns the content in the target address image into the buffer provided
	 * 
	 * @param address -
	 *          the address to start at
	 * @param buffer -
	 *          content copied from address image
	 * @param offset -
	 *          offset into buffer
	 * @param length -
	 *          number of bytes to copy into buffer
	 */
	public static void get(long address, byte[] buffer, int offset, int length) 
	{
		// Checks the array size, not length; a copy running past the segment's end throws
		// BufferUnderflowException, because a copy does not carry into the next segment.
		if (buffer.length > GIGABYTE) {
			throw new IllegalArgumentException("Copy must not exceed 1 GB");
		}
		ByteBuffer srcBuf = getSegment(address);
		// Relative get moves the shared buffer's position; the later absolute accessors do not
		// depend on it.
		srcBuf.position(getSegmentOffset(address));
		srcBuf.get(buffer, offset, length);
	}

	/**
	 * Stores the byte into the target address
	 * 
	 * @param address -
	 *          the address to start at
	 * @param value -
	 *          the byte to store
	 */
	public static void put(long address, byte value) 
	{
		ByteBuffer buffer = getSegment(address);
		buffer.put(getSegmentOffset(address), value);
	}

	/**
	 * Stores the content of the buffer into the target address
	 * 
	 * @param address -
	 *          the address to start at
	 * @param buffer -
	 *          content copied to address image
	 */
	public static void put(long address, byte[] buffer) 
	{
		put(address, buffer, 0, buffer.length);
	}

	/**
	 * Stores the content of the buffer into the target address
	 * 
	 * @param address -
	 *          the address to start at
	 * @param buffer -
	 *          content copied to address image
	 * @param offset -
	 *          offset into buffer
	 * @param length -
	 *          number of bytes to copy from buffer
	 */
	public static void put(long address, byte[] buffer, int offset, int length) 
	{
		// Checks the array size, not length; a write running past the segment's end throws
		// BufferOverflowException, because a write does not carry into the next segment.
		if (buffer.length > GIGABYTE) {
			throw new IllegalArgumentException("Source must not exceed 1GB");
		}
		ByteBuffer srcBuf = getSegment(address);
		srcBuf.position(getSegmentOffset(address));
		srcBuf.put(buffer, offset, length);
	}

	/**
	 * Returns the double at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return double at target address
	 */
	public static double getDouble(long address) 
	{
		ByteBuffer buffer = getSegment(address);
		// Multi-byte values read with the buffer's byte order, and one starting in the last bytes
		// of a segment throws rather than spanning two segments.
		return buffer.getDouble(getSegmentOffset(address));
	}

	/**
	 * Stores the double into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param value -
	 *          the double to store
	 */
	public static void putDouble(long address, double value) 
	{
		ByteBuffer buffer = getSegment(address);
		buffer.putDouble(getSegmentOffset(address), value);
	}

	/**
	 * Returns the float at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return float value at target address
	 */
	public static float getFloat(long address) 
	{
		ByteBuffer buffer = getSegment(address);
		return buffer.getFloat(getSegmentOffset(address));
	}

	/**
	 * Stores the float into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param value -
	 *          the float to store
	 */
	public static void putFloat(long address, float value) 
	{
		ByteBuffer buffer = getSegment(address);
		buffer.putFloat(getSegmentOffset(address), value);
	}

	/**
	 * Returns the int at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return the int at target address
	 */
	public static int getInt(long address) 
	{
		ByteBuffer buf = getSegment(address);
		return buf.getInt(getSegmentOffset(address));
	}

	/**
	 * Stores the int into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param value -
	 *          the int to store
	 */
	public static void putInt(long address, int value) 
	{
		ByteBuffer buf = getSegment(address);
		buf.putInt(getSegmentOffset(address), value);
	}

	/**
	 * Returns the long at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return the long at target address
	 */
	public static long getLong(long address) 
	{
		ByteBuffer buf = getSegment(address);
		return buf.getLong(getSegmentOffset(address));
	}

	/**
	 * Stores the long into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param value -
	 *          the long to store
	 */
	public static void putLong(long address, long value) 
	{
		ByteBuffer buf = getSegment(address);
		buf.putLong(getSegmentOffset(address), value);
	}

	/**
	 * Returns the short at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return the short at target address
	 */
	public static short getShort(long address) 
	{
		ByteBuffer buf = getSegment(address);
		return buf.getShort(getSegmentOffset(address));
	}

	/**
	 * Stores the short into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param value -
	 *          the short to store
	 */
	public static void putShort(long address, short value) 
	{
		ByteBuffer buf = getSegment(address);
		buf.putShort(getSegmentOffset(address), value);
	}

	/**
	 * Returns the character at the target address
	 * 
	 * @param address -
	 *          the address to query
	 * @return the char at target address
	 */
	public static char getChar(long address) 
	{
		ByteBuffer buf = getSegment(address);
		return buf.getChar(getSegmentOffset(address));
	}

	/**
	 * Stores the char into the target address
	 * 
	 * @param address -
	 *          the address to modify
	 * @param c -
	 *          the char to store
	 */
	public static void putChar(long address, char c) 
	{
		ByteBuffer buf = getSegment(address);
		buf.putChar(getSegmentOffset(address), c);
	}

	/**
	 * Method that obtains the ByteBuffer associated with the address. Since
	 * the DirectByteBuffer is limited to 2 GB, multiple ByteBuffers are obtained
	 * by masking off the low-order 30 bits of the address.
	 * 
	 * @param address -
	 *          address whose associated buffer is to be returned
	 * @return buffer (segment) for the address
	 */
	private static ByteBuffer getSegment(long address) 
	{
		// Fast path: repeated access to the same segment skips the map lookup and BufferKey
		// allocation.
		BufferHolder recent = recentBuffer.get();
		long segmentBase = getSegmentBase(address);		
		// A null holder means this thread has not mapped a segment yet.
		if(recent != null && recent.base == segmentBase) {
			return recent.buffer;
		}
		BufferKey key = new BufferKey(segmentBase);
		// A hit on the map returns here without updating recentBuffer, so the fast path keeps
		// pointing at the segment mapped most recently.
		ByteBuffer buffer = segments.get().get(key);
		if (buffer == null) {
			recent = new BufferHolder();
			recent.base = segmentBase;
			// Maps Integer.MAX_VALUE bytes, nearly 2 GB, though offsets only reach 1 GB - 1, so
			// reads near the top of a segment fit without limit errors.
			buffer = mapDirectByteBuffer(segmentBase, Integer.MAX_VALUE);
			recent.buffer = buffer;
			// Each segment is mapped at most once per thread and stays in the map for the thread's
			// lifetime; entries are never removed.
			segments.get().put(key, recent.buffer);
			recentBuffer.set(recent);
		}
		return buffer;
	}

	/*
	 * Returns the base address of the ByteBuffer given address
	 */
	private static long getSegmentBase(long address) 
	{
		// Keeps the high 34 bits; 0x7FFFFFFF gives 0x40000000.
		return address & GIGABYTE_MASK;
	}

	/*
	 * Returns the buffer relative offset for address
	 */
	private static int getSegmentOffset(long address) 
	{
		// The cast is lossless since the mask leaves at most 30 bits.
		return (int) (address & GIGABYTE_OFFSET_MASK);
	}

	/*
	 * Method that maps @(baseAddress, capacity) into a ByteBuffer by
	 * calling the native library.
	 */
	private static ByteBuffer mapDirectByteBuffer(long baseAddress, int capacity) 
	{
		return ntv_mapDirectByteBuffer(baseAddress, capacity);
	}

	/**
	 * Provided by the isfbuffer library loaded in the static initializer; calling it when that
	 * library is absent throws UnsatisfiedLinkError.
	 */
	private static native ByteBuffer ntv_mapDirectByteBuffer(long baseAddress, int capacity);
	
}
