package isfhost;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host side of the native libraries isfjcall / isfbuffer: the C entry points
 * (src/main/c/isfhost.c) forward every call here. A request is answered by {@link Requests} into a
 * {@link Reply}; this class lays the reply out in direct buffers the way the Java side of 001_sdsf
 * reads them (big-endian, EBCDIC 1047, real process addresses; see shared/native-contract.md) and
 * keeps them alive until isfTermN. The reply's handle travels in crd+100 (bytes free for the host).
 */
public final class Host {

    static final Charset EBCDIC = Charset.forName("IBM1047");
    private static final int HANDLE = 100;

    /** Replies not yet terminated, by handle; the oldest are dropped past 256. */
    private static final Map<Integer, Reply> REPLIES = new LinkedHashMap<Integer, Reply>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Reply> e) {
            return size() > 256;
        }
    };
    private static int next = 1;

    private Host() {
    }

    /** Process address of a direct buffer (C: GetDirectBufferAddress). */
    static native long address(ByteBuffer buffer);

    // ---------------------------------------------------------------- entry points (from C)

    public static synchronized int call(byte[] function, byte[] settings, byte[] options, boolean jes2,
            byte[] crd, byte[] memToken) {
        Reply r;
        try {
            r = new Requests(text(function), text(settings), text(options), jes2).run();
        } catch (RuntimeException e) {
            r = new Reply();
            r.fail(12, "ISF999E Stand-in host failed: " + e);
        }
        int id = next++;
        REPLIES.put(id, r);
        ByteBuffer c = ByteBuffer.wrap(crd);
        c.putInt(20, r.reason);
        c.putInt(44, r.rows != null ? 1 : 0);
        c.putInt(52, r.messages.isEmpty() ? 0 : 1);
        c.putInt(60, r.responses.isEmpty() ? 0 : 1);
        c.putInt(68, r.allocs != null ? 1 : 0);
        c.putInt(76, r.browse ? 1 : 0);
        c.putInt(84, r.wtors.isEmpty() ? 0 : 1);
        c.putInt(HANDLE, id);
        ByteBuffer.wrap(memToken).putInt(0, id);
        return r.rc;
    }

    public static synchronized int term(byte[] memToken) {
        REPLIES.remove(ByteBuffer.wrap(memToken).getInt(0));
        return 0;
    }

    public static byte[] nativeLevel() {
        return "ISFHOST STAND-IN 1.0".getBytes(EBCDIC);
    }

    public static synchronized ByteBuffer[] messages(byte[] crd) {
        return new ByteBuffer[] { lines(reply(crd), reply(crd).messages) };
    }

    public static synchronized ByteBuffer[] responses(byte[] crd) {
        return new ByteBuffer[] { lines(reply(crd), reply(crd).responses) };
    }

    public static synchronized ByteBuffer[] wtors(byte[] crd) {
        return new ByteBuffer[] { lines(reply(crd), reply(crd).wtors) };
    }

    public static synchronized ByteBuffer dataDescriptor(byte[] crd) {
        Reply r = reply(crd);
        if (r.cdd == null) {
            r.cdd = buildCdd(r);
        }
        return view(r.cdd);
    }

    public static synchronized ByteBuffer rowData(byte[] crd) {
        Reply r = reply(crd);
        dataDescriptor(crd);
        return view(r.rowDir);
    }

    public static synchronized ByteBuffer allocDescriptor(byte[] crd) {
        ByteBuffer b = keep(reply(crd), 16);
        put(b, 0, "ISFCAD", 8);
        b.putShort(12, (short) 1);
        return view(b);
    }

    public static synchronized ByteBuffer allocDDNames(byte[] crd) {
        return alloc(crd, 0);
    }

    public static synchronized ByteBuffer allocDSNames(byte[] crd) {
        return alloc(crd, 1);
    }

    public static synchronized ByteBuffer allocLrecls(byte[] crd) {
        return alloc(crd, 2);
    }

    public static synchronized ByteBuffer allocRecfms(byte[] crd) {
        return alloc(crd, 3);
    }

    public static synchronized ByteBuffer browseDescriptor(byte[] crd) {
        Reply r = reply(crd);
        ByteBuffer b = keep(r, 72);
        put(b, 0, "ISFCBD", 8);
        b.putShort(12, (short) 1);
        if (r.firstToken != null) {
            b.putLong(16, text(r, r.firstToken));
            b.putInt(32, r.firstToken.length());
        }
        if (r.nextToken != null) {
            b.putLong(24, text(r, r.nextToken));
            b.putInt(36, r.nextToken.length());
        }
        b.putInt(40, r.firstDsid);
        b.putInt(44, r.lastDsid);
        b.putInt(48, r.firstRec);
        b.putInt(52, r.lastRec);
        if (r.firstJob != null) {
            put(b, 56, r.firstJob, 8);
        }
        if (r.lastJob != null) {
            put(b, 64, r.lastJob, 8);
        }
        return view(b);
    }

    // ---------------------------------------------------------------- layout

    private static Reply reply(byte[] crd) {
        Reply r = REPLIES.get(ByteBuffer.wrap(crd).getInt(HANDLE));
        if (r == null) {
            throw new IllegalStateException("isfhost: no reply for this request (terminated?)");
        }
        return r;
    }

    private static ByteBuffer alloc(byte[] crd, int field) {
        Reply r = reply(crd);
        List<Reply.Line> l = new ArrayList<>();
        for (String[] a : r.allocs) {
            l.add(new Reply.Line(a[field]));
        }
        return lines(r, l);
    }

    /** A line buffer: count at +32, first line at +36; per line a 24-byte header then the text. */
    private static ByteBuffer lines(Reply r, List<Reply.Line> lines) {
        List<byte[]> texts = new ArrayList<>();
        int size = 40;
        for (Reply.Line l : lines) {
            byte[] t = l.text.getBytes(EBCDIC);
            texts.add(t);
            size += 24 + t.length;
        }
        ByteBuffer b = keep(r, size);
        b.putInt(32, lines.size());
        b.putInt(36, 40);
        int at = 40;
        for (int i = 0; i < lines.size(); i++) {
            Reply.Line l = lines.get(i);
            byte[] t = texts.get(i);
            b.putShort(at, (short) 24);
            b.putInt(at + 4, t.length);
            b.put(at + 8, ebcdic(l.color));
            b.put(at + 9, ebcdic(l.highlight));
            b.put(at + 10, ebcdic(l.intensity));
            b.putShort(at + 11, (short) l.descriptors);
            b.position(at + 24);
            b.put(t);
            at += 24 + t.length;
        }
        return view(b);
    }

    /** The data descriptor with its column entries, row directory, rows, tokens, title, syslist. */
    private static ByteBuffer buildCdd(Reply r) {
        Rows rows = r.rows;
        List<Table.Col> cols = rows.cols;
        int n = cols.size();
        int[] width = new int[n];
        int[] offset = new int[n];
        int rowLen = 0;
        for (int c = 0; c < n; c++) {
            width[c] = Values.width(cols.get(c), rows);
            offset[c] = rowLen;
            rowLen += width[c] * Math.max(1, cols.get(c).subs);
        }
        int count = rows.index.size();
        ByteBuffer data = keep(r, rowLen * count);
        ByteBuffer dir = keep(r, 32 + 32 * count);
        dir.putShort(14, (short) 32);
        dir.putInt(20, count);
        for (int i = 0; i < count; i++) {
            int row = rows.index.get(i);
            for (int c = 0; c < n; c++) {
                Table.Col col = cols.get(c);
                String cell = rows.table.get(row, rows.table.cols.indexOf(col));
                String[] parts = col.subs > 1 ? cell.split(";", -1) : new String[] { cell };
                for (int s = 0; s < Math.max(1, col.subs); s++) {
                    String v = s < parts.length ? parts[s].trim() : "";
                    byte[] bytes = Values.encode(col, v, width[c]);
                    data.position(i * rowLen + offset[c] + s * width[c]);
                    data.put(bytes);
                }
            }
            String token = rows.table.token(row);
            int e = 32 + 32 * i;
            dir.putLong(e, address(data) + (long) i * rowLen);
            dir.putLong(e + 8, text(r, token));
            dir.putInt(e + 16, token.length());
            dir.put(e + 20, (byte) 0x80);
        }
        ByteBuffer cdd = keep(r, 88 + 36 * n);
        put(cdd, 0, "ISFCDD", 8);
        cdd.putShort(12, (short) 2);
        cdd.put(16, (byte) (rows.table.hostLimit ? 0x80 : 0));
        String title = rows.table.title != null ? rows.table.title
                : rows.table.name + " DISPLAY  " + count + " ROWS";
        cdd.putInt(24, title.length());
        cdd.putInt(28, n);
        cdd.putLong(32, address(dir));
        cdd.putLong(40, text(r, title));
        cdd.putLong(48, syslist(r, rows.table.syslist));
        for (int c = 0; c < n; c++) {
            Table.Col col = cols.get(c);
            int e = 88 + 36 * c;
            put(cdd, e, col.name.toUpperCase(), 16);
            cdd.put(e + 16, (byte) ((col.updatable ? 0x80 : 0) | (col.delayed ? 0x40 : 0)));
            cdd.put(e + 17, (byte) Math.max(1, col.subs));
            cdd.put(e + 18, (byte) col.format);
            cdd.put(e + 19, (byte) col.unit);
            cdd.putShort(e + 20, (short) width[c]);
            cdd.putShort(e + 22, (short) offset[c]);
            cdd.putShort(e + 24, (short) col.group);
        }
        r.rowDir = dir;
        return cdd;
    }

    /** Syslist: count at +12, 24-byte entries (16-byte key, 8-byte value) from +24; 0 if none. */
    private static long syslist(Reply r, Map<String, String> list) {
        if (list.isEmpty()) {
            return 0;
        }
        ByteBuffer b = keep(r, 24 + 24 * list.size());
        b.putInt(12, list.size());
        int at = 24;
        for (Map.Entry<String, String> e : list.entrySet()) {
            put(b, at, e.getKey(), 16);
            put(b, at + 16, e.getValue(), 8);
            at += 24;
        }
        return address(b);
    }

    /** Writes text into a kept buffer and returns its address (a 1-byte buffer for ""). */
    private static long text(Reply r, String s) {
        byte[] t = s.getBytes(EBCDIC);
        ByteBuffer b = keep(r, t.length);
        b.put(t);
        return address(b);
    }

    private static void put(ByteBuffer b, int at, String s, int len) {
        byte[] t = s.getBytes(EBCDIC);
        for (int i = 0; i < len; i++) {
            b.put(at + i, i < t.length ? t[i] : (byte) 0x40);
        }
    }

    private static byte ebcdic(char c) {
        return String.valueOf(c).getBytes(EBCDIC)[0];
    }

    /** A zeroed direct buffer that lives as long as the reply. */
    private static ByteBuffer keep(Reply r, int size) {
        ByteBuffer b = ByteBuffer.allocateDirect(Math.max(1, size));
        r.buffers.add(b);
        return b;
    }

    private static ByteBuffer view(ByteBuffer b) {
        ByteBuffer v = b.duplicate();
        v.clear();
        return v;
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, EBCDIC);
    }
}
