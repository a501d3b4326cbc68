// Stand-in for the game server and its plugin manager; main starts it with one player and a console.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Unlike Bukkit, there are no handler priorities, and a handler's exception propagates wrapped
	 * in InvocationTargetException instead of being logged.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		var server = new Server();
		plugin.init(server, new java.io.File("plugins", description.get("name")));
		plugin.onEnable();
		var spawn = new Location(0.5, 64, 0.5);
		var player = new Player(spawn.clone());
		for (var console = new java.util.Scanner(System.in); console.hasNextLine();) {
			var words = console.nextLine().trim().split(" +");
			if (words[0].equals("stop")) break;
			if (words[0].equals("die")) {
				for (int i = 0; i < Integer.parseInt(words[1]); i++) player.getInventory().setItem(i, new ItemStack(Material.DIRT, i + 1));
				for (int i = 0; i < Integer.parseInt(words[2]); i++) player.getInventory().setItem(39 - i, new ItemStack(Material.IRON_HELMET, 1));
				server.callEvent(new PlayerDeathEvent(player));
				for (var place : new Location[] { player.getLocation(), player.getLocation().add(0, 1, 0) }) {
					var chest = place.getBlock().getState();
					if (chest != null) System.out.println("Chest at " + place + ": " + Arrays.stream(chest.getBlockInventory().getContents()).filter(item -> item != null).toList());
				}
			} else if (words[0].equals("respawn")) {
				var event = new PlayerRespawnEvent(player, spawn.clone());
				server.callEvent(event);
				player.teleport(event.getRespawnLocation());
				System.out.println("Respawned at " + player.getLocation());
			}
		}
		plugin.onDisable();
	}
}
