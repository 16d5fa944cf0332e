package com.ibm.zos.sdsf.host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run against the host stand-in (stubs/isfhost): each test gets its own copy
 * of the shipped data directory, since actions change it.
 */
public abstract class HostData {

    protected Path data;

    /**
     * Each test gets a fresh copy, so actions such as purge or print never change the shipped data
     * or leak into the next test.
     */
    @Before
    public void copyData() throws IOException {
        // The isfhost.shipped property overrides the source folder; the default is relative to the
        // working directory.
        Path shipped = Paths.get(System.getProperty("isfhost.shipped", "../stubs/isfhost/data"));
        data = Files.createTempDirectory("isfhost");
        try (Stream<Path> s = Files.walk(shipped)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path to = data.resolve(shipped.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(f, to);
                }
            }
        }
        // Points isfhost.data at this test's copy; it is cleared again after the test.
        System.setProperty("isfhost.data", data.toString());
    }

    @After
    public void dropData() throws IOException {
        System.clearProperty("isfhost.data");
        try (Stream<Path> s = Files.walk(data)) {
            // Reverse order deletes children before their folder, since only an empty folder can
            // be deleted. Delete failures are ignored.
            s.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
    }
}
