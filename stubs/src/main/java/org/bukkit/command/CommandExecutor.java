/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.command;

public interface CommandExecutor {

	// true: Befehl ausgeführt; false: der Server zeigt die Verwendung
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
