/*
 * Stores per-hashtag message counts under "registered.<hashtag>" in
 * plugins/HashTagTrends/hashtags.yml, the storage used when MySQL is disabled. The file is loaded
 * once when the object is built and saved after every change.
 */
package de.zaltador.HashTagTrends;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	private HashTagTrends plugin;
	
	public FileManager(HashTagTrends plugin) {
		this.plugin = plugin;
	}
	
	File file = new File("plugins/HashTagTrends/", "hashtags.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	
	/**
	 * A hashtag counts as registered when its key holds any value.
	 */
	public boolean isregistered(String hashtag) {
		if (cfg.getString("registered." + hashtag) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public void registerHashTag(String msg) {
		cfg.set("registered." + msg, 1);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void addMessage(String msg, int amount) {
		// getInt gives 0 for a missing key. For example, a stored 4 plus an amount of 1 writes 5.
		int current = cfg.getInt("registered." + msg);
		cfg.set("registered." + msg, current + amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
