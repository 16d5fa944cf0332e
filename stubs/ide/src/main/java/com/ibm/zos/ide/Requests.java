// Stand-in for the host IDE's user: the requests a user would make through the IDE, by the name
// the launcher's arguments give ("name" or "name:argument"). Each group of requests registers
// itself in REQUESTS below.
package com.ibm.zos.ide;

import java.io.PrintStream;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Requests {

    /** A request on the started plug-in; answers 0 when it did what was asked. */
    public interface Request {
        int run(String argument, PrintStream out) throws Exception;
    }

    static final Map<String, Request> REQUESTS = new TreeMap<String, Request>();

    /** The requests that need the workbench's window. */
    static final Set<String> WORKBENCH = Set.of("open", "edit", "save");

    // Registration hook: one line for each request, naming the class that carries it out.
    static {
        REQUESTS.put("connect", FileRequests.CONNECT);
        REQUESTS.put("list", FileRequests.LIST);
        REQUESTS.put("properties", FileRequests.PROPERTIES);
        REQUESTS.put("open", FileRequests.OPEN);
        REQUESTS.put("edit", FileRequests.EDIT);
        REQUESTS.put("save", FileRequests.SAVE);
    }

    static {
        REQUESTS.put("compile", BuildRequests.COMPILE);
        REQUESTS.put("assemble", BuildRequests.ASSEMBLE);
        REQUESTS.put("assemble14", BuildRequests.ASSEMBLE14);
        REQUESTS.put("remoteassemble", BuildRequests.REMOTE_ASSEMBLE);
    }

    static {
        REQUESTS.put("page", PageRequests::page);
        REQUESTS.put("addtoproject", PageRequests::addToProject);
    }

    private Requests() {
    }

    /** Whether the request an argument names needs the workbench's window. */
    public static boolean needsWorkbench(String request) {
        return WORKBENCH.contains(request.split(":", 2)[0]);
    }

    /** Carries out the request an argument names; answers -1 for an unknown name. */
    public static int run(String request, PrintStream out) throws Exception {
        int colon = request.indexOf(':');
        String name = colon < 0 ? request : request.substring(0, colon);
        Request r = REQUESTS.get(name);
        if (r == null) {
            out.println("Unknown request " + name + "; known: " + REQUESTS.keySet());
            return -1;
        }
        return r.run(colon < 0 ? null : request.substring(colon + 1), out);
    }
}
