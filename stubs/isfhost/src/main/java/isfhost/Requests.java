/*
 * Answers one request string by its first word, reading and rewriting panel tables and output
 * files under the data directory instead of a live system. The constructor merges the settings and
 * options strings into one NAME=value map that every handler reads, and run dispatches on the verb
 * and returns the filled Reply. ISFEXEC rows and related lists go through selected, then shape's
 * filter, sort and column steps. Browse and log reads go through page, which windows the records
 * by line number.
 */
package isfhost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the host's request processing: answers one request (ISFEXEC, ISFGET, ISFACT,
 * ISFBROWSE, ISFSLASH, ISFLOG, as built by the Java side of 001_sdsf) from the data directory
 * ({@link Table}, {@link Output}) and this machine. Message ids ISF9nn are the stand-in's own; the
 * ISF444I KEY=VALUE form is what core/ISFAbout parses.
 */
final class Requests {

    /** Date and time of a log line (as ISFSLASH writes it), e.g. 24123 09:00:00.01. */
    private static final Pattern STAMP = Pattern.compile("\\b\\d{5} \\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\b");
    private static final DateTimeFormatter STAMP_FORMAT = DateTimeFormatter.ofPattern("yyDDD HH:mm:ss.SS");
    private static final Pattern OPERLOG = Pattern.compile("^([rybptgw])([runb])([hn])\\s+([0-9,]+|-)\\s+\\|\\s?(.*)$");

    private final String function;
    private final Map<String, String> settings;
    private final boolean jes2;
    private final Reply r = new Reply();

    Requests(String function, String settings, String options, boolean jes2) {
        this.function = function.trim();
        this.settings = pairs(settings + " " + options);
        this.jes2 = jes2;
    }

    Reply run() {
        List<String> head = words(head(function));
        String verb = head.isEmpty() ? "" : head.get(0).toUpperCase();
        List<String> args = head.subList(Math.min(1, head.size()), head.size());
        switch (verb) {
        case "ISFEXEC":
            exec(args);
            break;
        case "ISFGET":
            get();
            break;
        case "ISFACT":
            act();
            break;
        case "ISFBROWSE":
            browse();
            break;
        case "ISFSLASH":
            slash(args);
            break;
        case "ISFLOG":
            log(args);
            break;
        default:
            r.fail(12, "ISF901E Request '" + verb + "' is not known.");
        }
        return r;
    }

    // ---------------------------------------------------------------- ISFEXEC

