/*
 * Runs the Chat plug-in end to end: each test loads it into a StandInServer rooted in a fresh
 * temporary folder, joins players with chosen permissions, sends chat lines and commands, and
 * compares the exact strings each player received. Expected texts carry § colour codes and often
 * begin with Chat.prefix, so any change to the config defaults or message texts shows up here.
 */
package de.Taltavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Taltavex.Commands.CMD_GlobalMuting;
import de.Taltavex.Main.Chat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Lädt das Plug-in wie der Server-Stand-in (plugin.yml vom Classpath) und spielt Spieler und Konsole.
 */
class ChatTest {

	/**
	 * JUnit gives each test its own empty directory, so the config.yml one test writes below
	 * plugins/Chat never reaches another test.
	 */
	@TempDir
	File ordner;

	StandInServer server;

	@BeforeEach
	void starten() throws Exception {
		// Constructing the server also sets it as Bukkit.server, so static Bukkit calls made by
		// the plug-in reach this instance; load then reads plugin.yml through the test class
		// loader.
		server = new StandInServer(ordner);
		server.load(getClass().getClassLoader());
		// Der GlobalMute steht in einem statischen Feld: jeder Test beginnt mit offenem Chat
		new CMD_GlobalMuting().globalmuteDeaktivieren();
	}

