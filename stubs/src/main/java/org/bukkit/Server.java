// A stand-in for the Bukkit server API and its start: loads the plug-in of plugin.yml and reads one player's chat from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no main method; this one creates the plug-in by
	 * reflection and only runs its onEnable.
	 */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.description.getString("main")).newInstance();
		plugin.onEnable();
		Player player = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (line.startsWith("/")) {
					String[] words = line.substring(1).split(" ");
					PluginCommand command = plugin.getCommand(words[0]);
					if (command == null) {
						player.sendMessage("Unknown command: " + words[0]);
					} else {
						command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
					}
				} else {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(line);
					Bukkit.getServer().getPluginManager().callEvent(event);
					System.out.println("<Player> " + event.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
