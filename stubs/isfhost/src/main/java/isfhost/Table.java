package isfhost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the host's panel data: one text file per panel in the data directory, read on each
 * request and written back when an action changes it.
 *
 * <h2>Data directory</h2>
 * System property {@code isfhost.data}, else environment variable {@code ISFHOST_DATA}, else the
 * default {@code stubs/isfhost/data} shipped with this module, which is not changed: requests then
 * run on a copy in {@code stubs/isfhost/target/data} (refreshed from newer shipped files).
 *
 * <h2>Panel file format</h2>
 * {@code <data>/panels/<NAME>.txt}, NAME being the first word of the panel command the Java side
 * sends ({@code ST} for "ISFEXEC ST", {@code DA} for "DA ALL", {@code AS} for "'AS ALL'", ...),
 * and one file per related table (see below). UTF-8 text.
 * <ul>
 * <li>Lines starting with {@code #} are comments; blank lines are ignored.</li>
 * <li>Directives (optional): {@code @title <text>} the title line; {@code @syslist KEY=VALUE ...}
 * syslist entries (key up to 16, value up to 8 characters); {@code @hostlimit} sets the "host
 * response limit reached" flag; {@code @fixed <column>} names the panel's fixed field, which a list
 * with ISFCOLS keeps too (default: the first column).</li>
 * <li>Header: the first other line, column specs separated by {@code |}. A spec is
 * {@code NAME[:option]...}; NAME is what the panel's *Impl class reads with getValue("name") (case
 * ignored). Options: a format {@code CHAR} (default) {@code NUM SNUM BINTIME BINTIME24 DECDATE STCK
 * STCKE}; a unit {@code NONE HUNDREDTHS TENTHS HEX HEX_BLANKZERO BLANKZERO}; a group
 * ({@code GENERAL}, {@code JES2}, ... as in ISFConstants.CDDGroup without the prefix; default
 * NONEOK); {@code UPD} (updatable); {@code DELAYED}; {@code *n} (n subfields, the cell holds n values
 * separated by {@code ;}).</li>
 * <li>Rows: each following line, cells separated by {@code |} and trimmed, in header order; missing
 * cells are empty.</li>
 * <li>Values: CHAR text; NUM / SNUM decimal integers (or 0x hex); BINTIME / BINTIME24 hundredths of
 * a second or {@code hh:mm:ss[.hh]} (empty = N/A); DECDATE {@code yyyy.ddd}; STCK / STCKE
 * {@code yyyy-mm-dd hh:mm:ss} (UTC). Empty numbers are 0.</li>
 * <li>Row token: {@code <NAME>:<key>}, key being the row's TOKEN cell when the table has a TOKEN
 * column, else its first cell (blanks, quotes, parentheses and commas become {@code _}; a repeated
 * key gets {@code #2}, {@code #3}, ...). So put a unique column first.</li>
 * <li>Related tables ({@code ISFACT <panel> TOKEN(..) PARM(NP code)}): code {@code ?} reads
 * {@code JDS.txt}, {@code L} reads {@code CKH.txt}, {@code JP} {@code JDEP.txt} and {@code JC}
 * {@code JCKPT.txt} (JP.txt and JC.txt are the JESPLEX and job class panels), any other code
 * {@code <code>.txt} (JDD, JS, JD, JM, JY). Their rows are those whose first cell equals the parent row's value of the column
 * of the same name (so JDD.txt starts with a JOBID column; a parent without JOBID, as on J0, gives
 * its first cell). Without JDS.txt the job data sets are derived from the job output files.</li>
 * <li>Job output (browse, print, NP SA): {@code <data>/output/<id>/<dsid>.<DDNAME>[.<STEP>[.<PROCSTEP>]]}
 * text files, {@code <id>} being the row's JOBID (or, without that column, its first cell).</li>
 * <li>Actions rewrite the file: P / PP remove the row (of a job data set also its output file);
 * {@code PARM(NAME 'value')} sets cells (an unknown column is added); another code is kept in column
 * ACTION.</li>
 * </ul>
 * Example ({@code ST.txt}): header {@code JOBID | JNAME | OWNER | PRTY:NUM}, row
 * {@code JOB00101 | PAYROLL | USER1 | 9}.
 */
final class Table {

    /** One column: name and CDD attributes (ordinals of ISFConstants.CDDFormat / CDDUnit / CDDGroup). */
    static final class Col {
        String name;
        int format = 1;
        int unit;
        int group;
        int subs = 1;
        boolean updatable;
        boolean delayed;
        String spec;

        static Col parse(String spec) {
            Col c = new Col();
            c.spec = spec.trim();
            String[] parts = c.spec.split(":");
            c.name = parts[0].trim().toUpperCase();
            for (int i = 1; i < parts.length; i++) {
                String o = parts[i].trim().toUpperCase();
                if (o.startsWith("*")) {
                    c.subs = Integer.parseInt(o.substring(1));
                } else if (o.equals("UPD")) {
                    c.updatable = true;
                } else if (o.equals("DELAYED")) {
                    c.delayed = true;
                } else if (Values.FORMATS.indexOf(o) > 0) {
                    c.format = Values.FORMATS.indexOf(o);
                } else if (Values.UNITS.contains(o)) {
                    c.unit = Values.UNITS.indexOf(o);
                } else if (Values.GROUPS.contains(o)) {
                    c.group = Values.GROUPS.indexOf(o);
                } else {
                    throw new IllegalArgumentException("isfhost: unknown column option " + o + " in " + spec);
                }
            }
            return c;
        }
    }

    final String name;
    final Path file;
    final List<String> head = new ArrayList<>();
    final List<Col> cols = new ArrayList<>();
    final List<String[]> rows = new ArrayList<>();
    String title;
    /** The panel's fixed field (@fixed), which ISFCOLS always keeps; null: the first column. */
    String fixed;
    boolean hostLimit;
    final Map<String, String> syslist = new LinkedHashMap<>();
    private List<String> keys;

    Table(String name, Path file) {
        this.name = name;
        this.file = file;
    }

    /** The data directory (see the class comment). */
    static synchronized Path dir() {
        String d = System.getProperty("isfhost.data");
        if (d == null || d.isEmpty()) {
            d = System.getenv("ISFHOST_DATA");
        }
        if (d != null && !d.isEmpty()) {
            return Paths.get(d);
        }
        Path shipped = Paths.get("stubs/isfhost/data");
        try {
            Path here = Paths.get(Table.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = here; p != null; p = p.getParent()) {
                if (Files.isDirectory(p.resolve("data/panels")) && Files.isRegularFile(p.resolve("pom.xml"))) {
                    shipped = p.resolve("data");
                    break;
                }
            }
        } catch (Exception e) {
            // keep the working-directory default
        }
        return workCopy(shipped.toAbsolutePath(), shipped.toAbsolutePath().getParent().resolve("target/data"));
    }

    /**
     * The shipped data stay untouched: requests run on a copy in target/data, refreshed from each
     * shipped file that is missing there or newer than its copy.
     */
    private static Path workCopy(Path shipped, Path work) {
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = work.resolve(shipped.relativize(f).toString());
                if (!Files.exists(to) || Files.getLastModifiedTime(f).compareTo(Files.getLastModifiedTime(to)) > 0) {
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return work;
    }

    static Path panelFile(String name) {
        return dir().resolve("panels").resolve(name + ".txt");
    }

    /** The table of that name, or null if the data directory has none. */
    static Table load(String name) {
        Path f = panelFile(name);
        if (!Files.isRegularFile(f)) {
            return "JDS".equals(name) ? Output.jobDataSets() : null;
        }
        Table t = new Table(name, f);
        try {
            for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
                t.parseLine(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return t;
    }

    private void parseLine(String line) {
        String s = line.trim();
        if (s.isEmpty() || s.startsWith("#")) {
            head.add(line);
        } else if (s.startsWith("@")) {
            head.add(line);
            String[] w = s.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            if (w[0].equalsIgnoreCase("@title")) {
                title = arg;
            } else if (w[0].equalsIgnoreCase("@fixed")) {
                fixed = arg.trim().toUpperCase();
            } else if (w[0].equalsIgnoreCase("@hostlimit")) {
                hostLimit = true;
            } else if (w[0].equalsIgnoreCase("@syslist")) {
                for (String kv : arg.trim().split("\\s+")) {
                    String[] p = kv.split("=", 2);
                    syslist.put(p[0], p.length > 1 ? p[1] : "");
                }
            }
        } else if (cols.isEmpty()) {
            for (String spec : line.split("\\|", -1)) {
                cols.add(Col.parse(spec));
            }
        } else {
            String[] cells = line.split("\\|", -1);
            String[] row = new String[cols.size()];
            for (int i = 0; i < row.length; i++) {
                row[i] = i < cells.length ? cells[i].trim() : "";
            }
            rows.add(row);
        }
    }

    void save() {
        if (file == null) {
            return;
        }
        int[] w = new int[cols.size()];
        for (int c = 0; c < w.length; c++) {
            w[c] = cols.get(c).spec.length();
            for (String[] r : rows) {
                w[c] = Math.max(w[c], r[c].length());
            }
        }
        List<String> out = new ArrayList<>(head);
        String[] specs = new String[cols.size()];
        for (int c = 0; c < specs.length; c++) {
            specs[c] = cols.get(c).spec;
        }
        out.add(join(specs, w));
        for (String[] r : rows) {
            out.add(join(r, w));
        }
        try {
            Files.write(file, out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String join(String[] cells, int[] w) {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < cells.length; c++) {
            if (c > 0) {
                sb.append(" | ");
            }
            sb.append(cells[c]);
            if (c < cells.length - 1) {
                sb.append(" ".repeat(w[c] - cells[c].length()));
            }
        }
        return sb.toString();
    }

    int col(String colName) {
        for (int c = 0; c < cols.size(); c++) {
            if (cols.get(c).name.equalsIgnoreCase(colName)) {
                return c;
            }
        }
        return -1;
    }

    String get(int row, int c) {
        return rows.get(row)[c];
    }

    /** The cell, or null when the table has no such column. */
    String get(int row, String colName) {
        int c = col(colName);
        return c < 0 ? null : rows.get(row)[c];
    }

    void set(int row, String colName, String value) {
        int c = col(colName);
        if (c < 0) {
            cols.add(Col.parse(colName));
            for (int i = 0; i < rows.size(); i++) {
                rows.set(i, Arrays.copyOf(rows.get(i), cols.size()));
                rows.get(i)[cols.size() - 1] = "";
            }
            c = cols.size() - 1;
        }
        rows.get(row)[c] = value;
        keys = null;
    }

    void remove(int row) {
        rows.remove(row);
        keys = null;
    }

    String token(int row) {
        if (keys == null) {
            keys = new ArrayList<>();
            Map<String, Integer> seen = new HashMap<>();
            int k = col("TOKEN") >= 0 ? col("TOKEN") : 0;
            for (String[] r : rows) {
                String key = r[k].replaceAll("[\\s'\"(),]", "_");
                int n = seen.merge(key, 1, Integer::sum);
                keys.add(n == 1 ? key : key + "#" + n);
            }
        }
        return name + ":" + keys.get(row);
    }

    /** Row index of a token, or -1. */
    int find(String token) {
        for (int i = 0; i < rows.size(); i++) {
            if (token(i).equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /** The table named in a token ("ST:JOB00101" gives the ST table), or null. */
    static Table ofToken(String token) {
        int at = token.indexOf(':');
        return at <= 0 || !token.substring(0, at).matches("[A-Z0-9$#@]+") ? null : load(token.substring(0, at));
    }

    Rows all() {
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            idx.add(i);
        }
        return new Rows(this, idx);
    }
}
