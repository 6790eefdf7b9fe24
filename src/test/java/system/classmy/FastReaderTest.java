/*
 * Tests that FastReader loads a contacts file (a header line, then ID, full name and short name
 * per contact) for lookup by ID. They also check that an ID that is not a number produces exactly
 * one log record, and that NewIs extends the ID list and appends to ID.txt. ID.txt sits in the
 * working directory and is shared across tests, so tests that register IDs delete it in finally.
 */
package system.classmy;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FastReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the lines to a fresh temporary file, one per line, so each test loads its own input;
     * the rule removes the file afterwards.
     */
    private FastReader read(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), List.of(lines));
        FastReader reader = new FastReader();
        reader.Read(file.getPath());
        return reader;
    }

    private FastReader contacts() throws Exception {
        return read("id", "101", "Ivanov Ivan Ivanovich", "Ivan", "202", "Petrov Petr", "Petr");
    }

    @Test
    public void readLoadsContactsForLookup() throws Exception {
        FastReader reader = contacts();
        assertArrayEquals(new long[]{101, 202}, reader.MassID());
        assertEquals(2, reader.GetSize());
        assertEquals("Ivanov Ivan Ivanovich", reader.getFullName(101));
        assertEquals("Petr", reader.getName(202));
        // 202 is the second contact, so rows are counted from zero after the header.
        assertEquals(Integer.valueOf(1), reader.NewIsEmpty(202L));
        // An unknown ID yields null, the case Example uses to decide whether to register.
        assertNull(reader.NewIsEmpty(999L));
    }

    @Test
    public void readLogsAnIdThatIsNotANumber() throws Exception {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { records.add(record); }
            public void flush() { }
            public void close() { }
        };
        // The handler is removed in finally so later tests do not keep collecting records; one bad
        // ID should give exactly one record.
        Logger log = Logger.getLogger(FastReader.class.getName());
        log.addHandler(handler);
        try {
            read("id", "abc", "Ivanov Ivan", "Ivan");
        } finally {
            log.removeHandler(handler);
        }
        assertEquals(1, records.size());
    }

    @Test
    public void newIsRegistersIdsAndAppendsThemToIdFile() throws Exception {
        File idFile = new File("ID.txt");
        // Deleted first so the final file check sees only the IDs written here.
        idFile.delete();
        FastReader reader = contacts();
        try {
            reader.NewIs(303L);
            reader.NewIs(404L);
            assertArrayEquals(new long[]{101, 202, 303, 404}, reader.MassID());
            // 404 follows 101, 202 and 303, making it row 3.
            assertEquals(Integer.valueOf(3), reader.NewIsEmpty(404L));
            assertEquals(4, reader.GetSize());
            assertNull(reader.getFullName(303));
            assertEquals(List.of("303", "404"), Files.readAllLines(idFile.toPath()));
        } finally {
            idFile.delete();
        }
    }

    @Test
    public void newIsAddsARowWhenTheFileRepeatsAnId() throws Exception {
        File idFile = new File("ID.txt");
        // The repeated 101 stays a separate row, so MassID lists it twice before 202.
        FastReader reader = read("id", "101", "Ivanov Ivan", "Ivan", "101", "Ivanov Ivan", "Ivan",
                "202", "Petrov Petr", "Petr");
        try {
            reader.NewIs(303L);
            assertArrayEquals(new long[]{101, 101, 202, 303}, reader.MassID());
            assertEquals("Petr", reader.getName(202));
            assertNull(reader.getFullName(303));
        } finally {
            idFile.delete();
        }
    }
}
