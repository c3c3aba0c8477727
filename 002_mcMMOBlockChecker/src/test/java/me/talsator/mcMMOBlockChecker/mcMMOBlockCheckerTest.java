/*
 * Tests a config layout in which format and each material hold one entry per action (break,
 * attack, repair), using the same stub server and console lines. start can skip writing config.yml
 * so that the plugin's bundled default gets copied, and assertDenied builds a one-rule config for
 * a single action and expects the formatted message followed by a cancelled event.
 */
package me.talsator.mcMMOBlockChecker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mcMMOBlockCheckerTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final Server server = new Server();

    private String start(String config) throws Exception {
        File file = new File(plugins.getRoot(), "mcMMOBlockChecker/config.yml");
        if (config != null) {
            // Folders are created only when a config is written, so with null the plugin finds no
            // file and must create it itself; otherwise the readString below fails.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        JavaPlugin.load(server, getClass().getClassLoader(), plugins.getRoot());
        return Files.readString(file.toPath());
    }

    private void assertDenied(String action, String skill) throws Exception {
        // For ("attack", "Swords") this gives format: {attack: '%skillname% %minlvl%'} and
        // DIAMOND: {attack: {min-lvl: 20, required-skill: Swords}}; mixed case works because the
        // stub SkillType upper-cases the name.
        start("format: {" + action + ": '%skillname% %minlvl%'}\nDIAMOND: {" + action + ": {min-lvl: 20, required-skill: " + skill + "}}");
        // The message shows the skill as given, for example "Swords 20", prefixed with the player
        // name and the red colour code.
        assertEquals("[steve] \u00a7c" + skill + " 20\ncancelled", server.command(action + " steve DIAMOND"));
    }

    @Test
    public void enableCopiesDefaultConfigOnlyOnFirstStart() throws Exception {
        // The bundled default config is expected to contain this text.
        assertTrue(start(null).contains("to repair this."));
        // A file that already exists comes back unchanged, so the default is not copied over it.
        assertEquals("format: {break: edited}\n", start("format: {break: edited}\n"));
    }

    @Test
    public void breakBelowLevelIsCancelledWithMessage() throws Exception {
        assertDenied("break", "Mining");
    }

    @Test
    public void attackBelowLevelIsCancelledWithMessageOnlyForPlayers() throws Exception {
        assertDenied("attack", "Swords");
        // A plain Object as damager is not a Player, so the attack must not be cancelled and no
        // message is checked.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Object());
        server.callEvent(event);
        assertFalse(event.isCancelled());
    }

    @Test
    public void repairBelowLevelIsCancelledWithMessage() throws Exception {
        assertDenied("repair", "Repair");
    }

    @Test
    public void checkRules() throws Exception {
        // format has only an attack entry, so the cancelled break below yields just "cancelled"
        // with no chat line.
        start("format: {attack: x}\nDIAMOND: {break: {min-lvl: 20, required-skill: MINING}}\nSTONE: {break: {min-lvl: 5}}");
        assertEquals("cancelled", server.command("break steve DIAMOND"));
        assertEquals("allowed", server.command("break steve STONE"));
        // The upper-case skill name matches the MINING rule because the stub looks skills up
        // case-insensitively.
        server.command("mmoedit steve MINING 20");
        assertEquals("allowed", server.command("break steve DIAMOND"));
        server.command("perm alex mcmmoblockchecker.ignore");
        assertEquals("allowed", server.command("break alex DIAMOND"));
    }
}