	/**
	 * Throws IndexOutOfBoundsException when the player has received no message yet, because size()
	 * - 1 is -1.
	 */
	static String letzte(Player p) {
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	@Test
	void startSchreibtConfigUndBehaeltAenderungen() throws Exception {
		Path config = ordner.toPath().resolve("plugins/Chat/config.yml");
		String text = Files.readString(config);
		for (String key : List.of("Owner: '&4Owner", "Spieler: chat.prefix.spieler", "Spieler: chat.tablist.spieler",
				"Use: chat.globalmute.use", "Use: chat.chatclear.use", "ChatAn:", "FirstJoin:")) {
			assertTrue(text.contains(key), key);
		}
		// Changes the ChatAn text and deletes the FirstJoin line, including the newline before it,
		// to check that a reload keeps edited values and restores missing defaults.
		Files.writeString(config, text.replace("Du hast den Chat angeschaltet", "Chat wieder an").replaceAll("\n *FirstJoin:.*", ""));
		// A second server in the same folder re-enables the plug-in against the edited file.
		new StandInServer(ordner).load(getClass().getClassLoader());
		text = Files.readString(config);
		assertTrue(text.contains("ChatAn: '&7Chat wieder an'"));
		assertTrue(text.contains("FirstJoin: '&9Der Spieler"));
	}

	@Test
	void chatFormatNachRang() throws Exception {
		Player anna = server.join("Anna", "chat.prefix.owner");
		Player bob = server.join("Bob");
		// The server builds the chat line with String.format on the format the plug-in set, so the
		// %, $ and backslash here check that the message text arrives unchanged.
		server.chat(anna, "100% sicher, 5$ und \\1");
		assertEquals("§4Owner §8| §fAnna §8-> §f100% sicher, 5$ und \\1", letzte(bob));
	}

	@Test
	void tablistNameNachRang() throws Exception {
		assertEquals("§cModerator §8| §fAnna", server.join("Anna", "chat.tablist.moderator").getPlayerListName());
	}

	@Test
	void joinNachrichten() throws Exception {
		Player bob = server.join("Bob");
		Player anna = server.join("Anna");
		String first = Chat.prefix + "§9Der Spieler §eAnna §9hat zum ersten mal den Server betreten";
		assertEquals(List.of(first), anna.getMessages());
		assertEquals(first, letzte(bob));
		int vorher = bob.getMessages().size();
		// Because the name already joined, the second join is treated as a returning player: only
		// a private welcome is sent, and Bob's unchanged count shows nothing was broadcast.
		assertEquals(List.of(Chat.prefix + "§9Herzlich Willkommen §eAnna"), server.join("Anna").getMessages());
		assertEquals(vorher, bob.getMessages().size());
	}

	@Test
	void chatClear() throws Exception {
		Player anna = server.join("Anna", "chat.chatclear.use");
		Player bob = server.join("Bob");
		// Drops the join messages so the list holds only what the clear command produces.
		bob.getMessages().clear();
		server.command(anna, "cc");
		// Expects 200 empty lines followed by the notice at index 200.
		List<String> erwartet = new ArrayList<>(Collections.nCopies(200, ""));
		erwartet.add(Chat.prefix + "§7Das Teammitglied §cAnna §7hat den Chat gesaeubert");
		assertEquals(erwartet, bob.getMessages());
		server.command(anna, "chatclear");
		assertEquals(erwartet.get(200), letzte(anna));
	}

	@Test
	void globalMuteSchaltetUm() throws Exception {
		Player anna = server.join("Anna", "chat.globalmute.use");
		server.command(anna, "globalmute");
		assertEquals(Chat.prefix + "§7Du hast den Chat ausgeschaltet!", letzte(anna));
		server.command(anna, "globalm");
		assertEquals(Chat.prefix + "§7Du hast den Chat angeschaltet", letzte(anna));
	}

	@Test
	void globalMuteHaeltChatZurueck() throws Exception {
		Player anna = server.join("Anna", "chat.globalmute.use", "chat.globalmute.chat");
		Player bob = server.join("Bob");
		server.command(anna, "globalmute");
		// Anna has the mute-bypass permission, so her count staying the same proves Bob's line was
		// cancelled and not just sent to others.
		int vorher = anna.getMessages().size();
		server.chat(bob, "hallo");
		assertEquals(vorher, anna.getMessages().size());
		assertEquals(Chat.prefix + "§7Leider kannst du §onichts §7schreiben da der Chat deaktiviert wurde", letzte(bob));
		// wer chat.globalmute.chat hat, schreibt trotzdem
		server.chat(anna, "ich darf");
		// Anna has no prefix permission, so her line keeps the server's default "<name> text"
		// format.
		assertEquals("<Anna> ich darf", letzte(bob));
	}

	@Test
	void ersterRangGewinntOhneRangBleibtAlles() throws Exception {
		// The spieler permissions are granted first, yet owner wins, so the plug-in's own rank
		// order decides, not the order of the permissions.
		Player anna = server.join("Anna", "chat.prefix.spieler", "chat.prefix.owner", "chat.tablist.spieler", "chat.tablist.owner");
		Player bob = server.join("Bob");
		assertEquals("§4Owner §8| §fAnna", anna.getPlayerListName());
		assertEquals("Bob", bob.getPlayerListName());
		server.chat(anna, "a");
		assertEquals("§4Owner §8| §fAnna §8-> §fa", letzte(bob));
		server.chat(bob, "b");
		assertEquals("<Bob> b", letzte(bob));
	}

	@Test
	void chatClearOhneRechtOderVonDerKonsole() throws Exception {
		Player bob = server.join("Bob");
		bob.getMessages().clear();
		server.command(bob, "cc");
		assertEquals(List.of(Chat.prefix + "§cLeider besitzt du nicht genuegend Rechte"), bob.getMessages());
		server.command(Bukkit.getConsoleSender(), "cc");
		// The console call leaves Bob's single message alone, so no clear reached the players.
		assertEquals(1, bob.getMessages().size());
	}

	@Test
	void globalMuteMitArgumentOderOhneRecht() throws Exception {
		Player anna = server.join("Anna", "chat.globalmute.use");
		Player bob = server.join("Bob");
		anna.getMessages().clear();
		server.command(anna, "globalmute", "an");
		// The plug-in's own hint appears and no "Usage:" line follows, so the executor returned
		// true for the extra argument.
		assertEquals(List.of(Chat.prefix + "§7Bitte benutze /globalmute oder /globalm"), anna.getMessages());
		server.command(bob, "globalmute");
		server.command(Bukkit.getConsoleSender(), "globalmute");
		server.chat(bob, "noch offen");
		// Bob's line still arrives in the default format, so neither Bob without the permission
		// nor the console switched the mute on.
		assertEquals(List.of(Chat.prefix + "§7Bitte benutze /globalmute oder /globalm", "<Bob> noch offen"), anna.getMessages());
	}
}
