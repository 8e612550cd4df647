/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	// vom StandInServer gesetzt
	static StandInServer server;

	public static void broadcastMessage(String message) {
		server.broadcast(message);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}
}
