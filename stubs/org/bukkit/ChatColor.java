// Stand-in for the Bukkit API's ChatColor, not the real one: only the colours the plugin uses.
package org.bukkit;

public enum ChatColor
{
	GRAY('7'), GOLD('6');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
