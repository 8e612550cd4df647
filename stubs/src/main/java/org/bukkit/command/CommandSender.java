/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
