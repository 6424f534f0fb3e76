// A stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			if (file.exists()) {
				cfg.values = yaml.load(file);
			}
		} catch (IOException e) {
			// Prints the trace here, whereas Bukkit logs the failure through the server logger.
			e.printStackTrace();
		}
		return cfg;
	}

}
