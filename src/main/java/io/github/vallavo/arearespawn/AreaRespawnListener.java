package io.github.vallavo.arearespawn;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Moves a dead player's armor and inventory into a chest at the death spot and respawns the player
 * at a random point within the configured radius of it.
 */
public class AreaRespawnListener implements Listener {
	
	private Map<UUID, Location> deathSpots = new HashMap<UUID, Location>();
	private ItemStack[] playerinv;
	private ItemStack[] playerArmor;
	private Location location;
	private Location above;
	private Random randloc = new Random();
	private AreaRespawnPlugin pl;
	
	public AreaRespawnListener(AreaRespawnPlugin plugin) {
		this.pl = plugin;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		int playerItemCount = 0;
		int playerArmorCount = 0;
		// Keeping the inventory stops the normal item drops, so the items end up only in the
		// chest.
		event.setKeepInventory(true);
		playerinv = event.getEntity().getInventory().getContents();
		playerArmor = event.getEntity().getInventory().getArmorContents();
		// Slots 0 to 35 are the main inventory and hotbar; armor is read separately.
		for(int i = 0; i < 36; i++) { 
		    // We're counting all items the player has
		    if(!(playerinv[i] == null)) {
		        playerItemCount++;
		    }
		}
		for(int i = 0; i < 4; i++) {
		    // We're counting all the armor the player has
		    if(playerArmor[i] != null && !(playerArmor[i].getType().equals(Material.AIR))) {
		        playerArmorCount++;
		    }
		}
		// This is where we start clearing
		event.getEntity().getInventory().clear();
		event.getEntity().getInventory().setHelmet(null);
		event.getEntity().getInventory().setChestplate(null);
		event.getEntity().getInventory().setLeggings(null);
		event.getEntity().getInventory().setBoots(null);
		// Stop clearing
		location = event.getEntity().getLocation();
		deathSpots.put(event.getEntity().getUniqueId(), location);
		// getLocation is called again so that add shifts only this copy and not location.
		above = event.getEntity().getLocation().add(0.0, 1.0, 0.0);
		// Place the death chest where the player died
		location.getBlock().setType(Material.CHEST);
		// Sized to the counted stacks, so the copy loops below fill every slot, e.g. 30 items and
		// 2 armor pieces give 32 slots.
		ItemStack[] newinv = new ItemStack[playerItemCount + playerArmorCount];
		int count = 0;
		for(int i = 0; i < 36; i++) { 
		    if(!(playerinv[i] == null)) {
		       newinv[count] = playerinv[i];
		       count++;
		    }
		}
		for(int i = 0; i < 4; i++) {
		    if(playerArmor[i] != null && !(playerArmor[i].getType().equals(Material.AIR))) {
		       newinv[count] = playerArmor[i];
		       count++;
		    }
		}
		// Test to see if chest can hold all the player's items
		if(newinv.length > 27) { // This is where we determine if the player has more items then the chest can hold.
			// If the chest can hold the player's items...fine, give it to him, but if it's more
			// then put what it can hold in the chest and the rest in another chest above that chest.
			ItemStack[] extra = new ItemStack[newinv.length - 27]; // Our extra items
			ItemStack[] base = new ItemStack[27]; // Chest contents
			for(int i = 0; i < 27; i++) { // Setting base to newinv
				base[i] = newinv[i];
			}
			// With 32 stacks, extra gets the 5 from index 27 onward and base keeps the first 27.
			System.arraycopy(newinv, 27, extra, 0, extra.length); // Puts extra items from 27 in newinv to 0 in extra ItemStack
			// Places a second chest in the block above
			above.getBlock().setType(Material.CHEST);
			((Chest) above.getBlock().getState()).getBlockInventory().setContents(extra);
			((Chest) location.getBlock().getState()).getBlockInventory().setContents(base);
		} else { // This is where we give him back his items if he doesn't have more then 27
			((Chest) location.getBlock().getState()).getBlockInventory().setContents(newinv);
		}
	}
	
	@EventHandler
	public void onSpawn(PlayerRespawnEvent event) {
		boolean foundLoc = false;
		Location location = deathSpots.get(event.getPlayer().getUniqueId());
		// Does we actually have a chest to teleport the player to?
		if(location != null) {
			location = location.clone(); // the stored one stays
			// Start getting ready to spawn the player
			double xBoundOuter1 = location.getX() + pl.getConfig().getInt("AreaRespawn.Radius");
			double xBoundOuter2 = location.getX() - pl.getConfig().getInt("AreaRespawn.Radius");
			double zBoundOuter1 = location.getZ() + pl.getConfig().getInt("AreaRespawn.Radius");
			double zBoundOuter2 = location.getZ() - pl.getConfig().getInt("AreaRespawn.Radius");
			// Pick a random X and Z within the radius
			location.setX(xBoundOuter2 + (xBoundOuter1 - xBoundOuter2) * randloc.nextDouble());
			location.setZ(zBoundOuter2 + (zBoundOuter1 - zBoundOuter2) * randloc.nextDouble());
			// Try up to 4096 random heights until the block is air and the one below is not
			for(int tries = 0; !foundLoc && tries < 4096; tries++) {
				// Height is uniform in 0 to 256 and is redrawn until the block beneath is solid.
				location.setY(256 * randloc.nextDouble());
				if(location.getBlock().getType().equals(Material.AIR) && !location.getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.AIR)) {
					event.setRespawnLocation(location);
					foundLoc = true;
				}
			}
			// Tell player where he spawned
			if(foundLoc) event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("AreaRespawn.Messages.Prefix.Good") + pl.getConfig().getString("AreaRespawn.Messages.Respawn")));
		} else { // No death location has been saved
			event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("AreaRespawn.Messages.Prefix.Bad") + " &cDeath location could not be saved, please report to a server administrator."));
		}
	}
}
