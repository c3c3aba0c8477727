/*
 * Tests the plugin by writing its config.yml into a fresh temporary plugins folder, loading it
 * through the stub server and sending console lines that fire block breaks, change skill levels or
 * grant permissions. Each result string holds any chat lines sent to the player, then "cancelled"
 * or "allowed".
 */
package me.talsator.mcMMOBlockChecker;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mcMMOBlockCheckerTest
{
  private static final String DIAMOND = "DIAMOND_ORE: {min-lvl: 20, required-skill: MINING}\n";

  @Rule
  public TemporaryFolder plugins = new TemporaryFolder();
  private final Server server = new Server();

  private String start(String config) throws Exception
  {
    File file = new File(plugins.newFolder("mcMMOBlockChecker"), "config.yml");
    Files.writeString(file.toPath(), config);
    // Loading reads plugin.yml from the test classpath and runs onEnable, so the text read back
    // afterwards is whatever the enabled plugin left in the file.
    JavaPlugin.load(server, getClass().getClassLoader(), plugins.getRoot());
    return Files.readString(file.toPath());
  }

  @Test
  public void enableWritesConfigBack() throws Exception
  {
    // The block-style input returns inline, which shows the plugin's loaded config was dumped back
    // to the file on enable.
    assertEquals("STONE: {min-lvl: 5}\n", start("STONE:\n  min-lvl: 5\n"));
  }

  @Test
  public void breakBelowLevelIsCancelledWithMessage() throws Exception
  {
    start("format: '%skillname% %minlvl%'\n" + DIAMOND);
    // %skillname% becomes Mining and %minlvl% becomes 20, and the line is prefixed with the player
    // name and the stub's ChatColor.RED code.
    assertEquals("[steve] \u00a7cMining 20\ncancelled", server.command("break steve DIAMOND_ORE"));
  }

  @Test
  public void breakRules() throws Exception
  {
    start(DIAMOND + "STONE: {min-lvl: 5}\n");
    // A player with no mmoedit has level 0 in the stub, so the required 20 is not met.
    assertEquals("cancelled", server.command("break steve DIAMOND_ORE"));
    // STONE has no required-skill, so its min-lvl of 5 is not enforced for a level-0 player.
    assertEquals("allowed", server.command("break steve STONE"));
    server.command("mmoedit steve mining 20");
    assertEquals("allowed", server.command("break steve DIAMOND_ORE"));
    // Holding this permission lets alex break DIAMOND_ORE at level 0.
    server.command("perm alex mcmmoblockchecker.ignore");
    assertEquals("allowed", server.command("break alex DIAMOND_ORE"));
  }
}
