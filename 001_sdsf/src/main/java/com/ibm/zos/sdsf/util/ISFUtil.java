package com.ibm.zos.sdsf.util;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Helpers shared by the SDSF classes: quoting of request values, conversion of
 * native text, hex dumps for trace and debug switches.
 * 
 * @version %I%
 */
@Version("%I%")
@Copyright(ISFConstants.ISF_COPYRIGHT_CURRENT)
public final class ISFUtil {

    /** bytes shown on one line of a hex dump */
    private static final int DUMP_LINE_BYTES = 16;

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private ISFUtil() {
    }

    /**
     * Encloses a token or value in single quotes for a request string. A quote
     * inside the value is doubled, so the host reads the value as one operand.
     * A null value gives an empty quoted string.
     * 
     * @param value
     *            the value to quote, may be null.
     * @return the quoted value.
     */
    public static String encloseQuotes(String value) {
        // A null value becomes empty, which gives two quotes and nothing between. With the single
        // quote as QUOTE, O'NEIL gives 'O''NEIL'.
        final String v = (value == null) ? "" : value;
        return ISFConstants.QUOTE
                + v.replace(ISFConstants.QUOTE, ISFConstants.QUOTE + ISFConstants.QUOTE)
                + ISFConstants.QUOTE;
    }

    /**
     * Converts native (EBCDIC) bytes to a String with the blank padding
     * trimmed.
     * 
     * @param bytes
     *            the native bytes, may be null.
     * @return the trimmed text, or null when no bytes are given.
     */
    public static String getConvertedString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // trim() strips leading blanks as well as trailing padding, along with any character
            // up to U+0020.
            return new String(bytes, ISFConstants.NATIVE_ENCODING).trim();
        } catch (UnsupportedEncodingException e) {
            // A missing native encoding is turned into an unchecked exception, so callers need not
            // catch it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a titled hex dump of the bytes: offset, hex digits and the
     * native text of each 16 bytes.
     * 
     * @param title
     *            the title line of the dump.
     * @param bytes
     *            the bytes to dump, may be null.
     * @param out
     *            where the dump goes.
     * @throws IOException
     *             when the writer fails.
     */
    public static void dumpHexT(String title, byte[] bytes, Writer out) throws IOException {
        // Null bytes give only the title with "(0 bytes)"; the loop never touches the array.
        final int len = (bytes == null) ? 0 : bytes.length;
        out.write(title + " (" + len + " bytes)" + ISFConstants.NEWLINE);
        for (int off = 0; off < len; off += DUMP_LINE_BYTES) {
            // The last line may be short: 20 bytes give lines of 16 and 4.
            final int n = Math.min(DUMP_LINE_BYTES, len - off);
            final StringBuilder hex = new StringBuilder();
            for (int i = 0; i < DUMP_LINE_BYTES; i++) {
                // %02X on a byte prints negative bytes as two unsigned digits, so 0xC1 prints C1.
                // Missing bytes on a short line are blanks, which keeps the text column aligned. A
                // space follows every 4 bytes.
                hex.append(i < n ? String.format("%02X", bytes[off + i]) : "  ");
                if (i % 4 == 3) {
                    hex.append(' ');
                }
            }
            // UnsupportedEncodingException is an IOException, so the declared throws covers it.
            // Control characters become dots so each dump line stays on one line.
            final String text = new String(bytes, off, n, ISFConstants.NATIVE_ENCODING)
                    .replaceAll("\\p{Cntrl}", ".");
            // The offset is 8 hex digits, so the second line starts 00000010.
            out.write(String.format("%08X  %s |%s|%s", off, hex, text, ISFConstants.NEWLINE));
        }
        out.flush();
    }

    /**
     * Tells whether debug output is switched on for a class or package, by the
     * system property <code>&lt;name&gt;.debug=true</code>.
     * 
     * @param name
     *            the class or package name.
     * @return true when debug output is on.
     */
    public static boolean getDebugMode(String name) {
        // This is true only when the property is "true", ignoring case; a missing or other value
        // gives false. The name com.ibm.zos.sdsf.util reads com.ibm.zos.sdsf.util.debug.
        return Boolean.getBoolean(name + ".debug");
    }

    /**
     * Returns the stack trace of a throwable as text.
     * 
     * @param t
     *            the throwable.
     * @return its stack trace.
     */
    public static String stackTrace2String(Throwable t) {
        final StringWriter sw = new StringWriter();
        // A null throwable throws NullPointerException here.
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Repeats a string.
     * 
     * @param s
     *            the string to repeat.
     * @param count
     *            how many times.
     * @return the repeated string.
     */
    public static String repeat(String s, int count) {
        final StringBuilder sb = new StringBuilder();
        // A zero or negative count gives an empty string.
        for (int i = 0; i < count; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
