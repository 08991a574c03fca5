/*
 * Tests the colony9 resident table by loading comma-separated files into it, calling its delete
 * and modify methods, and checking what it prints through System.out. Each test starts from an
 * empty table and a fresh capture buffer, so rows and messages from one test never reach another.
 * Assertions compare printed rows against row(), which rebuilds printData()'s fixed-width layout.
 */
package notInUse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.management.UnixOperatingSystemMXBean;

public class colony9Test {

	/**
	 * Captured when the class loads, before any test redirects output, so stop() can always
	 * restore the real console.
	 */
	static final PrintStream console = System.out;
	/**
	 * A fresh buffer per test instance; tests read it directly or through table().
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final colony9 residents = new colony9();
	@TempDir
	Path dir;

	/** Empties the table through connect() and captures what the program prints. */
	@BeforeEach
	void start() throws Exception {
		emptyTable();
		// Redirected only after the table is emptied, so output from that step is not captured.
		System.setOut(new PrintStream(out, true));
	}

	/**
	 * Static so dmsUITest can empty the same table before running the program.
	 */
	static void emptyTable() throws SQLException {
		try (Connection con = new colony9().connect()) {
			con.createStatement().executeUpdate("DELETE FROM colony9");
		}
	}

	@AfterEach
	void stop() {
		System.setOut(console);
	}

	/** A row as printData() prints it. */
	static String row(int tableId, String name, String gender, int age, String race, String trade) {
		// Id is left-justified in 10 columns and the rest right-justified, e.g. row(1, "Ana", "f",
		// 30, "human", "yes") starts with "1" and nine spaces, then "   Ana".
		return String.format("%-10d%6s%14s%8d%11s%12s%n", tableId, name, gender, age, race, trade);
	}

	/**
	 * Always the same file name, so a second write in one test replaces the first file.
	 */
	static Path write(Path dir, String... lines) throws Exception {
		return Files.write(dir.resolve("residents.txt"), List.of(lines));
	}

	void load(String... lines) throws Exception {
		residents.readData(write(dir, lines).toString());
	}

	String table() throws SQLException {
		// Clears earlier messages so the result holds only the table printout.
		out.reset();
		residents.printData();
		return out.toString();
	}

	@Test
	void deleteRowIdDeletesThatRowOrSaysNotFound() throws Exception {
		load("1,Ana,f,30,human,yes", "2,Bo,m,41,nopon,no");
		residents.DeleteRowId(1);
		assertTrue(out.toString().contains("Object deleted"));
		String table = table();
		assertFalse(table.contains("Ana"));
		assertTrue(table.contains(row(2, "Bo", "m", 41, "nopon", "no")));
		out.reset();
		residents.DeleteRowId(9);
		assertTrue(out.toString().contains("Object not found"));
	}

	@Test
	void deleteRowNameDeletesEveryRowWithThatName() throws Exception {
		load("1,Ana,f,30,human,yes", "2,Ana,f,22,nopon,no", "3,Bo,m,41,nopon,no");
		residents.DeleteRowName("Ana");
		String table = table();
		assertFalse(table.contains("Ana"));
		assertTrue(table.contains(row(3, "Bo", "m", 41, "nopon", "no")));
	}

	@Test
	void modifytableIdGivesTheRowTheNewId() throws Exception {
		load("1,Ana,f,30,human,yes");
		residents.modifytableId(7, 1);
		// The arguments are the new id then the old one; the method prints a boolean outcome.
		assertTrue(out.toString().contains("true"));
		assertTrue(table().contains(row(7, "Ana", "f", 30, "human", "yes")));
		out.reset();
		// No row has id 9, so nothing changes and false is printed.
		residents.modifytableId(8, 9);
		assertTrue(out.toString().contains("false"));
	}

	@Test
	void modifyNameShowsTheNewNameOrSaysNotFound() throws Exception {
		load("1,Ana,f,30,human,yes");
		residents.modifyName(1, "Eve");
		assertTrue(out.toString().contains(row(1, "Eve", "f", 30, "human", "yes")));
		assertTrue(out.toString().contains("Object was modified"));
		out.reset();
		residents.modifyName(9, "Zed");
		assertTrue(out.toString().contains("Object not found"));
		assertFalse(table().contains("Zed"));
	}

	@Test
	void modifyGenderAgeAndRaceChangeTheRow() throws Exception {
		load("1,Ana,f,30,human,yes");
		residents.modifyGender(1, "m");
		residents.modifyAge(1, 31);
		residents.modifyRace(1, "nopon");
		assertTrue(table().contains(row(1, "Ana", "m", 31, "nopon", "yes")));
		// Without a driver the exception is printed, not thrown.
		List<Driver> drivers = Collections.list(DriverManager.getDrivers());
		// With every driver removed, connect() cannot open a connection.
		for (Driver driver : drivers) DriverManager.deregisterDriver(driver);
		try {
			residents.modifyAge(1, 32);
			assertTrue(out.toString().contains("java.sql.SQLException"));
		}
		finally {
			// Re-registered in finally so later tests can still reach the table even if the
			// assertion fails.
			for (Driver driver : drivers) DriverManager.registerDriver(driver);
		}
	}

	@Test
	void modifyTradeTakesYesOrNoOnly() throws Exception {
		load("1,Ana,f,30,human,no");
		residents.modifyTrade(1, "YES");
		assertTrue(table().contains(row(1, "Ana", "f", 30, "human", "YES")));
		out.reset();
		// "YES" is accepted above while "maybe" is rejected, and the row keeps its previous trade.
		residents.modifyTrade(1, "maybe");
		assertTrue(out.toString().contains("Inappropriate attribute"));
		assertTrue(table().contains(row(1, "Ana", "f", 30, "human", "YES")));
	}

	@Test
	void readDataKeepsThePreviousLinesFieldsWhereALineLacksThem() throws Exception {
		// The second line has only name and gender, so the expected row takes id 1, age 41, race
		// and trade from the first line.
		load("1,Bo,m,41,nopon,no", "Ana,f");
		assertTrue(table().contains(row(1, "Ana", "f", 41, "nopon", "no")));
		// The cast needs a Unix-like JVM; elsewhere it throws ClassCastException.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		// Reads an empty file, then compares descriptor counts from before and after the read.
		load();
		assertEquals(open, os.getOpenFileDescriptorCount(), "readData left its file open");
	}
}
