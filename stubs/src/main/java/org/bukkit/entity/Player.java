/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean playedBefore;
	// genau die Rechte, die beim Join vergeben wurden
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private String playerListName;

	public Player(String name, boolean playedBefore, String... permissions) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.permissions = Arrays.asList(permissions);
		this.playerListName = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	// alle Nachrichten, die der Spieler bekommen hat
	public List<String> getMessages() {
		return messages;
	}
}
