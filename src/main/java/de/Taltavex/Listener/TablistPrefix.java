/*
 * Sets each joining player's entry in the tab player list from their rank. On join, ten templates
 * are read from the config and given colour codes and the player's name. The rank permissions are
 * then checked from Owner down to Spieler, and the first one held picks the name passed to
 * setPlayerListName. The name is set only at join, so nothing in this class updates it when a
 * player's permissions change later.
 */
package de.Taltavex.Listener;

import de.Taltavex.Main.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Tablist Prefix
 * -> setzt beim Join den Namen in der Tablist je nach Rang
 * 
 */


public class TablistPrefix implements Listener {

	/**
	 * Config values are read on each join, so a changed template takes effect for players who join
	 * after the plugin holds the new values.
	 */
	private Chat plugin = Chat.getPlugin();
	
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		
		
		// Tab names take no message text, so only & and %player% are replaced; for example, the
		// template &cOwner &7%player% for a player named Steve becomes §cOwner §7Steve.
		String owner = plugin.getConfig().getString("ChatSystem.TabList.Owner");
		
		owner = owner.replaceAll("&", "§");
		owner = owner.replaceAll("%player%", p.getName());
		
		
		
		String admin = plugin.getConfig().getString("ChatSystem.TabList.Admin");
		
		admin = admin.replaceAll("&", "§");
		admin = admin.replaceAll("%player%", p.getName());
		
		
		
		String moderator = plugin.getConfig().getString("ChatSystem.TabList.Moderator");
		
		moderator = moderator.replaceAll("&", "§");
		moderator = moderator.replaceAll("%player%", p.getName());
		
		
		
		String supporter = plugin.getConfig().getString("ChatSystem.TabList.Supporter");
		
		supporter = supporter.replaceAll("&", "§");
		supporter = supporter.replaceAll("%player%", p.getName());
		
		
		
		String developer = plugin.getConfig().getString("ChatSystem.TabList.Developer");
		
		developer = developer.replaceAll("&", "§");
		developer = developer.replaceAll("%player%", p.getName());
		
		
		
		String builder = plugin.getConfig().getString("ChatSystem.TabList.Builder");
		
		builder = builder.replaceAll("&", "§");
		builder = builder.replaceAll("%player%", p.getName());
		
		
		
		String youtuber = plugin.getConfig().getString("ChatSystem.TabList.Youtuber");
		
		youtuber = youtuber.replaceAll("&", "§");
		youtuber = youtuber.replaceAll("%player%", p.getName());

		
		
		String elite = plugin.getConfig().getString("ChatSystem.TabList.Elite");
		
		elite = elite.replaceAll("&", "§");
		elite = elite.replaceAll("%player%", p.getName());
		
		
		
		String premium = plugin.getConfig().getString("ChatSystem.TabList.Premium");
		
		premium = premium.replaceAll("&", "§");
		premium = premium.replaceAll("%player%", p.getName());
		
		
		
		String spieler = plugin.getConfig().getString("ChatSystem.TabList.Spieler");
		
		spieler = spieler.replaceAll("&", "§");
		// As in ChatSystem, each key here must exist in the config, since a null from getString
		// makes replaceAll throw and stops the join handler before any list name is set.
		spieler = spieler.replaceAll("%player%", p.getName());
		
		
		
		
		/*
		 * Permissions des Tablist Prefixes
		 */
		
		if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Owner"))) {
			
			// Same order as ChatSystem: the first held permission wins, from Owner down to Spieler.
			p.setPlayerListName(owner);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Admin"))) {
			
			p.setPlayerListName(admin);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Moderator"))) {
			
			p.setPlayerListName(moderator);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Supporter"))) {
			
			p.setPlayerListName(supporter);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Developer"))) {
			
			p.setPlayerListName(developer);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Builder"))) {
			
			p.setPlayerListName(builder);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Youtuber"))) {
			
			p.setPlayerListName(youtuber);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Elite"))) {
			
			p.setPlayerListName(elite);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Premium"))) {
			
			p.setPlayerListName(premium);
			
		} else if(p.hasPermission(plugin.getConfig().getString("ChatSystem.TabList.Permission.Spieler"))) {
			
			// A player holding none of the ten permissions keeps the list name they already had,
			// because no branch runs.
			p.setPlayerListName(spieler);
			
		} 
		
	}
	
}
