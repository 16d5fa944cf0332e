package isfhost;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for what the host hands back for one request (return code, message / response / reply
 * lines, a row list, allocation lists, browse positions); {@link Host} lays it out in native memory.
 */
final class Reply {

    /** One line of a line buffer; colour r y b p t g w, highlight r u b n, intensity h n. */
    static final class Line {
        final String text;
        char color = 'g';
        char highlight = 'n';
        char intensity = 'n';
        int descriptors;

        Line(String text) {
            this.text = text;
        }
    }

    int rc;
    int reason;
    final List<Line> messages = new ArrayList<>();
    final List<Line> responses = new ArrayList<>();
    final List<Line> wtors = new ArrayList<>();
    /** Rows answered (list, get, related list); null when the request has no row list. */
    Rows rows;
    /** Allocations: {ddname, dsname, lrecl, recfm}; null when none. */
    List<String[]> allocs;
    /** Browse / log positions (sent when browse is true). */
    boolean browse;
    String firstToken;
    String nextToken;
    int firstDsid;
    int lastDsid;
    int firstRec;
    int lastRec;
    String firstJob;
    String lastJob;

    final List<ByteBuffer> buffers = new ArrayList<>();
    ByteBuffer cdd;
    ByteBuffer rowDir;

    void message(String text) {
        messages.add(new Line(text));
    }

    Reply fail(int code, String text) {
        rc = Math.max(rc, code);
        message(text);
        return this;
    }
}

/** Some rows (by index) of a table. */
final class Rows {
    final Table table;
    final List<Integer> index;
    /** The columns answered (ISFCOLS); all the table's by default. */
    List<Table.Col> cols;

    Rows(Table table, List<Integer> index) {
        this.table = table;
        this.index = index;
        this.cols = table.cols;
    }
}
