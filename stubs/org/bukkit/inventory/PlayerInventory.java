// Stand-in for the Bukkit API's PlayerInventory, not the real one: keeps the items added to it.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory
{
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void addItem(ItemStack... items)
	{
		contents.addAll(Arrays.asList(items));
	}

	public ItemStack[] getContents()
	{
		// Only added items, so length counts them; Bukkit returns every slot, empty ones null.
		return contents.toArray(new ItemStack[0]);
	}
}
