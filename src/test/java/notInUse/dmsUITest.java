/*
 * Runs dmsUI.main with System.in and System.out redirected, feeding a file path as the only typed
 * line and checking the printed prompt, header and rows. Each run first empties the table, so only
 * rows from the given file appear.
 */
package notInUse;

import static notInUse.colony9Test.row;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class dmsUITest {

	static final PrintStream console = System.out;
	/**
	 * Saved so stop() can restore the keyboard after tests replace System.in.
	 */
	static final InputStream keyboard = System.in;
	/**
	 * Tab-separated column names that the program prints above the rows.
	 */
	static final String header = "tableId\t\tname\t\tgender\t\tage\t\trace\t\ttrade\t\t";
	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		System.setOut(console);
		System.setIn(keyboard);
	}

	/** Enters the path at the prompt of an empty table's program and returns what it prints. */
	String run(String path) throws Exception {
		colony9Test.emptyTable();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		// The trailing newline ends the single line that the prompt reads.
		System.setIn(new ByteArrayInputStream((path + "\n").getBytes()));
		// main must handle its own errors, including a missing file.
		assertDoesNotThrow(() -> dmsUI.main(new String[0]));
		return out.toString();
	}

	@Test
	void mainLoadsTheFileAndPrintsTheTable() throws Exception {
		Path file = colony9Test.write(dir, "1,Ana,f,30,human,yes", "2,Bo,m,41,nopon,no");
		String printed = run(file.toString());
		assertTrue(printed.startsWith("Enter a file for the database:"));
		// Header, line separator, then rows in the file's order.
		assertTrue(printed.contains(header + System.lineSeparator() + row(1, "Ana", "f", 30, "human", "yes")
				+ row(2, "Bo", "m", 41, "nopon", "no")));
	}

	@Test
	void mainWithAMissingFilePrintsTheExceptionThenTheTable() throws Exception {
		String printed = run(dir.resolve("missing.txt").toString());
		// (?s) lets .* span lines, so the exception text only has to come before the header.
		assertTrue(printed.matches("(?s).*java\\.io\\.FileNotFoundException.*" + header + ".*"));
	}
}
