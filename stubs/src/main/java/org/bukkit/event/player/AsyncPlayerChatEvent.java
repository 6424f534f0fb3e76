// A stand-in for the Bukkit server API.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {

	private String message;

	public AsyncPlayerChatEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
