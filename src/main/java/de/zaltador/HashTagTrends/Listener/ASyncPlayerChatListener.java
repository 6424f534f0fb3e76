/*
 * Counts the first hashtag of each chat message. The count goes to MySQL when it is enabled and
 * connected, or to the YAML FileManager when MySQL is disabled. When MySQL is enabled but not
 * connected, nothing is counted. If color_hashtags is on, every '#' in the message is then
 * prefixed with the configured color. The handler is synchronized, so async chat events on this
 * listener run their check-then-register sequence one at a time.
 */
package de.zaltador.HashTagTrends.Listener;

import de.zaltador.HashTagTrends.HashTagTrends;
import de.zaltador.HashTagTrends.MySQL.MySQL;
import de.zaltador.HashTagTrends.MySQL.MySQLManager;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ASyncPlayerChatListener implements Listener {

	private HashTagTrends plugin;
	
	public ASyncPlayerChatListener(HashTagTrends plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public synchronized void onASyncPlayerChat(AsyncPlayerChatEvent e) {
		String message = e.getMessage();
		if (getHashTag(message) != null) {
			if (plugin.getConfig().getBoolean("mysql_enabled") && MySQL.isConnected()) {
				if (!MySQLManager.isregistered(getHashTag(message))) {
					MySQLManager.registerHashTag(getHashTag(message));
				} else {
					MySQLManager.addMessage(getHashTag(message), 1);
				}
			} else if (!plugin.getConfig().getBoolean("mysql_enabled")) {
				if (plugin.fileManager.isregistered(getHashTag(message))) {
					plugin.fileManager.addMessage(getHashTag(message), 1);
				} else {
					plugin.fileManager.registerHashTag(getHashTag(message));
				}
			}
		}
		// The configured '&' codes are translated and placed before each '#', followed by a reset
		// so the rest of the text keeps its normal color.
		message = message.replaceAll("#", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hashtagcolor")) + "#" + ChatColor.RESET);
		if (plugin.getConfig().getBoolean("color_hashtags")) {
			e.setMessage(message);
		}
	}
	
	/**
	 * Collects characters after the first '#' until a space; later '#' characters are skipped but
	 * collection continues. For example, "hi #foo#bar baz" gives "foobar". Fewer than two
	 * collected characters give null, so "#a" and "# foo" yield no hashtag.
	 */
	public String getHashTag(String message) {
		List<Character> chars = new ArrayList<Character>();
		boolean started = false;
		for (char c : message.toCharArray()) {
			if (c == ' ' && started) {
				started = false;
				break;
			}
			if (c == '#') {
				started = true;
			} else if (started) {
				chars.add(c);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (char c : chars) {
			sb.append(c);
		}
		if (sb.toString().length() > 1) {
			return sb.toString();
		} else {
			return null;
		}
	}
	
}
