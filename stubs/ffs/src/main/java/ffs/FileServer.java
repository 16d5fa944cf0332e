/*
 * Stand-in for the host's file server (the daemon that 002_core's zOSFilesSubSystem talks to over
 * FFS_DIR, FFS_GETFILE, FFS_GETFILEINFO and FFS_WOPEN), which can't be had here. Written only from
 * what that client sends and parses. It serves a local folder as the host's data sets: a file is a
 * sequential data set, a folder a PDS and its files the members. Text travels in EBCDIC IBM-037, one
 * record a line; on disk the files are Latin-1 text, one record a line. It listens on loopback only
 * and does not check the sign-on (Authorization, FFSInfo).
 *
 * Protocol, as the client uses it (one request per connection, headers in ASCII ending in CRLF):
 *   request line  "<CMD> /FFSDS/'<name>' HTTP/1.1", name "A.B", "PDS(MEM)" or a pattern.
 *   FFS_DIR        200, then chunks "<hex size, 4 digits>\r\n<EBCDIC bytes>" and "0\r\n"; the data is
 *                  one entry a line: 'D' (PDS) or 'F' (data set or member), 12 digits of size, name.
 *                  "PAT" lists the data sets matching PAT, "PDS(PAT)" the members of PDS.
 *   FFS_GETFILEINFO 200 with Last-Modified, recfm, lrecl, FFSDSOrg, FFSFileSize.
 *   FFS_GETFILE    204 with recfm, lrecl, FFSFileSize; then the server connects back to the
 *                  client's FFSPort and sends FFSFileSize bytes of EBCDIC text.
 *   FFS_WOPEN      204; then the server connects back to FFSPort, reads a 12-byte header (size in
 *                  the first four bytes, big-endian) and that many bytes of EBCDIC text, stores
 *                  them and answers with one line.
 * Patterns: '%' one character, '*' any characters within a qualifier, '**' any characters.
 * Record format: FB 80 when no record is longer than 80, else VB with the longest record + 4.
 */
package ffs;

import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Pattern;

public class FileServer implements Closeable {

    private static final Charset EBCDIC = Charset.forName("IBM037");
    private static final Charset LOCAL = StandardCharsets.ISO_8859_1;
    private static final byte EBCDIC_LF = 0x25, EBCDIC_NL = 0x15, EBCDIC_CR = 0x0D;

    private final File root;
    private final int port;
    private ServerSocket server;

    /** Serves {@code root} on loopback at {@code port} (0: any free port, see {@link #getPort()}). */
    public FileServer(File root, int port) {
        this.root = root;
        this.port = port;
    }

    public synchronized void start() throws IOException {
        if (!root.isDirectory()) {
            throw new IOException("Not a folder: " + root);
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "ffs-accept");
        t.setDaemon(true);
        t.start();
    }

