/*
 * Handles the trends command for players only. When mysql_enabled is set and MySQL reports a
 * connection, it reads up to ten hashtags ordered by message count into rank, keyed from 1. It
 * then sends one line per rank, fetching each count again through MySQLManager.getMessages. Other
 * senders get no reply, and the method always returns true.
 */
package de.zaltador.HashTagTrends.Commands;

import de.zaltador.HashTagTrends.HashTagTrends;
import de.zaltador.HashTagTrends.MySQL.MySQL;
import de.zaltador.HashTagTrends.MySQL.MySQLManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
	
	private HashTagTrends plugin;
	
	public MainCommand(HashTagTrends plugin) {
		this.plugin = plugin;
	}
	
	HashMap<Integer, String> rank = new HashMap<Integer, String>();
	Map<String, Integer> top = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			p.sendMessage(ChatColor.AQUA + "Top10 HashTag Trends");
			if (plugin.getConfig().getBoolean("mysql_enabled") && MySQL.isConnected()) {
				// rank is a field shared across calls, so it is cleared first to drop entries left
				// from the previous query.
				rank.clear();
				ResultSet rs = MySQL.Query("SELECT hashtag FROM " + HashTagTrends.datenbank + " ORDER BY messages DESC LIMIT 10");
				int i = 0;
				try {
					while (rs.next()) {
						i++;
						rank.put(i, rs.getString("hashtag"));
					}
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// Indices run from 0 to size-1 while the keys start at 1. For example, three rows
				// give keys 1, 2 and 3, read as id 1 to 3.
				for (int index = 0; index < rank.size(); index++) {
					int id = index + 1;
					p.sendMessage(ChatColor.DARK_AQUA + "#" + id + " §3| §b" + MySQLManager.getMessages(rank.get(id)) + " §3| §b#" + rank.get(id));
				}
			} else {
				p.sendMessage("§cPlease enable MySQL");
			}
		}
		return true;
	}

}
