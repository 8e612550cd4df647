/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
}
