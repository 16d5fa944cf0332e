/*
 * Stand-in for the mainframe Java toolkit's binary field (com.ibm.jzos.fields.BinaryAsIntField):
 * a big-endian integer field of a record, signed or unsigned.
 */
package com.ibm.jzos.fields;

public class BinaryAsIntField {

    private final int offset;
    private final int length;
    private final boolean signed;

    public BinaryAsIntField(int offset, int length, boolean signed) {
        if (length < 1 || length > 4) {
            throw new IllegalArgumentException("length must be 1 to 4: " + length);
        }
        this.offset = offset;
        this.length = length;
        this.signed = signed;
    }

    public int getInt(byte[] buffer) {
        int value = signed && buffer[offset] < 0 ? -1 : 0;
        for (int i = offset; i < offset + length; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }
}
