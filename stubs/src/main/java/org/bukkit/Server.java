// Stand-in for the Minecraft server: runs the plug-in in plugin.yml and the lines typed into its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Consumer<Object>> handlers = new ArrayList<>();
	private final CommandSender console = message -> System.out.println("CONSOLE: " + message);

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return (listener, plugin) -> {
			// Every annotated method receives every event, with no matching on its parameter type
			// as Bukkit does.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					handlers.add(event -> {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					});
				}
			}
		};
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/** Console lines: "join NAME [op] [PERMISSION...]", "[NAME] /COMMAND [ARG...]" and "stop". */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name"));
		List<String> names = new ArrayList<>(Arrays.asList("help", "list", "me"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			names.add((String) name);
			plugin.commands.put((String) name, new Command());
		}
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join") && words.length > 1) {
				boolean op = words.length > 2 && words[2].equals("op");
				List<String> permissions = Arrays.asList(words).subList(op ? 3 : 2, words.length);
				Player player = new Player() {
					public void sendMessage(String message) {
						System.out.println(words[1] + ": " + message);
					}

					public boolean hasPermission(String name) {
						return permissions.contains(name);
					}

					public boolean isOp() {
						return op;
					}

					// Fires the event and prints the resulting list to standard output, whereas
					// Bukkit sends that list to the client.
					public void updateCommands() {
						PlayerCommandSendEvent event = new PlayerCommandSendEvent(this, new LinkedHashSet<>(names));
						server.handlers.forEach(handler -> handler.accept(event));
						System.out.println(words[1] + "'s tab: " + event.getCommands());
					}
				};
				server.players.put(words[1], player);
				player.updateCommands();
				continue;
			}
			CommandSender sender = server.players.containsKey(words[0]) ? server.players.get(words[0]) : server.console;
			int at = sender == server.console ? 0 : 1;
			String label = words.length > at ? words[at].replaceFirst("/", "") : "";
			Command command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				// No permission check runs and a false return shows nothing, unlike Bukkit, which
				// tests permission and sends usage.
				command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
