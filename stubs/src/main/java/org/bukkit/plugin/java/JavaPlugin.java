// Stand-in for the server's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) { this.server = server; configFile = new File(dataFolder, "config.yml"); }
	public Server getServer() { return server; }
	/**
	 * Gives null until reloadConfig runs, while Bukkit loads the file on the first call.
	 */
	public FileConfiguration getConfig() { return config; }
	public void onEnable() {}
	public void onDisable() {}

	public void reloadConfig() {
		config = new FileConfiguration();
		try { config.load(configFile); } catch (Exception e) { throw new RuntimeException(e); }
	}

	public void saveConfig() {
		try { config.save(configFile); } catch (Exception e) { throw new RuntimeException(e); }
	}
}
