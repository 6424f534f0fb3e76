// A stand-in for the Bukkit server API: YAML settings whose "." paths are nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

public class FileConfiguration {

	static final ConfigurationProvider yaml = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class);
	Configuration values = new Configuration();
	private Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return values.getInt(path);
	}

	public boolean getBoolean(String path) {
		return values.getBoolean(path);
	}

	public void set(String path, Object value) {
		values.set(path, value);
	}

	/**
	 * Defaults are read here only by copyDefaults, whereas in Bukkit the getters also fall back to
	 * them when a path is unset.
	 */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			if (copy && !values.contains(entry.getKey())) {
				set(entry.getKey(), entry.getValue());
			}
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(values, file);
	}

}
