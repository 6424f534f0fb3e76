// A stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

	public static final Configuration description = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class).load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
	private File configFile = new File("plugins/" + description.getString("name"), "config.yml");
	private FileConfiguration config;
	private Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, this does not set a config.yml bundled in the jar as defaults; only
			// the file on disk is read.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		if (!description.contains("commands." + name)) {
			return null;
		}
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}

}
