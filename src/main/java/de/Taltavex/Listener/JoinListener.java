package de.Taltavex.Listener;

import de.Taltavex.Main.Chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	
	
	private Chat plugin = Chat.getPlugin();
	
	
	/**
	 * Both join handlers run for every join. This one only hides the server's join line;
	 * onJoinNachricht sends the welcome or the first-join text.
	 */
	@EventHandler 
	public void onJoin(PlayerJoinEvent e) {
		
		// null removes the server's own join broadcast.
		e.setJoinMessage(null);
		
	}
	
	
	// FirstJoin und Normal Join
	@EventHandler
	public void onJoinNachricht(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		String join = plugin.getConfig().getString("ChatSystem.Join.Nachricht");
		
		join = join.replaceAll("&", "§");
		join = join.replaceAll("%player%", p.getName());

		
		
		String first = plugin.getConfig().getString("ChatSystem.Join.FirstJoin");
		
		first = first.replaceAll("&", "§");
		first = first.replaceAll("%player%", p.getName());
		
		
		// hasPlayedBefore is false only on a player's first join. In that case the first-join text
		// goes to everyone.
		if(p.hasPlayedBefore()) {
			
			e.setJoinMessage(null);
			
			p.sendMessage(Chat.prefix + join);
			
		} else {
			
			Bukkit.broadcastMessage(Chat.prefix + first);
			
		}
		
		
		
	}
	

}
