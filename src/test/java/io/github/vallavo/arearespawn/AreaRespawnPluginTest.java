package io.github.vallavo.arearespawn;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Material;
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
		plugin.init(new org.bukkit.Server(), folder.getRoot());
		plugin.onEnable();
	}

	@Test public void enableKeepsUserValuesAndDisableKeepsEdits() throws Exception {
		Files.writeString(file, Files.readString(file).replace("Radius: 3", "Radius: 7"));
		plugin.onDisable();
		plugin.reloadConfig();
		var config = plugin.getConfig();
		assertEquals(7, config.getInt("AreaRespawn.Radius"));
		assertEquals("1.1", config.getString("AreaRespawn.PluginVersion"));
		assertEquals("&8[&2AR&8]", config.getString("AreaRespawn.Messages.Prefix.Good"));
	}

	@Test public void deathFillsChestsAndRespawnLandsNearby() throws Exception {
		var events = plugin.getServer().getPluginManager();
		Location spot = new Location(0.5, 64, 0.5);
		var player = new Player(spot);
		var home = new Location(9, 64, 9);
		var respawn = new PlayerRespawnEvent(player, home);
		events.callEvent(respawn);
		assertSame(home, respawn.getRespawnLocation());
		for (int i = 0; i < 30; i++) player.getInventory().setItem(i, new ItemStack(Material.DIRT, 1));
		player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
		events.callEvent(new PlayerDeathEvent(player));
		assertNotNull(spot.getBlock().getState().getBlockInventory().getContents()[26]);
		assertNotNull(spot.clone().add(0, 1, 0).getBlock().getState().getBlockInventory().getContents()[3]);
		assertArrayEquals(new ItemStack[40], player.getInventory().getContents());
		events.callEvent(respawn);
		var to = respawn.getRespawnLocation();
		assertTrue(Math.abs(to.getX() - 0.5) <= 3 && Math.abs(to.getZ() - 0.5) <= 3);
		assertNotEquals(Material.AIR, to.getBlock().getRelative(BlockFace.DOWN).getType());
	}
}
