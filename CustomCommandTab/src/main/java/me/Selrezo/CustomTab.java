/*
 * Replaces the command list each player receives for tab completion with the "Commands" list from
 * the config, and lets the console, or an op who also holds cct.bypass, reload that config.
 * onEnable registers this class as listener and as executor of /cct and seeds default settings;
 * onCommandSend rewrites the player's command set; onCommand reloads the config and calls
 * updateCommands on every online player, which sends each of them a fresh command list built from
 * the new config.
 */
package me.Selrezo;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomTab extends JavaPlugin implements Listener, CommandExecutor {

	
	@Override
	public void onEnable() {
		Bukkit.getServer().getConsoleSender().sendMessage("---------------------------------");
		Bukkit.getServer().getConsoleSender().sendMessage("[!] CustomCommandTab is now Enabled");
		Bukkit.getServer().getConsoleSender().sendMessage("[!] Made by yours truly ExampleDev");
		Bukkit.getServer().getConsoleSender().sendMessage("---------------------------------");
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("cct").setExecutor(this);

		Collection<String> example = new ArrayList<String>();
		example.add("spawn");example.add("custom");example.add("commands");example.add("/wand");

		// Default messages, the op bypass flag and the sample command list are written only when
		// "Commands" is absent, so an edited config is kept.
		if (!getConfig().contains("Commands")) {
			this.getConfig().set("No-Permission-Message", "&8(&eCCT&8) &cYou do not have permission for this command");
			this.getConfig().set("Reload-Message", "&8(&eCCT&8) &aReloaded config");
			this.getConfig().set("Enable-Op-Bypass", true);
			this.getConfig().set("Commands", example);
		}
		saveConfig();
		
	}
	@Override
	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage("[!] CustomCommandTab is now Disable [!]");
	}

	/*
	 * This will set tab completion to default in your config
	*/
	@EventHandler
	public void onCommandSend(PlayerCommandSendEvent e) {
		Player player = e.getPlayer();
		Collection<String> cmd = e.getCommands();
		Collection<String> list = this.getConfig().getStringList("Commands");
		// Players keep their full list only when they have cct.bypass or are op and
		// Enable-Op-Bypass is true; with the flag false even ops get the configured list.
		if ((!player.hasPermission("cct.bypass") && !player.isOp()) || !this.getConfig().getBoolean("Enable-Op-Bypass")) {
			// An empty configured list is filled in memory with this player's own commands, so
			// they see an unchanged list.
			if (this.getConfig().getStringList("Commands").isEmpty() || this.getConfig().getStringList("Commands") == null) {
				this.getConfig().set("Commands", list = new ArrayList<String>(cmd));
			}
			// The event's collection is cleared and refilled rather than replaced, and "cct" is
			// always added so /cct stays listed.
			cmd.clear();
			cmd.addAll(list);
			cmd.add("cct");
		}
	}

	/*
	 * This will execute the command /cct and reload the config.
	*/
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and other non-player senders reload without any permission check and get no
		// message.
		if (!(sender instanceof Player)) {
			reloadConfig();
			for (Player allplayer : getServer().getOnlinePlayers()) {
				allplayer.updateCommands();
			}
			return true;
		}
		Player player = (Player) sender;
		// Both cct.bypass and op are required here, unlike the either-one bypass check above.
		if (player.hasPermission("cct.bypass") && player.isOp()) {
			reloadConfig();
			/*
			 * This makes all players update their commands/tab
			*/

			for (Player allplayer : getServer().getOnlinePlayers()) {
				allplayer.updateCommands();
			}
			Utilities.MessagePlayer(this.getConfig().getString("Reload-Message"), player); 
			return true;
		}
		Utilities.MessagePlayer(this.getConfig().getString("No-Permission-Message"), player);
		return true;
	}

}
