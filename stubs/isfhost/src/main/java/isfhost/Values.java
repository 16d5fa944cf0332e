/*
 * Turns the text cells of a panel table into fixed-width field bytes according to each column's
 * format: width picks one field size over the given rows, and encode fills one field, writing
 * character cells as EBCDIC padded with 0x40, numbers as big-endian two's complement, and times as
 * hundredths of a second or TOD-clock values.
 */
package isfhost;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the host's column encodings: turns the text cells of a panel file into the bytes of
 * each CDD column format (see 001_sdsf core/impl/ISFBaseImpl and shared/native-contract.md).
 */
final class Values {

    static final List<String> FORMATS = Arrays.asList("UNUSED", "CHAR", "NUM", "BINTIME", "DECDATE", "STCK",
            "BINTIME24", "SNUM", "STCKE");
    static final List<String> UNITS = Arrays.asList("NONE", "HUNDREDTHS", "TENTHS", "HEX", "HEX_BLANKZERO",
            "BLANKZERO");
    static final List<String> GROUPS = Arrays.asList("NONEOK", "ACCT", "ACTIVITY", "ADVANCED", "GENERAL", "INPUT",
            "JES2", "JES3", "MODS", "OUTPRT", "OUTPUN", "PERF", "PRINTING", "RUNTIME", "SECURITY", "SCHED", "SELECT",
            "STATUS", "STATWLM", "IPL", "MEMORY", "STORAGE", "ADDRSPC", "ATTRS");

    private static final long TOD_1970 = 2208988800L * 1000000L; // microseconds 1900-01-01 .. 1970-01-01

    private Values() {
    }

    /** Width of one (sub)field of the column over the given rows. */
    static int width(Table.Col col, Rows rows) {
        switch (FORMATS.get(col.format)) {
        case "NUM":
            for (int r : rows.index) {
                for (String v : rows.table.get(r, rows.table.cols.indexOf(col)).split(";")) {
                    if (number(v.trim()).bitLength() > 32) {
                        return 8;
                    }
                }
            }
            return 4;
        case "SNUM":
        case "DECDATE":
            return 4;
        case "BINTIME":
        case "BINTIME24":
        case "STCK":
            return 8;
        case "STCKE":
            return 16;
        default:
            int w = 1;
            for (int r : rows.index) {
                for (String v : rows.table.get(r, rows.table.cols.indexOf(col)).split(";")) {
                    w = Math.max(w, v.trim().getBytes(Host.EBCDIC).length);
                }
            }
            return w;
        }
    }

    static byte[] encode(Table.Col col, String v, int width) {
        ByteBuffer b = ByteBuffer.allocate(width);
        switch (FORMATS.get(col.format)) {
        case "NUM":
        case "SNUM":
            byte[] n = number(v).toByteArray();
            byte fill = number(v).signum() < 0 ? (byte) 0xFF : 0;
            for (int i = 0; i < width; i++) {
                int from = n.length - width + i;
                b.put(i, from >= 0 ? n[from] : fill);
            }
            break;
        case "BINTIME":
        case "BINTIME24":
            b.putLong(0, v.isEmpty() ? -1 : hundredths(v));
            break;
        case "DECDATE":
            if (!v.isEmpty()) {
                String[] p = v.split("\\.");
                int year = Integer.parseInt(p[0]);
                String dd = String.format("%02d%03d", year % 100, Integer.parseInt(p[1]));
                b.put(0, (byte) (year >= 2000 ? 1 : 0));
                b.put(1, (byte) Integer.parseInt(dd.substring(0, 2), 16));
                b.put(2, (byte) Integer.parseInt(dd.substring(2, 4), 16));
                b.put(3, (byte) ((Character.digit(dd.charAt(4), 10) << 4) | 0xF));
            }
            break;
        case "STCK":
            b.putLong(0, tod(v));
            break;
        case "STCKE":
            b.position(1);
            b.putLong(tod(v));
            break;
        default:
            byte[] t = v.getBytes(Host.EBCDIC);
            for (int i = 0; i < width; i++) {
                b.put(i, i < t.length ? t[i] : (byte) 0x40);
            }
        }
        return b.array();
    }

    static BigInteger number(String v) {
        if (v.isEmpty()) {
            return BigInteger.ZERO;
        }
        return v.startsWith("0x") ? new BigInteger(v.substring(2), 16) : new BigInteger(v);
    }

    private static long hundredths(String v) {
        if (!v.contains(":")) {
            return Long.parseLong(v);
        }
        String[] p = v.split(":");
        double secs = 0;
        for (String x : p) {
            secs = secs * 60 + Double.parseDouble(x);
        }
        return Math.round(secs * 100);
    }

    /** TOD clock of a UTC time: microseconds since 1900-01-01 shifted left 12. */
    static long tod(String v) {
        if (v.isEmpty()) {
            return 0;
        }
        LocalDateTime t = v.length() <= 10 ? LocalDate.parse(v).atStartOfDay()
                : LocalDateTime.parse(v, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        long micros = t.toEpochSecond(ZoneOffset.UTC) * 1000000L + TOD_1970;
        return micros << 12;
    }
}
