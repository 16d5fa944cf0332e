/*
 * Stand-in for the mainframe Java toolkit's byte conversions (com.ibm.jzos.ByteUtil), written
 * from what 001_sdsf calls: big-endian binary integers, hex text and packed decimal.
 */
package com.ibm.jzos;

public final class ByteUtil {

    private ByteUtil() {
    }

    /** Big-endian binary integer of len (at most 4) bytes at offset. */
    public static int bytesAsInt(byte[] bytes, int offset, int len) {
        int value = 0;
        for (int i = offset; i < offset + len; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Big-endian binary integer of all (at most 8) bytes. */
    public static long bytesAsLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Lower-case hex digits of len bytes at offset, two a byte. */
    public static String toHexString(byte[] bytes, int offset, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset; i < offset + len; i++) {
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
            sb.append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * Packed decimal of len bytes at offset. Signed: the last nibble is the sign (B or D negative);
     * unsigned: every nibble is a digit.
     */
    public static long unpackLong(byte[] bytes, int offset, int len, boolean signed) {
        long value = 0;
        int nibbles = len * 2 - (signed ? 1 : 0);
        for (int n = 0; n < nibbles; n++) {
            int b = bytes[offset + n / 2];
            int digit = (n % 2 == 0) ? (b >> 4) & 0xF : b & 0xF;
            if (digit > 9) {
                throw new IllegalArgumentException("invalid packed decimal digit " + digit);
            }
            value = value * 10 + digit;
        }
        if (signed) {
            int sign = bytes[offset + len - 1] & 0xF;
            if (sign < 0xA) {
                throw new IllegalArgumentException("invalid packed decimal sign " + sign);
            }
            if (sign == 0xB || sign == 0xD) {
                value = -value;
            }
        }
        return value;
    }
}
