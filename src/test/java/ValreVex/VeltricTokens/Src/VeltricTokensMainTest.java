/*
 * Drives the plugin end to end through a throwaway server folder: each test may write a config.yml
 * first, then Server.load enables the plugin, and joins and kills are fired as events through the
 * returned plugin manager. Results are checked in the per-player files under the level folder, in
 * player inventories and in the messages sent to players. Kill delays are written by a background
 * thread, so tests poll the victim's file with waitForFile instead of reading it once.
 */
package ValreVex.VeltricTokens.Src;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.commons.io.IOUtils;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin as the stand-in server does, on a new server folder, and sends player events
 * through the server's plugin manager.
 */
public class VeltricTokensMainTest
{
	/**
	 * JUnit gives each test method a new empty folder and deletes it afterwards, so no config or
	 * player data leaks between tests.
	 */
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	private File folder;
	private PluginManager pluginManager;

	private void start(String config) throws Exception
	{
		// Every call in one test returns the same root, so a second start reuses the files the
		// first one left.
		folder = temporaryFolder.getRoot();
		if (config != null)
		{
			// Written before the plugin is enabled so the plugin finds it and does not copy its
			// bundled config; a null config leaves that copy to the plugin.
			write(new File(folder, "plugins/VeltricTokens/config.yml"), config);
		}
		// Server.load writes server.properties only if it is absent, makes the level folder it
		// names, then enables the plugin.
		pluginManager = Server.load(folder).getServer().getPluginManager();
	}

	private static String config(boolean dropItem, int seconds, int everyOtherUnit)
	{
		// Item id 264 is looked up with Material.getMaterial, which gives DIAMOND.
		String text = "Drop Item: " + dropItem + "\nItem Drop ID: 264\nDelay Engaged: true\nSecond Delay: " + seconds + "\n";
		// Every unit after seconds gets the same count, e.g. config(true, 1, 0) gives a delay of
		// exactly 1000 ms.
		for (String unit : new String[] {"Minute", "Hour", "Day", "Week", "Month", "Year", "Decade", "Century"})
		{
			text += unit + " Delay: " + everyOtherUnit + "\n";
		}
		return text;
	}

