/*
 * Checks the trends command against a reachable MySQL server. The database.yml with the trends
 * credentials is written before onEnable, chat lines go through HashTagTrendsTest.chat, and the
 * messages the command sends are compared with the expected list.
 */
package de.zaltador.HashTagTrends;

import static org.junit.Assert.assertEquals;

import de.zaltador.HashTagTrends.MySQL.MySQL;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class MySQLTest {

	static HashTagTrends plugin;
	List<String> said = new ArrayList<String>();
	/**
	 * Each sent message is appended to said, which JUnit creates anew for every test instance.
	 */
	Player player = said::add;

	@BeforeClass
	public static void enable() throws Exception {
		new File("plugins/HashTagTrends/DB").mkdirs();
		Files.write(new File("plugins/HashTagTrends/DB/database.yml").toPath(), "database:\n  host: localhost\n  user: trends\n  password: trends\n  database: trends\n".getBytes("UTF-8"));
		plugin = new HashTagTrends();
		plugin.onEnable();
	}

	List<String> trends() {
		plugin.getCommand("trends").execute(player, "trends", new String[0]);
		return said;
	}

	@Test
	public void trendsListsMostUsedHashTagsFirst() {
		plugin.getConfig().set("mysql_enabled", true);
		// Empties the table named by HashTagTrends.datenbank, so counts from earlier runs cannot
		// change the ranking.
		MySQL.Update("DELETE FROM " + HashTagTrends.datenbank);
		HashTagTrendsTest.chat("#it's here");
		HashTagTrendsTest.chat("#minecraft is great");
		HashTagTrendsTest.chat("more #minecraft");
		// Tags are ranked by count, highest first: minecraft with 2, then it's with 1. A tag ends
		// at the space, so the apostrophe stays part of it.
		assertEquals(Arrays.asList("§bTop10 HashTag Trends", "§3#1 §3| §b2 §3| §b#minecraft", "§3#2 §3| §b1 §3| §b#it's"), trends());
	}

	@Test
	public void trendsAsksForMySQLWhenDisabled() {
		plugin.getConfig().set("mysql_enabled", false);
		assertEquals(Arrays.asList("§bTop10 HashTag Trends", "§cPlease enable MySQL"), trends());
	}

}
