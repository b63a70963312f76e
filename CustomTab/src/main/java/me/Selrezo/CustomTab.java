/*
 * Limits which commands a player's client is told about (used for tab completion) to a list kept
 * in the plugin config, and gives a /cct command that reloads that config. On enable it registers
 * itself as both event listener and cct executor, and writes default settings the first time. Each
 * command-list event reads the config fresh, so a reload changes the next list sent.
 */
package me.Selrezo;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
        Bukkit.getServer().getConsoleSender().sendMessage("[!] CustomTab is now Enabled");
        Bukkit.getServer().getConsoleSender().sendMessage("[!] Made by yours truly PluginSmith");
        Bukkit.getServer().getConsoleSender().sendMessage("---------------------------------");
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("cct").setExecutor(this);
        Collection<String> example = new ArrayList<>();
        example.add("spawn");
        example.add("custom");
        example.add("commands");
        example.add("/wand");
        // Defaults are written only when the Commands key is absent, so an existing list and
        // bypass flag are kept.
        if (!getConfig().contains("Commands")) {
            getConfig().set("Enable-Op-Bypass", true);
            getConfig().set("Commands", example);

        }
        this.saveConfig();
    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage("[!] CustomTab is now Disable [!]");
    }

    @EventHandler
    public void onCommandSend(PlayerCommandSendEvent e) {
        Player player = e.getPlayer();
        Collection<String> cmd = e.getCommands();
        Collection<String> list = getConfig().getStringList("Commands");
        // Bypass needs Enable-Op-Bypass true plus either cct.bypass or op; an op with the flag
        // false still gets the filtered list.
        if ((player.hasPermission("cct.bypass") || player.isOp()) && getConfig().getBoolean("Enable-Op-Bypass") == true) {
            return;
        }
        // With an empty configured list, the player's current command set is copied into the
        // in-memory config and used, so they see every command.
        if (getConfig().getStringList("Commands").isEmpty() || getConfig().getStringList("Commands") == null) {
            getConfig().set("Commands", list = new ArrayList<>(cmd));
        }
        // The event's collection is changed in place: clearing it then adding the list replaces
        // what the client receives.
        cmd.clear();
        cmd.addAll(list);
        // cct is added after the list, so it is sent even when the list omits it.
        cmd.add("cct");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Bukkit.getServer().getConsoleSender().sendMessage("You cannot use this command in console");
            return true;
        }
        Player player = (Player) sender;
        // Reloading needs both cct.bypass and op, stricter than the listener's either-one bypass.
        if (player.hasPermission("cct.bypass") && player.isOp()) {
            reloadConfig();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8(&eCCT&8) &aReloaded config"));
        }else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8(&eCCT&8) &cYou do not have permission for this command"));
        }
        return true;
    }

}
