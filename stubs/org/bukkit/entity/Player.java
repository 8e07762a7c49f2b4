// Stand-in for the Bukkit API's Player, not the real one: the stand-in server sets whether the player
// has played before and who killed them, and a test may give a display name other than the name;
// every message sent is kept and printed as "[NAME] message".
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.inventory.PlayerInventory;

public class Player
{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new CopyOnWriteArrayList<String>();
	public String displayName;
	public boolean playedBefore;
	public Player killer;

	public Player(String name)
	{
		this.name = name;
		this.displayName = name;
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public boolean hasPlayedBefore()
	{
		return playedBefore;
	}

	public Player getKiller()
	{
		return killer;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