	private static void write(File file, String text) throws Exception
	{
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	private static String read(File file) throws Exception
	{
		// A missing file reads as empty text, so polling fails its check instead of throwing
		// before the file is written.
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
	}

	private File playerFile(String name)
	{
		// Built from the account name; the default level-name is world.
		return new File(folder, "world/VeltricTokensPlayerData/" + name);
	}

	private Player join(String name, boolean playedBefore)
	{
		Player player = new Player(name);
		player.playedBefore = playedBefore;
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	private void kill(Player killer, Player victim)
	{
		// The killer stays on the Player object, so every death must set it, null included.
		victim.killer = killer;
		pluginManager.callEvent(new PlayerDeathEvent(victim));
	}

	/** Waits up to five seconds for the player's file to end with the text, as the cooldown thread writes it. */
	private void waitForFile(String name, String text) throws Exception
	{
		for (int i = 0; i < 100 && !read(playerFile(name)).endsWith(text); i++)
		{
			Thread.sleep(50);
		}
		// The file text is the failure message, to show what was written.
		assertTrue(read(playerFile(name)), read(playerFile(name)).endsWith(text));
	}

	@Test
	public void enableWritesTheBundledConfigOnceAndMakesThePlayerDataFolder() throws Exception
	{
		start(null);
		File configFile = new File(folder, "plugins/VeltricTokens/config.yml");
		InputStream bundled = getClass().getClassLoader().getResourceAsStream("ValreVex/VeltricTokens/SourceFolder/Config.yml");
		assertArrayEquals(IOUtils.toByteArray(bundled), Files.readAllBytes(configFile.toPath()));
		assertTrue(new File(folder, "world/VeltricTokensPlayerData").isDirectory());

		// The second start must leave this changed file alone.
		write(configFile, config(false, 1, 0));
		start(null);
		assertEquals(config(false, 1, 0), read(configFile));
	}

	@Test
	public void joinWritesAMissingPersonalFileAndKeepsAnExistingOne() throws Exception
	{
		start(null);
		join("Alice", false);
		assertTrue(read(playerFile("Alice")).endsWith("KillDelay: 0"));

		playerFile("Alice").delete();
		// Even a returning player gets a new file when theirs is missing.
		join("Alice", true);
		assertTrue(read(playerFile("Alice")).endsWith("KillDelay: 0"));

		write(playerFile("Bob"), "KillDelay: 5");
		Player bob = join("Bob", false);
		assertEquals("KillDelay: 5", read(playerFile("Bob")));
		assertTrue(bob.messages.get(0).contains("already exists"));
	}

	@Test
	public void killGivesOneTokenThenLocksTheVictimForTheDelay() throws Exception
	{
		start(config(true, 1, 0));
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		Player carol = join("Carol", false);
		// Another plugin's nickname changes only the display name; Alice keeps her file.
		alice.displayName = "[VIP] Alice";

		// A death with no killer must give no token and start no delay, or Bob's kill would be
		// locked.
		kill(null, alice);
		kill(bob, alice);
		assertEquals(1, bob.getInventory().getContents().length);
		assertEquals(Material.getMaterial(264), bob.getInventory().getContents()[0].getType());
		waitForFile("Alice", "KillDelay: 1000");

		// Alice is still locked, so Carol gets nothing.
		kill(carol, alice);
		assertEquals(0, carol.getInventory().getContents().length);

		waitForFile("Alice", "KillDelay: 0");
		kill(carol, alice);
		assertEquals(1, carol.getInventory().getContents().length);
		waitForFile("Alice", "KillDelay: 1000");
		waitForFile("Alice", "KillDelay: 0");
	}

	@Test
	public void delayAddsEveryUnitWithAMonthOfTwentyEightDays() throws Exception
	{
		start(config(true, 1, 1));
		long day = 86400000L;
		long month = 28 * day;
		// With every unit at 1, the expected sum is 1000 + 60000 + 3600000 ms plus 1, 7, 28, 336,
		// 3360 and 33600 days.
		assertEquals(1000 + 60000 + 3600000 + day + 7 * day + month + 12 * month + 120 * month + 1200 * month, VeltricTokensMain.MMH.getDelayInConvertedMilliSeconds());
	}

	@Test
	public void aKeyMissingFromConfigCountsAsZero() throws Exception
	{
		// With Century removed the delay must stay 1000 ms, not fail.
		start(config(true, 1, 0).replace("Century Delay: 0\n", ""));
		Player alice = join("Alice", false);
		kill(join("Bob", false), alice);
		waitForFile("Alice", "KillDelay: 1000");
		waitForFile("Alice", "KillDelay: 0");
	}

	@Test
	public void worldFolderComesFromTheLevelNameInServerProperties() throws Exception
	{
		write(new File(temporaryFolder.getRoot(), "server.properties"), "#Minecraft server properties\nmotd=A server\nlevel-name=arena\n");
		start(null);
		join("Alice", false);
		assertTrue(read(new File(folder, "arena/VeltricTokensPlayerData/Alice")).endsWith("KillDelay: 0"));
	}

	@Test
	public void noTokenWhenDropItemIsFalse() throws Exception
	{
		start(config(false, 1, 0));
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		kill(bob, alice);
		assertEquals(0, bob.getInventory().getContents().length);
	}

	@Test
	public void anotherDeathDuringTheDelayLeavesTheResetWithTheVictim() throws Exception
	{
		start(config(true, 1, 0));
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		Player carol = join("Carol", false);
		kill(bob, alice);
		waitForFile("Alice", "KillDelay: 1000");

		// Carol's own death in Alice's delay must not take over or end Alice's reset.
		kill(null, carol);
		waitForFile("Alice", "KillDelay: 0");
		assertTrue(alice.messages.get(alice.messages.size() - 1).contains("can now collect"));
		assertFalse(carol.messages.toString().contains("can now collect"));
	}
}
