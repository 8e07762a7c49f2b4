// Stand-in for the Bukkit API's Material, not the real one: a few materials with their Minecraft 1.7 item ids.
package org.bukkit;

public enum Material
{
	STONE(1), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), GOLD_NUGGET(371), EMERALD(388);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public static Material getMaterial(int id)
	{
		for (Material material : values())
		{
			if (material.id == id)
			{
				return material;
			}
		}
		return null;
	}
}
