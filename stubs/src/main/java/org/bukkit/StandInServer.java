/*
 * Stand-in für einen Minecraft-Server, aus den Aufrufen dieses Plug-ins geschrieben; nicht der echte
 * Server. Lädt ein Plug-in aus seiner Jar und nimmt Konsolenzeilen, die die Spieler spielen.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	final ConsoleCommandSender console = new ConsoleCommandSender();
	final PluginManager pluginManager = new PluginManager();
	private final File folder;
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	// Namen, die in diesem Lauf schon einmal gejoint sind
	private final Set<String> joined = new HashSet<>();
	private JavaPlugin plugin;

	// folder: darunter liegt plugins/<Name>/
	public StandInServer(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	// liest plugin.yml aus dem ClassLoader, erzeugt die Hauptklasse, legt die Befehle an und aktiviert das Plug-in
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setUp(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player join(String name, String... permissions) throws ReflectiveOperationException {
		// Played-before status is tracked only by name within this server object, unlike Bukkit,
		// which keeps it in saved player data across restarts.
		Player player = new Player(name, !joined.add(name), permissions);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcast(event.getJoinMessage());
		}
		return player;
	}

	public void chat(Player player, String message) throws ReflectiveOperationException {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			broadcast(String.format(event.getFormat(), player.getName(), message));
		}
	}

	// line: Befehl und Argumente; gibt der Executor false zurück, bekommt der Sender die Verwendung
	public void command(CommandSender sender, String... line) {
		Command command = commands.get(line[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + line[0]);
		} else if (!command.getExecutor().onCommand(sender, command, line[0], Arrays.copyOfRange(line, 1, line.length))) {
			sender.sendMessage("Usage: /" + line[0]);
		}
	}

	void broadcast(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			// eine Ausnahme des Plug-ins wird ausgegeben, die Konsole läuft weiter
			try {
				switch (words[0]) {
					case "join" -> server.join(words[1], rest);
					case "chat" -> server.chat(server.players.get(words[1]), String.join(" ", rest));
					case "cmd" -> server.command(server.players.get(words[1]), rest);
					case "console" -> server.command(server.console, Arrays.copyOfRange(words, 1, words.length));
					case "list" -> server.players.values().forEach(p -> System.out.println(p.getName() + ": " + p.getPlayerListName()));
					case "stop" -> {
						server.stop();
						return;
					}
					default -> System.out.println("join NAME [PERMISSION...] | chat NAME TEXT... | cmd NAME COMMAND [ARGS...] | console COMMAND [ARGS...] | list | stop");
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}
}
