/*
 * Drives the plug-in through the stub server by running onEnable once on freshly deleted files
 * under plugins/HashTagTrends. Each test then passes chat lines through the registered listeners
 * and checks the written files or the edited messages. The plug-in and its config are shared by
 * all tests, so a value one test sets carries into the tests run after it.
 */
package de.zaltador.HashTagTrends;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class HashTagTrendsTest {

	static HashTagTrends plugin;

	@BeforeClass
	public static void enable() {
		// Removing these first makes onEnable write its defaults afresh, so the file contents
		// asserted below do not depend on earlier runs.
		for (String name : new String[] {"config.yml", "DB/database.yml", "hashtags.yml"}) {
			new File("plugins/HashTagTrends", name).delete();
		}
		plugin = new HashTagTrends();
		plugin.onEnable();
		// This is set only after onEnable has written config.yml, whose mysql_enabled: true is
		// what enableWritesDefaults expects; in memory, MySQL starts out disabled.
		plugin.getConfig().set("mysql_enabled", false);
	}

	/**
	 * Fires the chat event at the listeners through the stub plugin manager and returns the
	 * message as they left it, for example with colour codes added.
	 */
	static String chat(String line) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(line);
		Bukkit.getServer().getPluginManager().callEvent(e);
		return e.getMessage();
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get("plugins/HashTagTrends", name)), "UTF-8");
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		assertEquals("color_hashtags: true\nhashtagcolor: '&b'\nmysql_enabled: true\n", read("config.yml"));
		assertEquals("database:\n  host: localhost\n  user: user\n  password: password\n  database: database\n", read("DB/database.yml"));
	}

	@Test
	public void countsFirstHashTagOfLineInFile() throws Exception {
		chat("I love #minecraft");
		chat("#minecraft again");
		chat("#pvp and #minecraft");
		// Only the first hashtag of a line counts, and one-letter tags such as #a are skipped. So
		// "#pvp and #minecraft" adds pvp only, giving minecraft 2 and pvp 1.
		chat("#a is too short");
		assertEquals("registered:\n  minecraft: 2\n  pvp: 1\n", read("hashtags.yml"));
	}

	@Test
	public void coloursHashTagsWhenEnabled() {
		plugin.getConfig().set("hashtagcolor", "&c");
		plugin.getConfig().set("color_hashtags", true);
		// "&c" becomes "§c", placed before each "#", and "§r" follows right after it, so "#a"
		// turns into "§c#§ra" and the tag text itself stays uncoloured.
		assertEquals("§c#§ra and §c#§rb", chat("#a and #b"));
		plugin.getConfig().set("color_hashtags", false);
		assertEquals("#a and #b", chat("#a and #b"));
	}

	@Test
	public void chatAndTrendsWorkWhileMySQLIsNotConnected() {
		plugin.getConfig().set("mysql_enabled", true);
		plugin.getConfig().set("hashtagcolor", "&c");
		plugin.getConfig().set("color_hashtags", true);
		assertEquals("§c#§rab", chat("#ab"));
		StringBuilder said = new StringBuilder();
		// The Player lambda collects each sent message in order, and the command still answers
		// with the header and the enable-MySQL notice while mysql_enabled is true.
		plugin.getCommand("trends").execute((Player) said::append, "trends", new String[0]);
		// The flag is reset before the assertion, so a failed check does not leave it true for
		// later tests.
		plugin.getConfig().set("mysql_enabled", false);
		assertEquals("§bTop10 HashTag Trends§cPlease enable MySQL", said.toString());
	}

}