    public synchronized int getPort() {
        return server == null ? port : server.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException e) {
            // closing anyway
        }
    }

    public void close() {
        stop();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: ffs.FileServer <root folder> <port>");
            System.exit(2);
        }
        FileServer fs = new FileServer(new File(args[0]), Integer.parseInt(args[1]));
        fs.start();
        System.out.println("ffs serving " + args[0] + " on " + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + fs.getPort());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (true) {
            Socket s;
            try {
                s = server.accept();
            } catch (IOException e) {
                return; // stopped
            }
            Thread t = new Thread(() -> handle(s), "ffs-request");
            t.setDaemon(true);
            t.start();
        }
    }

    private void handle(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = new BufferedOutputStream(sock.getOutputStream());
            String requestLine = readLine(in);
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim(), h.substring(c + 1).trim());
            }
            int q1 = requestLine == null ? -1 : requestLine.indexOf('\'');
            int q2 = requestLine == null ? -1 : requestLine.lastIndexOf('\'');
            if (q1 < 0 || q2 <= q1) {
                status(out, "400 Bad Request");
                return;
            }
            String command = requestLine.substring(0, requestLine.indexOf(' '));
            String name = requestLine.substring(q1 + 1, q2).trim();
            switch (command) {
                case "FFS_DIR": dir(name, out); break;
                case "FFS_GETFILEINFO": info(name, out); break;
                case "FFS_GETFILE": get(name, headers, sock, out); break;
                case "FFS_WOPEN": put(name, headers, sock, out); break;
                default: status(out, "400 Bad Request");
            }
        } catch (IOException e) {
            System.err.println("ffs: " + e);
        }
    }

    // ---- requests ----

    private void dir(String pattern, OutputStream out) throws IOException {
        StringBuilder list = new StringBuilder();
        int open = pattern.indexOf('(');
        if (open >= 0 && pattern.endsWith(")")) {
            File pds = find(root, pattern.substring(0, open));
            if (pds == null || !pds.isDirectory()) {
                status(out, "404 Not Found");
                return;
            }
            Pattern p = glob(pattern.substring(open + 1, pattern.length() - 1));
            for (File m : sorted(pds)) {
                if (m.isFile() && p.matcher(m.getName().toUpperCase()).matches()) entry(list, 'F', m);
            }
        } else {
            Pattern p = glob(pattern);
            for (File f : sorted(root)) {
                if (p.matcher(f.getName().toUpperCase()).matches()) entry(list, f.isDirectory() ? 'D' : 'F', f);
            }
        }
        byte[] data = list.toString().getBytes(EBCDIC);
        out.write(ascii("HTTP/1.1 200 OK\r\nConnection: close\r\nTransfer-Encoding: chunked\r\n\r\n"));
        if (data.length > 0) {
            out.write(ascii(String.format("%04X\r\n", data.length)));
            out.write(data);
        }
        out.write(ascii("0\r\n"));
        out.flush();
    }

    private void info(String name, OutputStream out) throws IOException {
        File f = resolve(name);
        if (f == null || !f.exists()) {
            status(out, "404 Not Found");
            return;
        }
        long size = 0;
        int longest = 0;
        for (File m : f.isDirectory() ? sorted(f) : new File[] {f}) {
            if (!m.isFile()) continue;
            size += toHost(m).length;
            for (String r : records(m)) longest = Math.max(longest, r.length());
        }
        SimpleDateFormat date = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
        out.write(ascii("HTTP/1.1 200 OK\r\nConnection: close\r\n"
                + "Last-Modified: " + date.format(new Date(f.lastModified())) + "\r\n"
                + format(longest)
                + "FFSDSOrg: " + (f.isDirectory() || !f.getParentFile().equals(root) ? "PO" : "PS") + "\r\n"
                + "FFSFileSize: " + size + "\r\n"
                + "FFSLocalCodePage: IBM-1252\r\nFFSHostCodePage: IBM-037\r\n\r\n"));
        out.flush();
    }

    private void get(String name, Map<String, String> headers, Socket sock, OutputStream out) throws IOException {
        File f = resolve(name);
        if (f == null || !f.isFile()) {
            status(out, f != null && f.isDirectory() ? "400 Bad Request" : "404 Not Found");
            return;
        }
        if (!headers.containsKey("FFSPort")) {
            status(out, "400 Bad Request");
            return;
        }
        int longest = 0;
        for (String r : records(f)) longest = Math.max(longest, r.length());
        byte[] data = toHost(f);
        out.write(ascii("HTTP/1.1 204 No Content\r\nConnection: close\r\n" + format(longest)
                + "FFSFileSize: " + data.length + "\r\n\r\n"));
        out.flush();
        try (Socket back = new Socket(sock.getInetAddress(), Integer.parseInt(headers.get("FFSPort")))) {
            OutputStream o = back.getOutputStream();
            o.write(data);
            o.flush();
        }
    }

    private void put(String name, Map<String, String> headers, Socket sock, OutputStream out) throws IOException {
        File f = resolve(name);
        if (f == null || f.isDirectory()) {
            status(out, f == null ? "404 Not Found" : "400 Bad Request");
            return;
        }
        if (!headers.containsKey("FFSPort")) {
            status(out, "400 Bad Request");
            return;
        }
        status(out, "204 No Content");
        try (Socket back = new Socket(sock.getInetAddress(), Integer.parseInt(headers.get("FFSPort")))) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(back.getInputStream()));
            byte[] header = new byte[12];
            in.readFully(header);
            int size = ((header[0] & 0xff) << 24) | ((header[1] & 0xff) << 16) | ((header[2] & 0xff) << 8)
                    | (header[3] & 0xff);
            byte[] data = new byte[size];
            in.readFully(data);
            StringBuilder text = new StringBuilder();
            int start = 0;
            for (int i = 0; i <= data.length; i++) {
                if (i == data.length ? i > start : data[i] == EBCDIC_LF || data[i] == EBCDIC_NL) {
                    int end = i > start && data[i - 1] == EBCDIC_CR ? i - 1 : i;
                    text.append(new String(data, start, end - start, EBCDIC)).append('\n');
                    start = i + 1;
                }
            }
            File tmp = new File(f.getParentFile(), "." + f.getName() + ".ffs-tmp");
            Files.write(tmp.toPath(), text.toString().getBytes(LOCAL));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            OutputStream o = back.getOutputStream();
            o.write(ascii("HTTP/1.1 200 OK\r\n"));
            o.flush();
        }
    }

    // ---- data sets on disk ----

    /** "A.B" names a file or folder of the root, "PDS(MEM)" a file in a folder; null if malformed. */
    private File resolve(String name) {
        int open = name.indexOf('(');
        if (open < 0) return child(root, name);
        if (!name.endsWith(")")) return null;
        File pds = find(root, name.substring(0, open));
        return pds == null || !pds.isDirectory() ? null : child(pds, name.substring(open + 1, name.length() - 1));
    }

    /** The existing entry named so (case ignored), else a new one of that name. */
    private static File child(File dir, String name) {
        File f = find(dir, name);
        return f != null ? f : valid(name) ? new File(dir, name) : null;
    }

    private static File find(File dir, String name) {
        if (!valid(name)) return null;
        for (File f : sorted(dir)) {
            if (f.getName().equalsIgnoreCase(name)) return f;
        }
        return null;
    }

    private static boolean valid(String name) {
        return !name.isEmpty() && !name.startsWith(".") && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

    private static File[] sorted(File dir) {
        File[] all = dir.listFiles(f -> !f.getName().startsWith("."));
        if (all == null) return new File[0];
        Arrays.sort(all);
        return all;
    }

    private static List<String> records(File f) throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), LOCAL);
        List<String> records = new ArrayList<>();
        for (String line : text.split("\n", -1)) {
            records.add(line.endsWith("\r") ? line.substring(0, line.length() - 1) : line);
        }
        if (records.get(records.size() - 1).isEmpty()) records.remove(records.size() - 1);
        return records;
    }

    /** The file as the host sends it: each record in EBCDIC followed by an EBCDIC line feed. */
    private static byte[] toHost(File f) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (String r : records(f)) {
            b.write(r.getBytes(EBCDIC));
            b.write(EBCDIC_LF);
        }
        return b.toByteArray();
    }

    private static String format(int longest) {
        return longest <= 80 ? "recfm: FB\r\nlrecl: 80\r\n" : "recfm: VB\r\nlrecl: " + (longest + 4) + "\r\n";
    }

    private static void entry(StringBuilder list, char type, File f) throws IOException {
        long size = 0;
        if (f.isFile()) size = toHost(f).length;
        else size = sorted(f).length;
        list.append(type).append(String.format("%012d", size)).append(f.getName().toUpperCase()).append('\n');
    }

    /** '%' one character, '*' any run within a qualifier, '**' any run; case ignored. */
    private static Pattern glob(String pattern) {
        StringBuilder re = new StringBuilder();
        String p = pattern.toUpperCase();
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (c == '*' && i + 1 < p.length() && p.charAt(i + 1) == '*') {
                re.append(".*");
                i++;
            } else if (c == '*') {
                re.append("[^.]*");
            } else if (c == '%') {
                re.append("[^.]");
            } else {
                re.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(re.toString());
    }

    // ---- wire ----

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static void status(OutputStream out, String status) throws IOException {
        out.write(ascii("HTTP/1.1 " + status + "\r\nConnection: close\r\n\r\n"));
        out.flush();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
