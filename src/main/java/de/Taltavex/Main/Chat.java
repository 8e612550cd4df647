/*
 * Bukkit plugin entry point that chat and join features hang off. On enable it stores itself in a
 * static field, registers four event listeners and binds four command names to two executor types,
 * then fills config.yml with default chat formats, tab-list formats, permission nodes and
 * messages. The static instance and the saved config are the state other classes can reach through
 * getPlugin and getConfig.
 */
package de.Taltavex.Main;

import de.Taltavex.Commands.CMD_ChatClear;
import de.Taltavex.Commands.CMD_GlobalMuting;
import de.Taltavex.Listener.ChatSystem;
import de.Taltavex.Listener.JoinListener;
import de.Taltavex.Listener.TablistPrefix;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Chat extends JavaPlugin implements Listener{

	public static Chat plugin;
	/**
	 * Console prefix built from Minecraft section-sign colour codes, which the client renders
	 * directly with no translation step.
	 */
	public static String prefix = "§7[§c§lChat+§7] ";
	
	@Override
	public void onEnable() {
		// Assigned before anything else so getPlugin returns this instance to code run during init
		// and config setup; until onEnable runs it is null.
		plugin = this;
		init();
		initConfig();
		Bukkit.getConsoleSender().sendMessage(prefix + " §awurde gestartet");
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void initConfig() {
		// Reads config.yml from disk first, so values already edited on the server become the live
		// config before any defaults are layered under them.
		reloadConfig();
		
		// addDefault only registers fallback values; with copyDefaults below, a key already
		// present in the file keeps its value and only missing keys are filled in.
		getConfig().addDefault("ChatSystem.Hinweis", "Alles Editierbar");
		getConfig().addDefault("ChatSystem.Prefix.Owner", "&4Owner &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Admin", "&4Admin &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Moderator", "&cModerator &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Supporter", "&9Supporter &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Developer", "&bDeveloper &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Builder", "&1Builder &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Youtuber", "&5Youtuber &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Elite", "&3Elite &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Premium", "&6Premium &8| &f%player% &8-> &f%message%");
		getConfig().addDefault("ChatSystem.Prefix.Spieler", "&aSpieler &8| &f%player% &8-> &f%message%");
		
		getConfig().addDefault("ChatSystem.TabList.Owner", "&4Owner &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Admin", "&4Admin &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Moderator", "&cModerator &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Supporter", "&9Supporter &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Developer", "&bDeveloper &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Builder", "&1Builder &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Youtuber", "&5Youtuber &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Elite", "&3Elite &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Premium", "&6Premium &8| &f%player%");
		getConfig().addDefault("ChatSystem.TabList.Spieler", "&aSpieler &8| &f%player%");
		
		// The Prefix and TabList sections each hold both the format strings and a nested
		// Permission subsection, one node per rank, under the same rank names.
		getConfig().addDefault("ChatSystem.Prefix.Permission.Owner", "chat.prefix.owner");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Admin", "chat.prefix.admin");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Moderator", "chat.prefix.moderator");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Supporter", "chat.prefix.supporter");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Developer", "chat.prefix.developer");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Builder", "chat.prefix.builder");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Youtuber", "chat.prefix.youtuber");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Elite", "chat.prefix.elite");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Premium", "chat.prefix.premium");
		getConfig().addDefault("ChatSystem.Prefix.Permission.Spieler", "chat.prefix.spieler");
		
		getConfig().addDefault("ChatSystem.GlobalMute.Permission.Chat", "chat.globalmute.chat");
		getConfig().addDefault("ChatSystem.GlobalMute.Permission.Use", "chat.globalmute.use");
		
		getConfig().addDefault("ChatSystem.TabList.Permission.Owner", "chat.tablist.owner");
		getConfig().addDefault("ChatSystem.TabList.Permission.Admin", "chat.tablist.admin");
		getConfig().addDefault("ChatSystem.TabList.Permission.Moderator", "chat.tablist.moderator");
		getConfig().addDefault("ChatSystem.TabList.Permission.Supporter", "chat.tablist.supporter");
		getConfig().addDefault("ChatSystem.TabList.Permission.Developer", "chat.tablist.developer");
		getConfig().addDefault("ChatSystem.TabList.Permission.Builder", "chat.tablist.builder");
		getConfig().addDefault("ChatSystem.TabList.Permission.Youtuber", "chat.tablist.youtuber");
		getConfig().addDefault("ChatSystem.TabList.Permission.Elite", "chat.tablist.elite");
		getConfig().addDefault("ChatSystem.TabList.Permission.Premium", "chat.tablist.premium");
		getConfig().addDefault("ChatSystem.TabList.Permission.Spieler", "chat.tablist.spieler");
	
		getConfig().addDefault("ChatSystem.GlobalMute.Messages.Wrong", "&7Bitte benutze /globalmute oder /globalm");
		getConfig().addDefault("ChatSystem.GlobalMute.Messages.ChatDeaktiviert", "&7Leider kannst du &onichts &7schreiben da der Chat deaktiviert wurde");
		getConfig().addDefault("ChatSystem.GlobalMute.Messages.ChatAn", "&7Du hast den Chat angeschaltet");
		getConfig().addDefault("ChatSystem.GlobalMute.Messages.ChatAus", "&7Du hast den Chat ausgeschaltet!");
		
		getConfig().addDefault("ChatSystem.ChatClear.Messages.NoPerm", "&cLeider besitzt du nicht genuegend Rechte");
		getConfig().addDefault("ChatSystem.ChatClear.Messages.Clear", "&7Das Teammitglied &c%player% &7hat den Chat gesaeubert");
		getConfig().addDefault("ChatSystem.ChatClear.Permission.Use", "chat.chatclear.use");
	
		getConfig().addDefault("ChatSystem.Join.Nachricht", "&9Herzlich Willkommen &e%player%");
		getConfig().addDefault("ChatSystem.Join.FirstJoin", "&9Der Spieler &e%player% &9hat zum ersten mal den Server betreten");
		
		// Copies every registered default that is absent from the loaded config into it, so
		// saveConfig writes a complete file while keeping existing user edits.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void init() {
		PluginManager m = Bukkit.getPluginManager();
		m.registerEvents(new ChatSystem(), this);
		// This listener instance is separate from the two executors created below, so three
		// CMD_GlobalMuting objects exist and any instance fields are not shared among them.
		m.registerEvents(new CMD_GlobalMuting(), this);
		m.registerEvents(new JoinListener(), this);
		m.registerEvents(new TablistPrefix(), this);
		
		// getCommand returns null for a name missing from the plugin descriptor, so each of these
		// names must be declared there or this line throws; globalmute and globalm get distinct
		// executor instances.
		getCommand("globalmute").setExecutor(new CMD_GlobalMuting());
		getCommand("globalm").setExecutor(new CMD_GlobalMuting());
		
		// chatclear and cc are aliases handled by two separate CMD_ChatClear instances.
		getCommand("chatclear").setExecutor(new CMD_ChatClear());
		getCommand("cc").setExecutor(new CMD_ChatClear());
	}

	/**
	 * Static accessor for the instance stored in onEnable; returns null if called before the
	 * plugin is enabled.
	 */
	public static Chat getPlugin() {
		return plugin;
	}
	
	
	
}
