package de.Taltavex.Commands;

import de.Taltavex.Main.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * ChatClear Command
 * =====================================================================
 *  
 * Verwendung der CommandExecutor Schnittstelle
 * -> onCommand() Methode wird bei jeder Ausführung von einem Command ausgeführt
 * -> onCommand() Methode hat 4 Parameter (CommandSender, Command, String, String[])
 * =====================================================================
 *
 */
public class CMD_ChatClear implements CommandExecutor {
	

	private Chat plugin = Chat.getPlugin();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args) {
		
		// Konsole, Befehlsblock und jeder andere Absender, der kein Spieler ist, werden abgewiesen.
		if(!(sender instanceof Player)) {
			System.out.println("Konsolen koennen nicht gesaeubert werden");
			return true;
		}
		
		Player p = (Player) sender;
		
		
		/*
		 * 
		 * Es können cc und chatclear verwendet werden
		 * 
		 */
		
		if(cmd.getName().equalsIgnoreCase("cc") || cmd.getName().equalsIgnoreCase("chatclear")) {
			
			//Permissions für den ClearChat
			if(!(p.hasPermission(plugin.getConfig().getString("ChatSystem.ChatClear.Permission.Use")))) {
				
				String noperm = plugin.getConfig().getString("ChatSystem.ChatClear.Messages.NoPerm");
				
				// Colour codes are swapped before the name goes in. The key must exist, because
				// getString gives null for a missing path and replaceAll would then throw.
				noperm = noperm.replaceAll("&", "§");
				noperm = noperm.replaceAll("%player%", p.getName());
				
				p.sendMessage(Chat.prefix + noperm);
				
				return true;
			} else {
				//if-Bedingung, ob der Spieler nur "/cc" nutzt 
				if(args.length == 0) {
					
					// 200 empty lines push the older chat out of every online player's view.
					for(int i = 0; i != 200; i++) {
						
						Bukkit.broadcastMessage("");
						
					}
					
					String Chatclear = plugin.getConfig().getString("ChatSystem.ChatClear.Messages.Clear");
					
					Chatclear = Chatclear.replaceAll("&", "§");
					Chatclear = Chatclear.replaceAll("%player%", p.getName());
					
					// This is sent after the blank lines so the notice is the last line left
					// visible.
					Bukkit.broadcastMessage(Chat.prefix + Chatclear);
				}
			}
		}
		
		
		// true: der Befehl wurde behandelt, Bukkit zeigt keinen Verwendungstext.
		return true;
		
	}
	
	
}
