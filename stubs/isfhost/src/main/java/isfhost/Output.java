package isfhost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the host's spool: job output data sets kept as text files
 * {@code <data>/output/<id>/<dsid>.<DDNAME>[.<STEP>[.<PROCSTEP>]]} (see {@link Table}), plus the
 * line records that browse, log reads and print hand out.
 */
final class Output {

    /** One line record with its data set id, record number and job id. */
    static final class Rec {
        final Reply.Line line;
        final int dsid;
        final int recno;
        final String job;

        Rec(Reply.Line line, int dsid, int recno, String job) {
            this.line = line;
            this.dsid = dsid;
            this.recno = recno;
            this.job = job;
        }
    }

    private Output() {
    }

    /** The output id of a row: its JOBID, or its first cell. */
    static String id(Table t, int row) {
        String id = t.get(row, "JOBID");
        return id != null && !id.isEmpty() ? id : t.get(row, 0);
    }

    /** The data set files of an output id, in dsid order. */
    static List<Path> files(String id) {
        Path d = Table.dir().resolve("output").resolve(id);
        if (!Files.isDirectory(d)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(d)) {
            return s.filter(p -> p.getFileName().toString().matches("\\d+\\..+"))
                    .sorted(Comparator.comparingInt(Output::dsid)).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static int dsid(Path f) {
        return Integer.parseInt(f.getFileName().toString().split("\\.")[0]);
    }

    static String part(Path f, int i) {
        String[] p = f.getFileName().toString().split("\\.");
        return i < p.length ? p[i] : "";
    }

    static List<String> read(Path f) {
        try {
            return Files.readAllLines(f, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data sets a row's browse shows: one for a JDS row, all (or only JESJCL) otherwise. */
    static List<Path> dataSets(Table t, int row, boolean jcl) {
        List<Path> all = files(id(t, row));
        List<Path> out = new ArrayList<>();
        for (Path f : all) {
            boolean take = "JDS".equals(t.name) ? String.valueOf(dsid(f)).equals(t.get(row, "DSID"))
                    : !jcl || part(f, 1).equals("JESJCL");
            if (take) {
                out.add(f);
            }
        }
        return out;
    }

    /** Deletes the output file of a job data set (JDS row) that is purged. */
    static void purge(Table t, int row) {
        try {
            for (Path f : dataSets(t, row, false)) {
                Files.delete(f);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<Rec> lines(Table t, int row, boolean jcl) {
        List<Rec> recs = new ArrayList<>();
        String job = id(t, row);
        for (Path f : dataSets(t, row, jcl)) {
            int n = 0;
            for (String s : read(f)) {
                recs.add(new Rec(new Reply.Line(s), dsid(f), ++n, job));
            }
        }
        return recs;
    }

    /** Data set name of an output file: owner.jobname.jobid.Dnnnnnnn.ddname. */
    static String dsname(String id, Path f) {
        String owner = "HOST";
        String jname = id;
        Table st = Table.load("ST");
        if (st != null) {
            for (int i = 0; i < st.rows.size(); i++) {
                if (id.equals(st.get(i, "JOBID"))) {
                    owner = orElse(st.get(i, "OWNER"), owner);
                    jname = orElse(st.get(i, "JNAME"), jname);
                }
            }
        }
        return String.format("%s.%s.%s.D%07d.%s", owner, jname, id, dsid(f), part(f, 1));
    }

    private static String orElse(String v, String d) {
        return v == null || v.isEmpty() ? d : v;
    }

    /**
     * The JDS table derived from all job output files (used when panels/JDS.txt is absent); its row
     * tokens are id.dsid, so they stay the same when another data set is purged.
     */
    static Table jobDataSets() {
        Table t = new Table("JDS", null);
        for (String spec : new String[] { "JOBID", "DDNAME", "STEPNAME", "PROCSTEP", "DSID:NUM", "DSNAME",
                "RECCNT:NUM", "TOKEN" }) {
            t.cols.add(Table.Col.parse(spec));
        }
        Path out = Table.dir().resolve("output");
        if (!Files.isDirectory(out)) {
            return t;
        }
        try (Stream<Path> s = Files.list(out)) {
            for (Path d : s.sorted().collect(Collectors.toList())) {
                String id = d.getFileName().toString();
                for (Path f : files(id)) {
                    t.rows.add(new String[] { id, part(f, 1), part(f, 2), part(f, 3), String.valueOf(dsid(f)),
                            dsname(id, f), String.valueOf(read(f).size()), id + "." + dsid(f) });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return t;
    }
}
