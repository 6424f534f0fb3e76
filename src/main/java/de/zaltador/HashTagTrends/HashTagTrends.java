/*
 * Plugin entry point. On enable it writes default config keys, then registers the chat listener
 * and the trends executor. If mysql_enabled is true, it loads database settings from
 * DB/database.yml into MySQL's static fields and connects. loadcfg runs first so that
 * mysql_enabled has its default before it is read. The static datenbank is the table name used in
 * every SQL string in the command and MySQLManager.
 */
package de.zaltador.HashTagTrends;

import de.zaltador.HashTagTrends.Commands.MainCommand;
import de.zaltador.HashTagTrends.Listener.ASyncPlayerChatListener;
import de.zaltador.HashTagTrends.MySQL.MySQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class HashTagTrends extends JavaPlugin {

	private MainCommand MainExecutor;
	/**
	 * Built during field initialization, so hashtags.yml is read when the plugin object is
	 * created, before onEnable runs.
	 */
	public FileManager fileManager = new FileManager(this);
	public static String datenbank = "HashTagTrends";

	@Override
	public void onEnable() {
		loadcfg();
		registerListener();
		registerCommands();
		if (getConfig().getBoolean("mysql_enabled")) {
			loadMySQLcfg();
			loadMySQL();
		}
	}

	private void registerListener() {
		Bukkit.getServer().getPluginManager()
				.registerEvents(new ASyncPlayerChatListener(this), this);
	}

	private void registerCommands() {
		MainExecutor = new MainCommand(this);
		getCommand("trends").setExecutor(MainExecutor);

	}

	private void loadcfg() {
		FileConfiguration cfg = getConfig();
		cfg.addDefault("color_hashtags", true);
		cfg.addDefault("hashtagcolor", "&b");
		cfg.addDefault("mysql_enabled", true);
		// Copies missing default keys into the config without overwriting values already set;
		// saveConfig then writes them to disk.
		cfg.options().copyDefaults(true);
		saveConfig();
	}

	private void loadMySQLcfg() {
		File file = new File("plugins/HashTagTrends/DB/", "database.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.addDefault("database.host", "localhost");
		cfg.addDefault("database.user", "user");
		cfg.addDefault("database.password", "password");
		cfg.addDefault("database.database", "database");
		// Saving with defaults copied creates database.yml with placeholder values on first start,
		// so it can be edited.
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		MySQL.host = cfg.getString("database.host");
		MySQL.user = cfg.getString("database.user");
		MySQL.pass = cfg.getString("database.password");
		MySQL.db = cfg.getString("database.database");
	}

	private void loadMySQL() {
		// No connection is attempted while the password still equals the default placeholder
		// "password".
		if (!"password".equals(MySQL.pass)) {
			MySQL.connect();
			// The table has no key, so avoiding duplicate rows depends on callers checking
			// isregistered before inserting.
			MySQL.Update("CREATE TABLE IF NOT EXISTS " + datenbank
					+ " (hashtag varchar(100),messages int)");
		}
	}

}
