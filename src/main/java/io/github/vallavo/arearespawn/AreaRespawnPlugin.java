package io.github.vallavo.arearespawn;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AreaRespawnPlugin extends JavaPlugin {
	
	AreaRespawnListener listener;
	
	public void onDisable() {
		// Reloading first means edits made to the file while the server ran are saved rather than
		// overwritten.
		this.reloadConfig();
		this.saveConfig();
	}
	
	public void onEnable() {
		this.reloadConfig();
		FileConfiguration config = this.getConfig();
		config.options().header("# - Area Respawn - #");
		config.addDefault("AreaRespawn.PluginVersion", "1.1");
		config.addDefault("AreaRespawn.PluginAuthor", "PluginMaker");
		// Unlike addDefault, set replaces what the file holds, so these two keys always read 1.1
		// and PluginMaker.
		config.set("AreaRespawn.PluginVersion", "1.1"); // Always overwrite the stored version
		config.set("AreaRespawn.PluginAuthor", "PluginMaker"); // Always overwrite the stored author
		config.addDefault("AreaRespawn.Radius", 50); // Radius around the death location in which the player respawns
		config.addDefault("AreaRespawn.Messages.Prefix.Good", "&8[&2AR&8]"); // Prefix for regular messages
		config.addDefault("AreaRespawn.Messages.Prefix.Bad", "&8[&cAR&8]"); // Prefix for error messages
		config.addDefault("AreaRespawn.Messages.Respawn", " &2You have respawned close to your death location, find your way back to claim your loot."); // The message that is sent to the player when they spawn
		// Missing keys are written to the file on save, so the listener's Radius and message
		// lookups find values.
		config.options().copyDefaults(true);
		this.saveConfig();
		listener = new AreaRespawnListener(this); // Pass this plugin instance as an argument so listener can access config.
		getServer().getPluginManager().registerEvents(listener, this);
	}
}
