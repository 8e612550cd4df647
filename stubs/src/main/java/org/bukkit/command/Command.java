/*
 * Stand-in für die Bukkit-API, aus den Aufrufen dieses Plug-ins geschrieben; nicht die echte API.
 */
package org.bukkit.command;

public class Command {

	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// für den Server-Stand-in
	public CommandExecutor getExecutor() {
		return executor;
	}
}
