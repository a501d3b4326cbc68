/*
 * Runs AreaRespawnPlugin on the stub server. Each test starts from a fresh temporary config.yml
 * that sets a radius of 3 and version 0.9, then enables the plugin. The first test expects
 * enabling to keep the radius, raise the version and add default messages, and expects disabling
 * not to undo later file edits. The second test fires death and respawn events through the plugin
 * manager and checks where the items and the player end up.
 */
package io.github.vallavo.arearespawn;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AreaRespawnPluginTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	AreaRespawnPlugin plugin = new AreaRespawnPlugin();
	Path file;

	@Before public void enable() throws Exception {
		file = folder.newFile("config.yml").toPath();
		Files.writeString(file, "AreaRespawn.Radius: 3\nAreaRespawn.PluginVersion: '0.9'\n");
		plugin.init(new Server(), folder.getRoot());
		plugin.onEnable();
	}

	@Test public void enableKeepsUserValuesAndDisableKeepsEdits() throws Exception {
		// The file is edited after enable and reloaded after disable, so reading 7 shows that
		// onDisable did not write the old radius 3 back.
		Files.writeString(file, Files.readString(file).replace("Radius: 3", "Radius: 7"));
		plugin.onDisable();
		plugin.reloadConfig();
		var config = plugin.getConfig();
		assertEquals(7, config.getInt("AreaRespawn.Radius"));
		assertEquals("1.1", config.getString("AreaRespawn.PluginVersion"));
		assertEquals("&8[&2AR&8]", config.getString("AreaRespawn.Messages.Prefix.Good"));
	}

	/**
	 * JUnit fails the test after 9 seconds, so a respawn search that never ends counts as a
	 * failure.
	 */
	@Test(timeout = 9000) public void deathFillsChestsAndRespawnLandsNearby() throws Exception {
		var events = plugin.getServer().getPluginManager();
		var spot = new Location(0.5, 64, 0.5);
		var player = new Player(spot);
		var respawn = new PlayerRespawnEvent(player, spot);
		events.callEvent(respawn);
		// No death is recorded yet, so the respawn point is expected to stay unchanged.
		assertSame(spot, respawn.getRespawnLocation());
		for (int i = 0; i < 30; i++) player.getInventory().setItem(i, new ItemStack(Material.DIRT, 1));
		player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
		events.callEvent(new PlayerDeathEvent(player));
		// 30 dirt stacks plus the helmet make 31 stacks. The 27-slot chest at the death spot fills
		// up to slot 26, and the 4 left over go to the chest above, up to slot 3.
		assertNotNull(spot.getBlock().getState().getBlockInventory().getContents()[26]);
		assertNotNull(new Location(0.5, 65, 0.5).getBlock().getState().getBlockInventory().getContents()[3]);
		assertArrayEquals(new ItemStack[40], player.getInventory().getContents());
		events.callEvent(respawn);
		var to = respawn.getRespawnLocation();
		assertNotEquals(Material.AIR, to.getBlock().getRelative(BlockFace.DOWN).getType());
		assertEquals(Material.AIR, to.getBlock().getType());
		events.callEvent(new PlayerDeathEvent(new Player(new Location(20.5, 64, 20.5))));
		plugin.getConfig().set("AreaRespawn.Radius", 0);
		events.callEvent(respawn);
		// With radius 0 and another player's death elsewhere, this player is still expected at its
		// own death x of 0.5.
		assertEquals(0.5, respawn.getRespawnLocation().getX(), 0);
		// Clearing x 0, z 0 from y -1 to 255, chests included, leaves no standing place there, so
		// the respawn point must stay as set.
		for (int y = -1; y < 256; y++) new Location(0, y, 0).getBlock().setType(Material.AIR);
		respawn.setRespawnLocation(spot);
		events.callEvent(respawn);
		assertSame(spot, respawn.getRespawnLocation());
	}
}
