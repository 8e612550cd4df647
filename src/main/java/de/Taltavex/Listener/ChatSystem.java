/*
 * Chooses the chat line layout for each message from the sender's rank. On every
 * AsyncPlayerChatEvent it reads ten template strings from the plugin config and fills in colour
 * codes, the player's name and the escaped message text. It then checks the rank permissions from
 * Owner down to Spieler, and the first permission the player holds decides which template becomes
 * the event's format. The handler keeps no state between events.
 */
package de.Taltavex.Listener;

import de.Taltavex.Main.Chat;

import java.util.regex.Matcher;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat System mit Prefixes
 * -> der erste passende Rang (Owner zuerst, Spieler zuletzt) bestimmt das Chatformat
 * 
 */
public class ChatSystem implements Listener {

	
	
	/**
	 * The config is read anew on every chat event, not cached, so each message uses whatever
	 * values the plugin holds at that moment.
	 */
	private Chat plugin = Chat.getPlugin();

	
	
	// Chatformat je nach Rang setzen
	@EventHandler 
	public void onChat(AsyncPlayerChatEvent e) {
		
		
		Player p = e.getPlayer();
		
		// Nachricht wird Teil des Formats: % und Regex-Ersetzungszeichen entschärfen
		String message = Matcher.quoteReplacement(e.getMessage().replace("%", "%%"));
		
		// Worked example for the escaping above: the text 50% $5 becomes 50%% \$5, replaceAll
		// below turns \$ back into a plain $, and Bukkit's String.format pass over the format
		// turns %% back into %, so readers see 50% $5.
		String owner = plugin.getConfig().getString("ChatSystem.Prefix.Owner");
		
		// The steps run in this order so that only the template's own & characters become § colour
		// codes, and a player who writes & or %player% in a message sees it unchanged, because the
		// message is put in last.
		owner = owner.replaceAll("&", "§");
		owner = owner.replaceAll("%player%", p.getName());
		// Every key read here must exist in the config, because getString returns null for a
		// missing key and replaceAll on null throws a NullPointerException, which ends the handler
		// before any format is set.
		owner = owner.replaceAll("%message%", message);
		
		
		
		String admin = plugin.getConfig().getString("ChatSystem.Prefix.Admin");
		
		admin = admin.replaceAll("&", "§");
		admin = admin.replaceAll("%player%", p.getName());
		admin = admin.replaceAll("%message%", message);
		
		
		
		String moderator = plugin.getConfig().getString("ChatSystem.Prefix.Moderator");
		
		moderator = moderator.replaceAll("&", "§");
		moderator = moderator.replaceAll("%player%", p.getName());
		moderator = moderator.replaceAll("%message%", message);
		
		
		
		String supporter = plugin.getConfig().getString("ChatSystem.Prefix.Supporter");
		
		supporter = supporter.replaceAll("&", "§");
		supporter = supporter.replaceAll("%player%", p.getName());
		supporter = supporter.replaceAll("%message%", message);
		
		
		
		String developer = plugin.getConfig().getString("ChatSystem.Prefix.Developer");
		
		developer = developer.replaceAll("&", "§");
		developer = developer.replaceAll("%player%", p.getName());
		developer = developer.replaceAll("%message%", message);
		
		
		
		String builder = plugin.getConfig().getString("ChatSystem.Prefix.Builder");
		
		builder = builder.replaceAll("&", "§");
		builder = builder.replaceAll("%player%", p.getName());
		builder = builder.replaceAll("%message%", message);
		
		
		
		String youtuber = plugin.getConfig().getString("ChatSystem.Prefix.Youtuber");
		
		youtuber = youtuber.replaceAll("&", "§");
		youtuber = youtuber.replaceAll("%player%", p.getName());
		youtuber = youtuber.replaceAll("%message%", message);
		
		
		
		String elite = plugin.getConfig().getString("ChatSystem.Prefix.Elite");
		
		elite = elite.replaceAll("&", "§");
		elite = elite.replaceAll("%player%", p.getName());
		elite = elite.replaceAll("%message%", message);
		
		
		
		String premium = plugin.getConfig().getString("ChatSystem.Prefix.Premium");
		
		premium = premium.replaceAll("&", "§");
		premium = premium.replaceAll("%player%", p.getName());
		premium = premium.replaceAll("%message%", message);
		
		
		
		String spieler = plugin.getConfig().getString("ChatSystem.Prefix.Spieler");
		
		spieler = spieler.replaceAll("&", "§");
		spieler = spieler.replaceAll("%player%", p.getName());
		spieler = spieler.replaceAll("%message%", message);
		

		
		
		// Ranks are checked top down and the first match wins, so a player holding both the Admin
		// and the Elite permission gets the Admin template.
		if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Owner"))) {
			
			e.setFormat(owner);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Admin"))) {
			
			e.setFormat(admin);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Moderator"))) {
			
			e.setFormat(moderator);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Supporter"))) {
			
			e.setFormat(supporter);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Developer"))) {
			
			e.setFormat(developer);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Builder"))) {
			
			e.setFormat(builder);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Youtuber"))) {
			
			e.setFormat(youtuber);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Elite"))) {
			
			e.setFormat(elite);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Premium"))) {
			
			e.setFormat(premium);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.Prefix.Permission.Spieler"))) {
			
			// If none of the ten permissions is held, no branch runs and the event keeps the
			// format it had when this handler was called.
			e.setFormat(spieler);
			
		} 
		
		
		
		
		
	}
	
	
}
