/*
 * Sends a player a message with '&' colour codes translated.
 */
package me.Selrezo;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utilities {
	public static String MessagePlayer(String msg, Player player){
		player.sendMessage(ChatColor.translateAlternateColorCodes('&',msg));
		return msg;
	}
}
