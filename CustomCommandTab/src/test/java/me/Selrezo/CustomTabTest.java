/*
 * Checks how this variant's /cct reloads the config and refreshes every player's tab.
 */
package me.Selrezo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomTabTest extends ConsoleTest {
	@Test
	public void bypassOrOpKeepsTheFullListTillConsoleCctReloadsItOff() throws Exception {
		// The console /cct reloads the edited flag with no reply, so both bypass holders drop to
		// SAMPLE just before the disable message.
		String out = run("join Alex cct.bypass", "join Op op", "true => false", "/cct");
		assertTrue(out, out.contains("Alex" + FULL + "Op" + FULL + "Alex" + SAMPLE + "Op" + SAMPLE + "CONSOLE: [!]"));
	}

	@Test
	public void cctByBypassAndOpReloadsForAll() throws Exception {
		// A plain op is refused and nothing refreshes, and Boss's reload then shows Steve the
		// edited list.
		String out = run("join Steve", "join Op op", "spawn => home", "Op /cct", "join Boss op cct.bypass", "Boss /cct");
		assertTrue(out, out.contains("Op: §8(§eCCT§8) §cYou do not have permission for this command\nBoss" + FULL
				+ "Steve's tab: [home, custom, commands, /wand, cct]\n") && out.contains("Boss: §8(§eCCT§8) §aReloaded config\n"));
	}
}
