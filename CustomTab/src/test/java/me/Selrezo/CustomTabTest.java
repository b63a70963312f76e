/*
 * Checks that this variant refuses /cct from the console and refreshes no tabs on reload.
 */
package me.Selrezo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomTabTest extends ConsoleTest {
    @Test
    public void cctByBypassAndOpReloadsThenTheFlagFiltersAll() throws Exception {
        // Boss still gets FULL because the edited flag is not reloaded until Boss's /cct, and
        // after that only the next joiner gets SAMPLE.
        String out = run("join Alex cct.bypass", "join Op op", "true => false", "/cct", "Op /cct",
                "join Boss op cct.bypass", "Boss /cct", "join Ops op");
        assertTrue(out, out.contains("Alex" + FULL + "Op" + FULL
                + "CONSOLE: You cannot use this command in console\nOp: §8(§eCCT§8) §cYou do not have permission for this command\n"
                + "Boss" + FULL + "Boss: §8(§eCCT§8) §aReloaded config\nOps" + SAMPLE));
    }
}
