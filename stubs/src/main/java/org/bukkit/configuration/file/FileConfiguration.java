// Stand-in for the server's YAML configuration and its options; values are kept flat.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration options() { return this; }
	public void header(String header) { this.header = header; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public void set(String path, Object value) { values.put(path, value); }
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	/**
	 * A path with no value and no default throws here, while Bukkit gives 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	/**
	 * A missing path gives the text "null" here, while Bukkit gives null.
	 */
	public String getString(String path) { return String.valueOf(get(path)); }

	public void load(File file) throws Exception {
		if (!file.exists()) return;
		var text = Files.readString(file.toPath());
		if (text.startsWith("# ")) header = text.substring(2, text.indexOf('\n'));
		Map<String, Object> map = new Yaml().load(text);
		if (map != null) values.putAll(map);
	}

	public void save(File file) throws Exception {
		var map = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		map.putAll(values);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml().dumpAsMap(map));
	}
}
