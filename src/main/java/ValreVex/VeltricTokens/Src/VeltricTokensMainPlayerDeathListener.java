/*
 * Gives a killer an item when they kill another player, then puts the victim on a cooldown,
 * tracked by name, during which more kills of them give nothing. The method handler passed in at
 * construction supplies the item id, the drop switch, the chat prefix, the cooldown shown in units
 * and in milliseconds, and the shared per-name killed state. On a rewarded kill, a new thread
 * marks the victim, sleeps for the cooldown and then clears the mark. Kills of a marked victim
 * only send the killer a message.
 */
package ValreVex.VeltricTokens.Src;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class VeltricTokensMainPlayerDeathListener implements Listener
{

	/** This variable sets its self too the methodhandler in the main VeltringTokens class PersonalMMH = Personal Method Handler. */
	private VeltricTokensMainMethodHandler PersonalMMH;

	/**
	 * Keeps the handler that all later event handling reads its settings and killed state from.
	 */
	public VeltricTokensMainPlayerDeathListener(VeltricTokensMainMethodHandler mmh)
	{

		this.PersonalMMH = mmh;

	}

	@EventHandler
	public void PlayerDeathHandler(PlayerDeathEvent event)
	{

		// The stack is built on every death, even one with no killer, from the id the handler
		// returns; this ItemStack constructor gives an amount of one.
		ItemStack IT = new ItemStack(Material.getMaterial(PersonalMMH.getItemDropID()));
		Player Victim = event.getEntity();
		Player Murderer = event.getEntity().getKiller();
		// Deaths not caused by another player have no killer.
		if (Murderer == null)
		{

			return;

		}
		// The victim is told who killed them on every player kill, whether or not an item is
		// given.
		Victim.sendMessage((PersonalMMH.getPluginNameForInGameChat()) + "You have been killed by: " + Murderer.getDisplayName() + "!");
		// The item is given only when drops are enabled and the victim is not in a cooldown; the
		// cooldown is tracked by the player's name.
		if (PersonalMMH.getDropItem() && (PersonalMMH.getPlayerCanBeKilled(Victim.getName())) == true)
		{

			Murderer.getInventory().addItem(IT);
			// The cooldown is shown as nine separate handler values, from seconds up to centuries,
			// each read on its own.
			Murderer.sendMessage((PersonalMMH.getPluginNameForInGameChat() + "You have killed " + ChatColor.GOLD + Victim.getDisplayName() + ChatColor.GRAY + " You will not be able too collect A token from this player for, Seconds: " + ChatColor.GOLD + (PersonalMMH.getDelayInSeconds()) + ChatColor.GRAY + " Minutes: " + ChatColor.GOLD + (PersonalMMH.getDelayInMinutes()) + ChatColor.GRAY + " Hours: " + ChatColor.GOLD + (PersonalMMH.getDelayInHours()) + ChatColor.GRAY + " Days: " + ChatColor.GOLD + (PersonalMMH.getDelayInDays()) + ChatColor.GRAY + " Weeks: " + ChatColor.GOLD + (PersonalMMH.getDelayInWeeks()) + ChatColor.GRAY + " Months: " + ChatColor.GOLD + (PersonalMMH.getDelayInMonths()) + ChatColor.GRAY + " Years: " + ChatColor.GOLD + (PersonalMMH.getDelayInYears()) + ChatColor.GRAY + " Decades: " + ChatColor.GOLD + (PersonalMMH.getDelayInDecades()) + ChatColor.GRAY + " Centurys: " + ChatColor.GOLD + (PersonalMMH.getDelayInCenturys()) + ChatColor.GRAY + "!"));
			// The wait runs on its own thread, so the sleep does not block the event handler,
			// which returns right after start.
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{

					// The body ends with a break, so this loop runs at most once; the
					// victim is marked as killed before the sleep, so deaths during the wait take
					// the else branch.
					while (PersonalMMH.getPlayerCanBeKilled(Victim.getName()) == true)
					{

						PersonalMMH.setPlayerKilled(Victim.getName());
						Victim.sendMessage((PersonalMMH.getPluginNameForInGameChat()) + ChatColor.GRAY + " A player will not be able too collect A token from you for about, Seconds: " + ChatColor.GOLD + (PersonalMMH.getDelayInSeconds()) + ChatColor.GRAY + " Minutes: " + ChatColor.GOLD + (PersonalMMH.getDelayInMinutes()) + ChatColor.GRAY + " Hours: " + ChatColor.GOLD + (PersonalMMH.getDelayInHours()) + ChatColor.GRAY + " Days: " + ChatColor.GOLD + (PersonalMMH.getDelayInDays()) + ChatColor.GRAY + " Weeks: " + ChatColor.GOLD + (PersonalMMH.getDelayInWeeks()) + ChatColor.GRAY + " Months: " + ChatColor.GOLD + (PersonalMMH.getDelayInMonths()) + ChatColor.GRAY + " Years: " + ChatColor.GOLD + (PersonalMMH.getDelayInYears()) + ChatColor.GRAY + " Decades: " + ChatColor.GOLD + (PersonalMMH.getDelayInDecades()) + ChatColor.GRAY + " Centurys: " + ChatColor.GOLD + (PersonalMMH.getDelayInCenturys()) + ChatColor.GRAY + "!");
						try
						{

							// The thread blocks for the handler's delay converted to milliseconds.
							Thread.sleep((PersonalMMH.getDelayInConvertedMilliSeconds()));

						}
						catch (InterruptedException e)
						{

							// After an interrupt the trace is printed and control falls through to
							// the reset, so an interrupt ends the cooldown early.
							e.printStackTrace();

						}

						// Clearing the mark by name makes the next kill of this player rewarded
						// again.
						PersonalMMH.ResetPlayerKilled(Victim.getName());
						Victim.sendMessage((PersonalMMH.getPluginNameForInGameChat()) + "A player can now collect A token from you!");
						break;

					}

				}
			}).start();

		}
		else if ((PersonalMMH.getPlayerCanBeKilled(Victim.getName())) == false)
		{

			// This runs only when the victim is marked; if drops are off and the victim is not
			// marked, neither branch runs and the killer gets no message.
			Murderer.sendMessage((PersonalMMH.getPluginNameForInGameChat() + "You have killed " + ChatColor.GOLD + Victim.getDisplayName() + ChatColor.GRAY + " You can not collect A token from this player due too he has already been killed come back and kill him in, Seconds: " + ChatColor.GOLD + (PersonalMMH.getDelayInSeconds()) + ChatColor.GRAY + " Minutes: " + ChatColor.GOLD + (PersonalMMH.getDelayInMinutes()) + ChatColor.GRAY + " Hours: " + ChatColor.GOLD + (PersonalMMH.getDelayInHours()) + ChatColor.GRAY + " Days: " + ChatColor.GOLD + (PersonalMMH.getDelayInDays()) + ChatColor.GRAY + " Weeks: " + ChatColor.GOLD + (PersonalMMH.getDelayInWeeks()) + ChatColor.GRAY + " Months: " + ChatColor.GOLD + (PersonalMMH.getDelayInMonths()) + ChatColor.GRAY + " Years: " + ChatColor.GOLD + (PersonalMMH.getDelayInYears()) + ChatColor.GRAY + " Decades: " + ChatColor.GOLD + (PersonalMMH.getDelayInDecades()) + ChatColor.GRAY + " Centurys: " + ChatColor.GOLD + (PersonalMMH.getDelayInCenturys()) + ChatColor.GRAY + "!"));

		}

	}

}