    private void exec(List<String> args) {
        String panel = args.isEmpty() ? "" : args.get(0).trim().split("\\s+")[0].toUpperCase();
        if (panel.equals("WHO") || panel.equals("QUERY") || panel.equals("ABOUT")) {
            info(panel, args);
            return;
        }
        Table t = panel.matches("[A-Z0-9$#@]+") ? Table.load(panel) : null;
        if (t == null) {
            r.fail(8, "ISF902E Panel '" + panel + "' is not available on this system.");
            return;
        }
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < t.rows.size(); i++) {
            if (selected(t, i)) {
                idx.add(i);
            }
        }
        shape(t, idx, "");
    }

    /**
     * The rows as ISFFILTER, ISFSORT and ISFCOLS say (a related list: ISFFILTER2, ISFSORT2, ISFCOLS2,
     * with suffix "2"); rc 8 for a bad filter operator.
     */
    private void shape(Table t, List<Integer> rows, String suffix) {
        List<String> filter = words(firstOf(settings.get("ISFFILTER" + suffix)));
        for (int i = 1; i < filter.size(); i += 3) {
            if (!OPS.containsKey(filter.get(i).toUpperCase())) {
                r.fail(8, "ISF916E ISFFILTER" + suffix + " operator '" + filter.get(i) + "' is not valid.");
                return;
            }
        }
        List<Integer> idx = new ArrayList<>();
        for (int i : rows) {
            if (filtered(t, i, filter, suffix)) {
                idx.add(i);
            }
        }
        sort(t, idx, suffix);
        r.rows = columns(new Rows(t, idx), suffix);
    }

    /** ISFFILTER operators and their symbols, by the operator they stand for. */
    private static final Map<String, String> OPS = new LinkedHashMap<>();
    static {
        String[][] ops = { { "EQ", "=" }, { "NE", "!=", "\u00ac=" }, { "GT", ">" }, { "LT", "<" },
                { "GE", ">=", "\u00ac<" }, { "LE", "<=", "\u00ac>" } };
        for (String[] o : ops) {
            for (String name : o) {
                OPS.put(name, o[0]);
            }
        }
    }

    /** ISFPREFIX (job name), ISFOWNER, ISFDEST, ISFSYSNAME. */
    private boolean selected(Table t, int row) {
        String[][] checks = { { "ISFPREFIX", "JNAME" }, { "ISFOWNER", "OWNER" }, { "ISFDEST", "DEST" },
                { "ISFSYSNAME", "SYSNAME" } };
        for (String[] c : checks) {
            String want = settings.get(c[0]);
            String have = t.get(row, c[1]);
            if (want != null && !want.trim().isEmpty() && have != null && !matches(want.trim(), have)) {
                return false;
            }
        }
        return true;
    }

    /**
     * ISFFILTER 'column op value ...': EQ / NE match a pattern (* and %), GT LT GE LE compare (numbers
     * as numbers); filters on columns the panel lacks are left out, the others joined as ISFFILTERMODE
     * says (AND unless OR).
     */
    private boolean filtered(Table t, int row, List<String> filter, String suffix) {
        boolean or = "OR".equalsIgnoreCase(firstOf(settings.get("ISFFILTERMODE" + suffix)));
        Boolean all = null;
        for (int i = 0; i + 2 < filter.size(); i += 3) {
            String have = t.get(row, filter.get(i));
            if (have != null) {
                String op = OPS.get(filter.get(i + 1).toUpperCase());
                String want = filter.get(i + 2);
                int c = compare(have, want);
                boolean ok = op.equals("EQ") ? matches(want, have) : op.equals("NE") ? !matches(want, have)
                        : op.equals("GT") ? c > 0 : op.equals("LT") ? c < 0 : op.equals("GE") ? c >= 0 : c <= 0;
                all = all == null ? ok : or ? all || ok : all && ok;
            }
        }
        return all == null || all;
    }

    /** ISFSORT 'column [A|D] ...': the rows in that order (ties keep the panel's order). */
    private void sort(Table t, List<Integer> idx, String suffix) {
        List<String> w = words(firstOf(settings.get("ISFSORT" + suffix)));
        Comparator<Integer> by = (a, b) -> 0;
        for (int i = 0; i < w.size(); i++) {
            int c = t.col(w.get(i));
            boolean down = false;
            if (i + 1 < w.size() && w.get(i + 1).matches("(?i)[AD]")) {
                down = w.get(++i).equalsIgnoreCase("D");
            }
            if (c >= 0) {
                Comparator<Integer> k = (a, b) -> compare(t.get(a, c), t.get(b, c));
                by = by.thenComparing(down ? k.reversed() : k);
            }
        }
        idx.sort(by);
    }

    /** ISFCOLS 'column ...': only those columns and the panel's fixed field; all columns without it. */
    private Rows columns(Rows rows, String suffix) {
        Table t = rows.table;
        List<String> want = words(firstOf(settings.get("ISFCOLS" + suffix)).toUpperCase());
        if (!want.isEmpty() && !t.cols.isEmpty()) {
            String fixed = t.fixed != null ? t.fixed : t.cols.get(0).name;
            rows.cols = t.cols.stream().filter(c -> want.contains(c.name) || c.name.equals(fixed))
                    .collect(Collectors.toList());
        }
        return rows;
    }

    /** Numbers as numbers, other values as text (case ignored). */
    private static int compare(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    private static boolean matches(String pattern, String value) {
        String re = Pattern.quote(pattern.toUpperCase()).replace("*", "\\E.*\\Q").replace("%", "\\E.\\Q");
        return value.toUpperCase().matches(re);
    }

    // ---------------------------------------------------------------- WHO / QUERY / ABOUT

    private void info(String what, List<String> args) {
        String user = System.getProperty("user.name", "USER").toUpperCase(Locale.ROOT);
        String host = hostName();
        Map<String, String> sys = system();
        String jesName = firstOf(settings.get("ISFJESNAME"), settings.get("ISFJES3NAME"), sys.get("JESNAME"), "JES2");
        String jesType = settings.containsKey("ISFJES3NAME") && !settings.containsKey("ISFJESNAME") ? "JES3"
                : jes2 || !"JES3".equals(sys.get("JESTYPE")) ? "JES2" : "JES3";
        Map<String, String> m = new LinkedHashMap<>();
        String sub = args.size() > 1 ? args.get(1).toUpperCase() : "";
        if (what.equals("WHO") || what.equals("ABOUT")) {
            m.put("USERID", user);
            m.put("PROCEDURE", "ISFPROC");
            m.put("TERMINAL", "LOCAL");
            m.put("GRPINDEX", "1");
            m.put("GRPNAME", firstOf(sys.get("GRPNAME"), "ISFUSER"));
            // MVS is built from this machine's operating system name and version, and PROCEDURE,
            // TERMINAL and GRPINDEX are fixed values, where a real host reports its system level
            // and the user's own session values.
            m.put("MVS", System.getProperty("os.name") + " " + System.getProperty("os.version"));
            m.put("SDSF", firstOf(sys.get("SDSF"), "STAND-IN 1.0"));
            m.put("JESNAME", jesName);
            m.put("JES", firstOf(sys.get("JES"), jesType + " STAND-IN"));
            m.put("JESTYPE", jesType);
            m.put("MEMBER", firstOf(sys.get("MEMBER"), host));
            m.put("SYSNAME", host);
            m.put("SYSPLEX", firstOf(sys.get("SYSPLEX"), "LOCALPLX"));
            // JOBID comes from this process's id modulo 100000, not from an actual session job.
            m.put("JOBID", String.format("TSU%05d", ProcessHandle.current().pid() % 100000));
            for (Map.Entry<String, String> e : settings.entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
        } else if (sub.equals("AUTH")) {
            // Every table file in data/panels is reported with authority ALL, while a real host
            // reports only what its security settings grant the user.
            for (String p : panels()) {
                m.put("AUTH." + p, "ALL");
            }
        } else if (sub.equals("FILTER")) {
            m.put("PREFIX", firstOf(settings.get("ISFPREFIX"), "*"));
            m.put("OWNER", firstOf(settings.get("ISFOWNER"), "*"));
            m.put("DEST", firstOf(settings.get("ISFDEST"), "*"));
            m.put("SYSNAME", firstOf(settings.get("ISFSYSNAME"), host));
            m.put("FILTER", firstOf(settings.get("ISFFILTER"), "OFF"));
        } else if (sub.equals("MEMBER")) {
            m.put("MEMBER", firstOf(sys.get("MEMBER"), host));
        } else if (sub.equals("SYSID")) {
            m.put("SYSID", host);
        } else if (sub.equals("TRACE")) {
            m.put("TRACE", firstOf(settings.get("ISFTRACE"), "OFF"));
            m.put("TRMASK", firstOf(settings.get("ISFTRMASK"), "NONE"));
        } else if (sub.equals("MODULE") && args.size() > 2) {
            m.put("MODULE", args.get(2).toUpperCase());
            m.put("LEVEL", "STAND-IN 1.0");
        } else {
            r.fail(8, "ISF903E QUERY '" + sub + "' is not known.");
            return;
        }
        for (Map.Entry<String, String> e : m.entrySet()) {
            r.message("ISF444I " + e.getKey() + "=" + e.getValue());
        }
    }

    private static String hostName() {
        String h;
        try {
            h = InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            h = "LOCAL";
        }
        h = h.split("\\.")[0].toUpperCase(Locale.ROOT);
        return h.length() > 8 ? h.substring(0, 8) : h;
    }

    /** Optional KEY=VALUE lines of data/system.txt (SYSPLEX, MEMBER, SDSF, JES, JESNAME, GRPNAME). */
    private static Map<String, String> system() {
        Map<String, String> m = new LinkedHashMap<>();
        Path f = Table.dir().resolve("system.txt");
        if (Files.isRegularFile(f)) {
            for (String l : Output.read(f)) {
                String[] p = l.split("=", 2);
                if (p.length == 2 && !l.startsWith("#")) {
                    m.put(p[0].trim().toUpperCase(), p[1].trim());
                }
            }
        }
        return m;
    }

    private static List<String> panels() {
        try (Stream<Path> s = Files.list(Table.dir().resolve("panels"))) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".txt"))
                    .map(n -> n.substring(0, n.length() - 4)).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    private static String firstOf(String... v) {
        for (String s : v) {
            if (s != null && !s.trim().isEmpty()) {
                return s.trim();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- ISFGET / ISFACT / ISFBROWSE

    /** The rows named in TOKEN(...), all of one table; null (and rc 8) if one is unknown. */
    private Rows tokens() {
        Table t = null;
        List<Integer> idx = new ArrayList<>();
        for (String tok : words(group(function, "TOKEN"))) {
            if (t == null) {
                t = Table.ofToken(tok);
            }
            int row = t == null ? -1 : t.find(tok);
            if (row < 0) {
                r.fail(8, "ISF904E Row token '" + tok + "' is not known.");
                return null;
            }
            idx.add(row);
        }
        if (t == null) {
            r.fail(8, "ISF904E No row token given.");
            return null;
        }
        return new Rows(t, idx);
    }

    private void get() {
        Rows rows = tokens();
        if (rows != null) {
            r.rows = columns(new Rows(rows.table, rows.index.subList(0, 1)), "");
        }
    }

    private void browse() {
        Rows rows = tokens();
        if (rows != null) {
            boolean jcl = Pattern.compile("\\(\\s*JCL\\b").matcher(function).find();
            List<Output.Rec> recs = new ArrayList<>();
            for (int row : rows.index) {
                recs.addAll(Output.lines(rows.table, row, jcl));
            }
            page(recs);
        }
    }

    private void act() {
        Rows rows = tokens();
        if (rows == null) {
            return;
        }
        Table t = rows.table;
        List<String> parm = words(group(function, "PARM"));
        if (parm.size() >= 2 && parm.get(0).equalsIgnoreCase("NP")) {
            for (String code : parm.get(1).toUpperCase().split(",")) {
                action(rows, code.trim());
            }
        } else if (parm.size() >= 2 && parm.size() % 2 == 0) {
            for (int i = 0; i < parm.size(); i += 2) {
                for (int row : rows.index) {
                    t.set(row, parm.get(i).toUpperCase(), parm.get(i + 1));
                }
                r.message("ISF905I " + parm.get(i).toUpperCase() + " set to '" + parm.get(i + 1) + "' for "
                        + rows.index.size() + " row(s) of " + t.name + ".");
            }
            t.save();
        } else {
            r.fail(8, "ISF906E PARM(" + String.join(" ", parm) + ") is not valid.");
        }
    }

    private static final Map<String, String> RELATED = new LinkedHashMap<>();
    static {
        for (String c : new String[] { "JS", "JDD", "JD", "JM", "JY" }) {
            RELATED.put(c, c);
        }
        RELATED.put("?", "JDS");
        RELATED.put("L", "CKH");
        // JP and JC also name panels (JESPLEX, job classes), so their related tables have own names
        RELATED.put("JP", "JDEP");
        RELATED.put("JC", "JCKPT");
    }

    private void action(Rows rows, String code) {
        Table t = rows.table;
        if (RELATED.containsKey(code)) {
            related(t, rows.index.get(0), RELATED.get(code));
        } else if (code.equals("SA")) {
            // No data set is allocated here: each entry only pairs a generated SYSnnnnn name with
            // a data set name, a record length taken from the longest line (at least 80) and a
            // fixed VB format.
            r.allocs = new ArrayList<>();
            for (int row : rows.index) {
                for (Path f : Output.dataSets(t, row, false)) {
                    int lrecl = 80;
                    for (String s : Output.read(f)) {
                        lrecl = Math.max(lrecl, s.length());
                    }
                    r.allocs.add(new String[] { String.format("SYS%05d", r.allocs.size() + 1),
                            Output.dsname(Output.id(t, row), f), String.valueOf(lrecl), "VB" });
                }
            }
            r.message("ISF907I " + r.allocs.size() + " data set(s) allocated.");
        } else if (code.matches("X[SDF].*")) {
            print(rows, code);
        } else if (code.equals("P") || code.equals("PP")) {
            List<Integer> idx = new ArrayList<>(rows.index);
            idx.sort(Collections.reverseOrder());
            for (int row : idx) {
                r.message("ISF908I " + t.name + " " + t.get(row, 0) + " purged.");
                if (t.name.equals("JDS")) {
                    // Purging here only drops the row from the table (and for JDS also calls
                    // Output.purge), while a real host removes the job's output from the spool.
                    Output.purge(t, row);
                }
                t.remove(row);
            }
            t.save();
        } else {
            // Any other action code is accepted and only written into the ACTION column and
            // reported done, while a real host carries the action out on the job.
            for (int row : rows.index) {
                t.set(row, "ACTION", code);
                r.message("ISF909I " + t.name + " " + t.get(row, 0) + ": action " + code + " done.");
            }
            t.save();
        }
    }

    /**
     * Rows of the related table whose first cell equals the parent's value of that column (a JOBID
     * column: the parent's output id, so rows without JOBID, as on J0, link on their first cell).
     */
    private void related(Table parent, int row, String name) {
        Table t = Table.load(name);
        if (t == null) {
            t = new Table(name, null);
        }
        List<Integer> idx = new ArrayList<>();
        String first = t.cols.isEmpty() ? null : t.cols.get(0).name;
        String key = "JOBID".equals(first) ? Output.id(parent, row) : first == null ? null : parent.get(row, first);
        for (int i = 0; key != null && i < t.rows.size(); i++) {
            if (key.equals(t.get(i, 0))) {
                idx.add(i);
            }
        }
        shape(t, idx, "2");
    }

    /** XS / XD / XF: writes the rows' output to a sysout class, a data set or a DD (files under data/print). */
    private void print(Rows rows, String code) {
        String target;
        if (code.startsWith("XD")) {
            String dsn = firstOf(settings.get("ISFPRTDSNAME"), "PRINT.OUTPUT").replace("'", "");
            String member = settings.get("ISFPRTMEMBER");
            target = dsn + (member == null || member.trim().isEmpty() ? "" : "(" + member.trim() + ")");
        } else if (code.startsWith("XF")) {
            target = "DD." + firstOf(settings.get("ISFPRTDDNAME"), "SYSPRINT");
        } else {
            target = "SYSOUT." + firstOf(settings.get("ISFPRTCLASS"), "A");
        }
        List<String> lines = new ArrayList<>();
        for (int row : rows.index) {
            for (Output.Rec rec : Output.lines(rows.table, row, false)) {
                lines.add(rec.line.text);
            }
        }
        boolean append = code.startsWith("XS") || "MOD".equalsIgnoreCase(settings.get("ISFPRTDISP"));
        try {
            // Printing writes plain text files under data/print, named after the class, data set
            // or DD, instead of sending output to a real sysout class, data set or DD.
            Path f = Table.dir().resolve("print").resolve(target);
            Files.createDirectories(f.getParent());
            Files.write(f, lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                    append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        r.message("ISF910I " + lines.size() + " line(s) printed to " + target + ".");
    }

    // ---------------------------------------------------------------- ISFSLASH / ISFLOG

    private void slash(List<String> commands) {
        String cons = firstOf(settings.get("ISFCONS"), System.getProperty("user.name", "CONSOLE")).toUpperCase();
        if (commands.isEmpty()) {
            r.fail(8, "ISF911E No command given.");
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        List<String> log = new ArrayList<>();
        for (String cmd : commands) {
            String c = cmd.trim().toUpperCase();
            log.add(String.format("NC0000000 %-8s %s %-8s 00000290  %s", hostName(), now.format(STAMP_FORMAT), cons,
                    cmd.trim()));
            // Commands are not sent to any system. Only D T, DISPLAY T and D TIME get a computed
            // reply from this machine's clock, and every other command gets just an echo line,
            // while a real host passes the command to the operating system and returns its
            // responses.
            if (c.equals("D T") || c.equals("DISPLAY T") || c.equals("D TIME")) {
                DateTimeFormatter tf = DateTimeFormatter.ofPattern("HH.mm.ss");
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy.DDD");
                r.responses.add(new Reply.Line("TIME: LOCAL TIME=" + now.format(tf) + " DATE=" + now.format(df)
                        + "  UTC TIME=" + utc.format(tf) + " DATE=" + utc.format(df)));
            } else {
                r.responses.add(new Reply.Line(cons + " ISSUED " + cmd.trim()));
            }
            r.message("ISF912I Command '" + cmd.trim() + "' issued on console " + cons + ".");
        }
        // the operlog (if the system has one) gets them too, as the console echoes them: white, underlined
        Path operlog = Table.dir().resolve("operlog.txt");
        try {
            Files.write(Table.dir().resolve("syslog.txt"), log, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND);
            if (Files.isRegularFile(operlog)) {
                Files.write(operlog, log.stream().map(l -> "wun - | " + l).collect(Collectors.toList()),
                        StandardCharsets.UTF_8, StandardOpenOption.APPEND);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void log(List<String> args) {
        String what = args.isEmpty() ? "" : args.get(0).toUpperCase();
        String type = group(function, "TYPE").trim().toUpperCase();
        Path f = Table.dir().resolve(type.toLowerCase() + ".txt");
        if (!(type.equals("SYSLOG") || type.equals("OPERLOG")) || !Files.isRegularFile(f)) {
            r.fail(8, "ISF913E Log '" + type + "' is not available.");
        } else if (what.equals("ALLOCATE")) {
            r.allocs = new ArrayList<>();
            // ALLOCATE allocates nothing here and returns one fixed entry, SYS00001 with record
            // length 255 and format VB, while a real host allocates the log for reading.
            r.allocs.add(new String[] { "SYS00001", type, "255", "VB" });
            r.message("ISF907I 1 data set(s) allocated.");
        } else if (what.equals("READ")) {
            LocalDateTime from;
            LocalDateTime to;
            try {
                from = bound("START", LocalTime.MIDNIGHT);
                to = bound("STOP", LocalTime.MAX);
            } catch (DateTimeParseException e) {
                r.fail(8, "ISF917E Log date or time '" + e.getParsedString() + "' is not valid.");
                return;
            }
            List<Output.Rec> recs = new ArrayList<>();
            int n = 0;
            LocalDateTime at = null;
            for (String s : Output.read(f)) {
                if (s.startsWith("#")) {
                    continue;
                }
                n++;
                Matcher stamp = STAMP.matcher(s);
                if (stamp.find()) {
                    at = LocalDateTime.parse(stamp.group(), STAMP_FORMAT).truncatedTo(ChronoUnit.SECONDS);
                }
                if (from != null && (at == null || at.isBefore(from))
                        || to != null && (at == null || at.isAfter(to))) {
                    continue;
                }
                Matcher m = OPERLOG.matcher(s);
                Reply.Line line = new Reply.Line(type.equals("OPERLOG") && m.matches() ? m.group(5) : s);
                if (type.equals("OPERLOG") && m.matches()) {
                    line.color = m.group(1).charAt(0);
                    line.highlight = m.group(2).charAt(0);
                    line.intensity = m.group(3).charAt(0);
                    for (String d : m.group(4).split(",")) {
                        if (d.matches("\\d+") && Integer.parseInt(d) >= 1 && Integer.parseInt(d) <= 16) {
                            line.descriptors |= 0x8000 >> (Integer.parseInt(d) - 1);
                        }
                    }
                }
                recs.add(new Output.Rec(line, 0, n, null));
            }
            page(recs);
            Path w = Table.dir().resolve("wtor.txt");
            if (Pattern.compile("\\bWTOR\\b").matcher(function).find() && Files.isRegularFile(w)) {
                for (String s : Output.read(w)) {
                    if (!s.startsWith("#")) {
                        r.wtors.add(new Reply.Line(s));
                    }
                }
            }
        } else {
            r.fail(8, "ISF914E ISFLOG '" + what + "' is not known.");
        }
    }

    /**
     * At most ISFLINELIM lines from ISFSTARTLINETOK (a line number) as ISFSCROLLTYPE says: DOWN / NEXT
     * that line and the ones after it (from the first without a token), UP / PREV that line and the
     * ones before it (from the last), TOP from the first line, BOTTOM up to the last; FINDNEXT /
     * FINDPREV from the next line down / up holding ISFFIND. The next-line token is the line after
     * (down) or before (up) the window.
     */
    private void page(List<Output.Rec> recs) {
        r.browse = true;
        String scroll = firstOf(settings.get("ISFSCROLLTYPE"), "DOWN").toUpperCase();
        boolean up = scroll.matches("UP|PREV|BOTTOM|FINDPREV");
        int start = scroll.equals("TOP") ? 1 : scroll.equals("BOTTOM") ? recs.size()
                : intSetting("ISFSTARTLINETOK", up ? recs.size() : 1);
        start = up ? Math.min(start, recs.size()) : Math.max(start, 1);
        int limit = intSetting("ISFLINELIM", Integer.MAX_VALUE);
        String find = settings.get("ISFFIND");
        if (find != null && !find.isEmpty() && scroll.startsWith("FIND")) {
            int at = -1;
            for (int i = start - 1; i >= 0 && i < recs.size() && at < 0; i += up ? -1 : 1) {
                if (recs.get(i).line.text.toUpperCase().contains(find.toUpperCase())) {
                    at = i;
                }
            }
            if (at < 0) {
                r.rc = Math.max(r.rc, 4);
                r.message("ISF915I String '" + find + "' not found.");
                return;
            }
            start = at + 1;
        }
        int begin = up ? (int) Math.max(1, (long) start - limit + 1) : start;
        int end = up ? start : (int) Math.min(recs.size(), (long) start - 1 + limit);
        for (int i = begin - 1; i < end; i++) {
            r.responses.add(recs.get(i).line);
        }
        if (end >= begin) {
            Output.Rec first = recs.get(begin - 1);
            Output.Rec last = recs.get(end - 1);
            r.firstToken = String.valueOf(begin);
            r.firstDsid = first.dsid;
            r.lastDsid = last.dsid;
            r.firstRec = first.recno;
            r.lastRec = last.recno;
            r.firstJob = first.job;
            r.lastJob = last.job;
        }
        r.nextToken = up ? (begin > 1 && end >= begin ? String.valueOf(begin - 1) : null)
                : end < recs.size() ? String.valueOf(end + 1) : null;
    }

    /**
     * The log window's start or stop (ISFLOGSTARTDATE / ISFLOGSTARTTIME, ISFLOGSTOPDATE /
     * ISFLOGSTOPTIME: mm/dd/yyyy, hh:mm[:ss]); a time alone is today's, a date alone takes the given
     * time of day; null when neither is set.
     */
    private LocalDateTime bound(String which, LocalTime time) {
        String date = firstOf(settings.get("ISFLOG" + which + "DATE"));
        String clock = firstOf(settings.get("ISFLOG" + which + "TIME"));
        if (date.isEmpty() && clock.isEmpty()) {
            return null;
        }
        return (date.isEmpty() ? LocalDate.now() : LocalDate.parse(date, DateTimeFormatter.ofPattern("M/d/yyyy")))
                .atTime(clock.isEmpty() ? time : LocalTime.parse(clock));
    }

    private int intSetting(String name, int dflt) {
        String v = settings.get(name);
        try {
            return v == null || v.trim().isEmpty() ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---------------------------------------------------------------- parsing

    /** The request text before its first parenthesis outside quotes. */
    static String head(String f) {
        boolean q = false;
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            if (c == '\'') {
                q = !q;
            } else if (c == '(' && !q) {
                return f.substring(0, i);
            }
        }
        return f;
    }

    /** The text inside KEYWORD( ... ), quotes respected; "" if absent. */
    static String group(String f, String keyword) {
        Matcher m = Pattern.compile("\\b" + keyword + "\\(").matcher(f);
        if (!m.find()) {
            return "";
        }
        boolean q = false;
        int depth = 1;
        for (int i = m.end(); i < f.length(); i++) {
            char c = f.charAt(i);
            if (c == '\'') {
                q = !q;
            } else if (!q && c == '(') {
                depth++;
            } else if (!q && c == ')' && --depth == 0) {
                return f.substring(m.end(), i);
            }
        }
        return f.substring(m.end());
    }

    /** Blank-separated words; a quoted word ('' = one quote) is one word, unquoted. */
    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder w = new StringBuilder();
                i++;
                while (i < s.length()) {
                    if (s.charAt(i) == '\'' && i + 1 < s.length() && s.charAt(i + 1) == '\'') {
                        w.append('\'');
                        i += 2;
                    } else if (s.charAt(i) == '\'') {
                        i++;
                        break;
                    } else {
                        w.append(s.charAt(i++));
                    }
                }
                out.add(w.toString());
            } else {
                int j = i;
                while (j < s.length() && !Character.isWhitespace(s.charAt(j))) {
                    j++;
                }
                out.add(s.substring(i, j));
                i = j;
            }
        }
        return out;
    }

    /** NAME='value' pairs of a settings or options string. */
    static Map<String, String> pairs(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        Matcher k = Pattern.compile("([A-Z0-9$#@]+)=").matcher(s);
        int i = 0;
        while (k.find(i)) {
            int v = k.end();
            String value;
            if (v < s.length() && s.charAt(v) == '\'') {
                List<String> w = words(s.substring(v, end(s, v)));
                value = w.isEmpty() ? "" : w.get(0);
                i = end(s, v);
            } else {
                int e = v;
                while (e < s.length() && !Character.isWhitespace(s.charAt(e))) {
                    e++;
                }
                value = s.substring(v, e);
                i = e;
            }
            m.put(k.group(1), value);
        }
        return m;
    }

    /** End (exclusive) of the quoted string starting at q. */
    private static int end(String s, int q) {
        int i = q + 1;
        while (i < s.length()) {
            if (s.charAt(i) == '\'' && i + 1 < s.length() && s.charAt(i + 1) == '\'') {
                i += 2;
            } else if (s.charAt(i) == '\'') {
                return i + 1;
            } else {
                i++;
            }
        }
        return s.length();
    }
}
