package de.Taltavex.Commands;

import de.Taltavex.Main.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * GlobalMute Command
 * -> man kann den Chat aktivieren und deaktivieren
 *
 */
public class CMD_GlobalMuting implements CommandExecutor, Listener{

	
	private Chat plugin = Chat.getPlugin();
	
	/**
	 * The flag is static, so the command executor and the registered listener share it even as
	 * separate instances, and volatile, so the async chat threads see each switch. It is held in memory
	 * only and starts off after every restart.
	 */
	private static volatile boolean globalmuting = false;
	
	
	// Command: schaltet den GlobalMute um
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		
		// Nur Spieler schalten um, wie bei CMD_ChatClear
		if(!(sender instanceof Player)) {
			System.out.println("Nur Spieler koennen den GlobalMute umschalten");
			return true;
		}
		
		Player p = (Player) sender;
		
		String wrong = plugin.getConfig().getString("ChatSystem.GlobalMute.Messages.Wrong");
		
		wrong = wrong.replaceAll("&", "§");
		wrong = wrong.replaceAll("%player%", p.getName());
		
		if (cmd.getName().equalsIgnoreCase("globalmute") || cmd.getName().equalsIgnoreCase("globalm")) {
			
			if(p.hasPermission(plugin.getConfig().getString("ChatSystem.GlobalMute.Permission.Use"))) {
				
				// Any argument sends the Wrong message instead of toggling.
				if(args.length == 0) {
					
					if(globalmuting == true) {
						
						globalmuteDeaktivieren();
						
					}else{
						
						globalmuteAktivieren();
						
					}
					
				}else{
					
					p.sendMessage(Chat.prefix + wrong);
					
				}
			}
		}
		
		// true: der Befehl wurde behandelt, Bukkit zeigt keinen Verwendungstext.
		return true;
	}
	
	
	// Listener: blockiert Chatnachrichten bei aktivem GlobalMute
	@EventHandler
	public void onMute(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		String deaktiviert = plugin.getConfig().getString("ChatSystem.GlobalMute.Messages.ChatDeaktiviert");
		
		deaktiviert = deaktiviert.replaceAll("&", "§");
		deaktiviert = deaktiviert.replaceAll("%player%", p.getName());
		
		// Cancelling stops the message from reaching anyone; only the sender gets the notice.
		if(globalmuting == true) {
			
			// Permission.Chat erlaubt das Schreiben trotz GlobalMute.
			if(!p.hasPermission(plugin.getConfig().getString("ChatSystem.GlobalMute.Permission.Chat"))) {
				
				e.setCancelled(true);
				
				p.sendMessage(Chat.prefix + deaktiviert);
				
			}
		}
	}
	
	
	public void globalmuteAktivieren() {
		
		String chataus = plugin.getConfig().getString("ChatSystem.GlobalMute.Messages.ChatAus");
		
		chataus = chataus.replaceAll("&", "§");
		
		globalmuting = true;
		
		
		// Bukkit.broadcastMessage does not fire AsyncPlayerChatEvent, so this notice is not held
		// back by the mute just switched on.
		Bukkit.broadcastMessage(Chat.prefix + chataus);
		
		
	}
	
	public void globalmuteDeaktivieren() {
		
		// ChatAn and ChatAus get no %player% replacement, so that placeholder would show as typed.
		String chatan = plugin.getConfig().getString("ChatSystem.GlobalMute.Messages.ChatAn");
		
		chatan = chatan.replaceAll("&", "§");
		
		globalmuting = false;
		
		
		Bukkit.broadcastMessage(Chat.prefix + chatan);
		
		
	}
		
	
	
	
	
}
