/*
 * Runs ReadFile's main class in a separate JVM and checks the into.sql it writes, and tests
 * generateMD5 on a file, a directory and a missing path. The child process's working directory is
 * set to the temp directory, where the fixtures and into.sql are.
 */
package com.obmero.vppnrelease;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ReadFileTest {

	/**
	 * JUnit injects a fresh temporary directory for each test, so fixtures from one test never
	 * reach the other.
	 */
	@TempDir
	Path dir;

	// md5 of "abc"; its second byte, 0x01, needs the zero padding
	static final String ABC_MD5 = "900150983cd24fb0d6963f7d28e17f72";

	@Test
	public void commandWritesOneInsertPerVlanFile() throws Exception {
		// Only regular files whose names start with vlan_ should become rows, so the other_ file
		// and the vlan_dir directory must be skipped, which leaves three rows.
		Files.writeString(dir.resolve("vlan_x86.tar.gz"), "abc");
		Files.writeString(dir.resolve("vlan_update_arm64.rpm"), "x".repeat(2000));
		Files.writeString(dir.resolve("vlan_x86_debian.deb"), "");
		Files.writeString(dir.resolve("other_vlan_x86.deb"), "skip");
		Files.createDirectory(dir.resolve("vlan_dir"));
		// The old content must be replaced, because exactly three lines are asserted below.
		Files.writeString(dir.resolve("into.sql"), "old content");

		// Uses the same java binary and the test classpath, so the child can load ReadFile;
		// inheritIO shows its output in the test log.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "com.obmero.vppnrelease.ReadFile")
				.directory(dir.toFile()).inheritIO().start();
		assertEquals(0, p.waitFor());

		List<String> lines = Files.readAllLines(dir.resolve("into.sql"));
		assertEquals(3, lines.size(), String.join("\n", lines));
		assertRow(lines, "vlan_x86.tar.gz", ABC_MD5, "x86", "0");
		// The expected kind is 1 for the update file and 0 for the others.
		assertRow(lines, "vlan_update_arm64.rpm", "6284398f25b31fbdd31e5c6cc04af9ad", "arm64", "1");
		assertRow(lines, "vlan_x86_debian.deb", "d41d8cd98f00b204e9800998ecf8427e", "x86_debian", "0");
	}

	private static void assertRow(List<String> lines, String name, String md5, String model, String kind) {
		// The timestamp is captured once, and \1 makes the second date column equal the first; the
		// rest is quoted, and each name must match exactly one line.
		Pattern row = Pattern.compile(Pattern.quote(ReadFile.into_sql + " (")
				+ "'[0-9a-f]{32}','(\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2})','admin','\\1','admin',"
				+ Pattern.quote("'1、稳定性优化','670-g3146b437','http://dl.release-host.example/v1.1/linux/" + name
						+ "','5','" + md5 + "','" + model + "','" + kind + "');"));
		assertEquals(1, lines.stream().filter(l -> row.matcher(l).matches()).count(), name + " in\n" + String.join("\n", lines));
	}

	@Test
	public void generateMD5HashesRegularFilesOnly() throws Exception {
		Path file = Files.writeString(dir.resolve("f"), "abc");
		assertEquals(ABC_MD5, ReadFile.generateMD5(file.toString()));

		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// The finally block restores System.err even if an assertion fails.
		System.setErr(new PrintStream(captured, true));
		try {
			assertNull(ReadFile.generateMD5(dir.toString()));
			assertNull(ReadFile.generateMD5(dir.resolve("missing").toString()));
		} finally {
			System.setErr(err);
		}
		// Only the missing-path message is checked; for the directory, generateMD5 only has to
		// return null.
		assertTrue(captured.toString().contains("Error: " + dir.resolve("missing") + " is not a valid file."), captured.toString());
	}
}
