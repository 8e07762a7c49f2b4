// Stand-in for the Minecraft server, not the real one: prepares a server folder, loads and enables the
// plugin that plugin.yml names, then turns typed lines into player joins, kills and deaths.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/** Makes the server folder, its server.properties, level folder and plugins/, then enables the plugin. */
	public static JavaPlugin load(File folder) throws Exception
	{
		new File(folder, "plugins").mkdirs();
		File serverProperties = new File(folder, "server.properties");
		if (!serverProperties.exists())
		{
			FileWriter writer = new FileWriter(serverProperties);
			writer.write("level-name=world\n");
			writer.close();
		}
		Properties properties = new Properties();
		InputStream propertiesInput = new FileInputStream(serverProperties);
		properties.load(propertiesInput);
		propertiesInput.close();
		new File(folder, properties.getProperty("level-name")).mkdirs();

		// plugin.yml is plain "key: value" lines, which Properties reads as well.
		Properties pluginYml = new Properties();
		InputStream pluginYmlInput = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		pluginYml.load(pluginYmlInput);
		pluginYmlInput.close();
		JavaPlugin plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main")).getDeclaredConstructor().newInstance();
		// Each load builds a new Server with an empty plugin manager, unlike Bukkit, which keeps
		// one server for the run.
		plugin.init(new Server(), new File(folder, "plugins/" + pluginYml.getProperty("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length != 1)
		{
			System.out.println("Give the server folder as the one argument.");
			return;
		}
		JavaPlugin plugin = load(new File(args[0]));
		PluginManager pluginManager = plugin.getServer().getPluginManager();
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			Player first = words.length > 1 ? players.get(words[1]) : null;
			Player second = words.length > 2 ? players.get(words[2]) : null;
			if (words.length == 2 && words[0].equals("join"))
			{
				if (first == null)
				{
					players.put(words[1], first = new Player(words[1]));
				}
				else
				{
					first.playedBefore = true;
				}
				pluginManager.callEvent(new PlayerJoinEvent(first));
			}
			else if (words.length == 3 && words[0].equals("kill") && first != null && second != null)
			{
				second.killer = first;
				pluginManager.callEvent(new PlayerDeathEvent(second));
				System.out.println(first.getDisplayName() + "'s inventory: " + Arrays.toString(first.getInventory().getContents()));
			}
			else if (words.length == 2 && words[0].equals("die") && first != null)
			{
				first.killer = null;
				pluginManager.callEvent(new PlayerDeathEvent(first));
			}
			else if (!line.trim().isEmpty())
			{
				System.out.println("Type join NAME, kill KILLER VICTIM or die NAME; kill and die take players who have joined.");
			}
		}
		plugin.onDisable();
		// A server stops its JVM, and with it any cooldown still waiting.
		System.exit(0);
	}
}
