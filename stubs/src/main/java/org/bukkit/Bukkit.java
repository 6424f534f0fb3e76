// A stand-in for the Bukkit server API.
package org.bukkit;

public class Bukkit {

	private static Server server = new Server();

	public static Server getServer() {
		return server;
	}

}
