/*
 * Drives the plugin end to end through Server.main. run turns each scripted line into console
 * input and splices config edits in as streams that rewrite config.yml when read. It captures
 * standard output and returns it for the assertions. Each run starts a fresh server on the test's
 * temporary folder, so a config written in one run of a test is read by the next. FULL and SAMPLE
 * are the expected tab suffixes for an unfiltered player and a filtered one.
 */
package me.Selrezo;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Both variants run these tests on the stand-in server, started as its start does. */
public abstract class ConsoleTest {
	static final String FULL = "'s tab: [help, list, me, cct]\n", SAMPLE = "'s tab: [spawn, custom, commands, /wand, cct]\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Types the lines into the console and returns what it prints; "A => B" edits config.yml. */
	protected String run(String... lines) throws Exception {
		List<InputStream> steps = new ArrayList<>();
		for (String line : lines) {
			String[] edit = line.split(" => ");
			// An edit stream does its work inside read() and reports end of stream at once, so
			// SequenceInputStream moves straight on to the next line.
			steps.add(edit.length == 1 ? new ByteArrayInputStream((line + "\n").getBytes()) : new InputStream() {
				public int read() throws IOException {
					// The single entry under plugins is the plugin's own data folder.
					Path config = new File(folder.getRoot(), "plugins").listFiles()[0].toPath().resolve("config.yml");
					// A plain text replace of every match, so "true => false" flips
					// Enable-Op-Bypass.
					Files.write(config, new String(Files.readAllBytes(config)).replace(edit[0], edit[1]).getBytes());
					return -1;
				}
			});
		}
		System.setIn(new SequenceInputStream(Collections.enumeration(steps)));
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] {folder.getRoot().getPath()});
		System.setOut(console);
		return out.toString("UTF-8");
	}

	@Test
	public void writesDefaultsOnceAndKeepsAnEditedConfig() throws Exception {
		String out = run("join Steve", "spawn => home");
		assertTrue(out, out.contains(" is now Enabled\n") && out.contains("Steve" + SAMPLE)
				&& out.endsWith(" is now Disable [!]\n"));
		assertTrue(run("join Steve").contains("Steve's tab: [home, custom, commands, /wand, cct]"));
	}
}
