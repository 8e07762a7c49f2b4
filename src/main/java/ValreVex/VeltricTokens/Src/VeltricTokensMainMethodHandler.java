/*
 * Reads plugin settings and per-player kill state from plain text files by scanning them line by
 * line. Each config getter reopens config.yml under the data folder stored by
 * setDataFolderDirectory, finds the first line containing a fixed key and parses the text after
 * it. getDelayInConvertedMilliSeconds sums nine of those values into one millisecond total.
 * getWorldFolderDirectory derives the world folder from server.properties, and the player methods
 * build each player's file under that folder: setPlayerKilled writes the total as KillDelay,
 * ResetPlayerKilled writes 0, and getPlayerCanBeKilled reads it back. The data folder must be set
 * before any other call, since every path is built from it.
 */
package ValreVex.VeltricTokens.Src;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Logger;

import org.bukkit.ChatColor;

/**
 * Every field is static, so all instances share one data folder, one logger and one last world
 * path; a setter called through any instance changes what every other instance sees.
 */
public class VeltricTokensMainMethodHandler 
{
	//Private Fields//
	private static String LineConverted = null;
	/**
	 * Null until setDataFolderDirectory runs. Before then the config getters build
	 * "null//config.yml", fail to open it and return their defaults, while getWorldFolderDirectory
	 * calls replace on null and throws NullPointerException.
	 */
	private static String DataFolderDirectory = null;
	private static final String PluginNameForConsole = "[VeltricTokens]: ";
	/**
	 * The gray colour code is prepended here, so only the in-game tag is coloured; console
	 * messages use the plain prefix above.
	 */
	private static final String PluginNameForInGameChat = ChatColor.GRAY +"[VeltricTokens]: ";
	/**
	 * Both log methods send every message through this logger, prefixed with PluginNameForConsole.
	 */
	private static Logger logger = Logger.getLogger("Minecraft");
	
	//Getter Methods//
	public String getPluginNameForConsole()
	{
		return PluginNameForConsole;
	}
	public String getPluginNameForInGameChat()
	{
		return PluginNameForInGameChat;
	}
	public String getDataFolderDirectory()
	{
		return DataFolderDirectory;
	}
	/**
	 * Finds the world folder by reading server.properties beside the plugins folder, taking the
	 * level-name value, and splicing it in place of the plugins/VeltricTokens tail of the data
	 * folder path. Each call rereads the file and logs the matched line, and every player method
	 * calls it again.
	 */
	public String getWorldFolderDirectory()
	{
		boolean FoundLine = false;
		
		//Storing The Following Directory As Strings//
		String DataFolder = DataFolderDirectory;
		// This swaps the "plugins" and "VeltricTokens" parts, joined by the platform's separator. For
		// example, "/srv/plugins/VeltricTokens" becomes "/srv//server.properties".
		String ConfigDirectory = DataFolder.replace(File.separator + "plugins" + File.separator + "VeltricTokens", "//server.properties");
		
				
		// The path is only correct when the data folder ends in plugins/VeltricTokens. Otherwise
		// replace changes nothing, the data folder directory itself is opened, and the
		// FileNotFoundException catch below runs.
		File MainServerConfigFile = new File(ConfigDirectory); //Storing The Following File As A File Object//
		try
		{
			FileReader MainServerConfigFileReader = new FileReader(MainServerConfigFile);
			BufferedReader MainServerConfigBufferedReader = new BufferedReader(MainServerConfigFileReader);
			
			// Matching uses contains rather than startsWith, so the first line holding this text
			// anywhere counts, including a commented-out line.
			String LineToCheck = "level-name=";
			while(!FoundLine)
			{
			
				// The loop stops at the first match, so any later level-name lines are ignored.
				String ReadLine = MainServerConfigBufferedReader.readLine();
				if(ReadLine.contains(LineToCheck))
				{
					LogInfoMessage(ReadLine);
					FoundLine = true;
					// Only the key is removed: "level-name=world" gives "world", but other text on
					// the line, such as a leading "#", stays in the value.
					LineConverted = ReadLine.replace(LineToCheck, "");
					
					if(LineConverted == null)
					{
						LogSevereMessage("LineConverted: null");
					}
				}
			
			}
			// The same swap is used again, now with the world name: "/srv/plugins/VeltricTokens"
			// plus "world" gives "/srv//world".
			LineConverted = DataFolder.replace(File.separator + "plugins" + File.separator + "VeltricTokens", "//" + LineConverted);
			MainServerConfigBufferedReader.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		// If server.properties could not be opened, the catch leaves the static LineConverted
		// untouched. The result is then whatever the last successful call stored, or null if no
		// call has succeeded yet.
		return LineConverted;
	}
	/**
	 * Every Delay getter follows the same pattern. It finds the first line containing its key,
	 * takes the text after the key as an int, and returns 0 if the file cannot be opened or has no
	 * such line. The key includes its trailing space, so "Second Delay:5" does not match.
	 */
	public int getDelayInSeconds()
	{
		int Seconds = 0;
		String LocateLine = "Second Delay: ";
		boolean LineFound = false;
		
		
		
		// The path is rebuilt and the file reopened on every call, so an edit to config.yml is
		// seen on the next read.
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					MainConfigBufferedReader.close();
					String LineConverted = Line.replace(LocateLine, "");
					// The text after the key must be a plain whole number: "Second Delay: 30"
					// gives 30. A trailing space or comment makes Integer.valueOf throw
					// NumberFormatException, which neither catch block handles, so it reaches the
					// caller.
					Seconds = Integer.valueOf(LineConverted);
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Seconds;
	}
	/**
	 * Reads with the key "Minute Delay: "; getDelayInConvertedMilliSeconds multiplies the value by
	 * 60000.
	 */
	public int getDelayInMinutes()
	{
		int Minutes = 0;
		String LocateLine = "Minute Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Minutes = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Minutes;
	}
	/**
	 * Reads with the key "Hour Delay: "; the value is multiplied by 3600000 in the total.
	 */
	public int getDelayInHours()
	{
		int Hours = 0;
		String LocateLine = "Hour Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Hours = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Hours;
	}
	/**
	 * Reads with the key "Day Delay: "; the value is multiplied by 86400000 in the total.
	 */
	public int getDelayInDays()
	{
		int Days = 0;
		String LocateLine = "Day Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Days = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Days;
	}
	/**
	 * Reads with the key "Week Delay: "; each week counts as 7 days, 604800000 ms.
	 */
	public int getDelayInWeeks()
	{
		int Weeks = 0;
		String LocateLine = "Week Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Weeks = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Weeks;
	}
	/**
	 * Reads with the key "Month Delay: "; the total treats each month as 28 days.
	 */
	public int getDelayInMonths()
	{
		int Months = 0;
		String LocateLine = "Month Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Months = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Months;
	}
	/**
	 * Reads with the key "Year Delay: "; the total treats each year as 12 of those 28-day months.
	 */
	public int getDelayInYears()
	{
		int Years = 0;
		String LocateLine = "Year Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Years = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Years;
	}
	/**
	 * Reads with the key "Decade Delay: "; each decade counts as 10 of the 336-day years.
	 */
	public int getDelayInDecades()
	{
		int Decades = 0;
		String LocateLine = "Decade Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Decades = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Decades;
	}
	/**
	 * Reads with the key "Century Delay: "; each century counts as 100 of the 336-day years.
	 */
	public int getDelayInCenturys()
	{
		int Centurys = 0;
		String LocateLine = "Century Delay: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					Centurys = Integer.valueOf(LineConverted);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Centurys;
	}
	/**
	 * Parsed the same way as the delay values, but the result is also logged on every read; 0 when
	 * the key is absent.
	 */
	public int getItemDropID()
	{
		int ItemDropID = 0;
		String LocateLine = "Item Drop ID: ";
		boolean LineFound = false;
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					String LineConverted = Line.replace(LocateLine, "");
					ItemDropID = Integer.valueOf(LineConverted);
					LogInfoMessage("ItemDropID: " + ItemDropID);
					MainConfigBufferedReader.close();
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return ItemDropID;
	}
	/**
	 * Adds each unit's configured count times a fixed length. An int times a long literal is
	 * widened to long, so one year gives 29030400000 with no int overflow. Because every getter
	 * reopens config.yml, one call reads the file nine times.
	 */
	public long getDelayInConvertedMilliSeconds()
	{
		long SecondMilliSeconds = getDelayInSeconds() * 1000L;
		long MinuteMilliSeconds = getDelayInMinutes() * 60000L;
		long HourMilliSeconds = getDelayInHours() * 3600000L;
		long DayMilliSeconds = getDelayInDays() * 86400000L;
		long WeekMilliSeconds = getDelayInWeeks() * 604800000L;
		long DelayInMilliSeconds = 0;
		// 2419200000 is 28 × 86400000, so a month here is exactly four weeks.
		long MonthMilliSeconds = getDelayInMonths() * 2419200000L;
		// 29030400000 is 12 × 2419200000, a 336-day year. The decade and century factors below are
		// 10 and 100 times this.
		long YearMilliSeconds = getDelayInYears() * 29030400000L;
		long DecadeMilliSeconds = getDelayInDecades() * 290304000000L;
		long CenturyMilliSeconds = getDelayInCenturys() * 2903040000000L;
		
		// Keys missing from the config add 0. For example, "Minute Delay: 5" plus "Second Delay:
		// 30" with all other keys absent gives 5 × 60000 + 30 × 1000 = 330000.
		DelayInMilliSeconds = DelayInMilliSeconds + SecondMilliSeconds + MinuteMilliSeconds + HourMilliSeconds + DayMilliSeconds + WeekMilliSeconds + MonthMilliSeconds + YearMilliSeconds + DecadeMilliSeconds + CenturyMilliSeconds;
		 
		return DelayInMilliSeconds;
	}
	/**
	 * Only a value exactly equal to "true" after the key yields true. "True", "yes" and "true "
	 * with a trailing space all leave the false default, because contentEquals is case- and
	 * space-sensitive.
	 */
	public boolean getDelayEngaged()
	{
		boolean DelayEngaged = false;
		boolean LineFound = false;
		String LocateLine = "Delay Engaged: ";

		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					MainConfigBufferedReader.close();
					String LineConverted = Line.replace(LocateLine, "");
					
					if(LineConverted.contentEquals("false"))
					{
						DelayEngaged = false;
					}
					else
					{
						if(LineConverted.contentEquals("true"))
						{
							DelayEngaged = true;
						}
					}
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return DelayEngaged;
	}
	/**
	 * Uses the same exact-match rule as getDelayEngaged, with the key "Drop Item: "; any value
	 * other than exactly "true" returns false.
	 */
	public boolean getDropItem()
	{
		boolean DropItem = false;
		boolean LineFound = false;
		String LocateLine = "Drop Item: ";
		
		File MainConfigFile = new File(getDataFolderDirectory() + "//config.yml");
		
		try
		{
			
			FileReader MainConfigFileReader = new FileReader(MainConfigFile);
			BufferedReader MainConfigBufferedReader = new BufferedReader(MainConfigFileReader);
			
			while(!LineFound)
			{
				String Line = MainConfigBufferedReader.readLine();
				if(Line == null)
				{
					// The file has no such line, so the default above is returned.
					MainConfigBufferedReader.close();
					break;
				}
				if(Line.contains(LocateLine))
				{
					LineFound = true;
					MainConfigBufferedReader.close();
					String LineConverted = Line.replace(LocateLine, "");
					
					
					if(LineConverted.contentEquals("false"))
					{
						DropItem = false;
					}
					else
					{
						if(LineConverted.contentEquals("true"))
						{
							DropItem = true;
						}
					}
				}
			}
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return DropItem;
	}
	/**
	 * A player is killable only when their file exists and its first KillDelay value is 0 or
	 * negative. A missing file, a file with no KillDelay line, or a value greater than 0, gives
	 * false.
	 */
	public boolean getPlayerCanBeKilled(String PlayerName)
	{
		boolean Killable = false;
		boolean FoundLine = false;
		
		// server.properties is reread on every check to locate the world folder.
		String WorldFileDirectory = getWorldFolderDirectory();
		// The player file has no extension and is named exactly by PlayerName, so "Steve" maps to
		// the world folder plus "//VeltricTokensPlayerData//Steve".
		String PlayerDataDirectory = WorldFileDirectory + "//VeltricTokensPlayerData//" + PlayerName;
		String WantedLine = "KillDelay: ";
		
		File PlayerDataFile = new File(PlayerDataDirectory);
		if(!PlayerDataFile.exists())
		{
			// This is logged on every check for a player who has no file yet.
			LogInfoMessage("Could not find the following PlayerDataFile: " + PlayerName);
		}
		else
		{
			try
			{
				
				FileReader PlayerDataFileReader = new FileReader(PlayerDataFile);
				BufferedReader PlayerDataBufferedReader = new BufferedReader(PlayerDataFileReader);
				
				while(!FoundLine)
				{
					String Line = PlayerDataBufferedReader.readLine();
					if(Line == null)
					{
						// The file has no such line, so the default above is returned.
						PlayerDataBufferedReader.close();
						break;
					}
					
					if(Line.contains(WantedLine))
					{
						FoundLine = true;
						String LineConverted = Line.replace(WantedLine, "");
						// Parsed as a long because setPlayerKilled writes the millisecond total,
						// which passes the int range with one year at 29030400000.
						long LineConvertedToLong = Long.valueOf(LineConverted);
						
						// The stored value is a duration, and this class never lowers it. A player
						// marked by setPlayerKilled with a nonzero total therefore stays
						// unkillable until ResetPlayerKilled writes 0.
						if(LineConvertedToLong > 0)
						{
							Killable = false;
						}
						else
						{
							Killable = true;
						}
						
						PlayerDataBufferedReader.close();
					}
				}
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}		
		return Killable;
	}
	//Logging And Setter Methods//
	public void LogInfoMessage(String Message)
	{
		
		logger.info(PluginNameForConsole + Message);
	}
	public void LogSevereMessage(String Message)
	{
		
		logger.severe(PluginNameForConsole + Message);
	}
	/**
	 * Must run before any other method. Because the field is static, one call serves every
	 * instance; onEnable makes this call before anything else.
	 */
	public void setDataFolderDirectory(String Directory)
	{
		DataFolderDirectory = Directory;
	}
	/**
	 * Rewrites the whole player file with two comment lines and KillDelay set to the current total
	 * from getDelayInConvertedMilliSeconds. If every delay is unset, the total is 0 and
	 * "KillDelay: 0" is written, so the player stays killable.
	 */
	public void setPlayerKilled(String PlayerName)
	{
		String WorldFileDirectory = getWorldFolderDirectory();
		String PlayerDataDirectory = WorldFileDirectory + "//VeltricTokensPlayerData//" + PlayerName;
		
		
		File PlayerDataFile = new File(PlayerDataDirectory);
		
		
		try
		{
			
			// PrintWriter(File) creates the file or truncates its existing content. If the player
			// data folder is missing, it throws FileNotFoundException, the catch only prints it,
			// and nothing is written.
			PrintWriter PlayerDataPrintWriter = new PrintWriter(PlayerDataFile);
			BufferedWriter PlayerDataBufferedWriter = new BufferedWriter(PlayerDataPrintWriter);
			
			PlayerDataBufferedWriter.write("#This is A personal Configuration file for the following player: " + PlayerName);
			PlayerDataBufferedWriter.newLine();
			PlayerDataBufferedWriter.write("#This file was generated by VeltricTokens.");
			PlayerDataBufferedWriter.newLine();
			// No newline follows this last line, but getPlayerCanBeKilled still finds it because
			// readLine returns a final unterminated line.
			PlayerDataBufferedWriter.write("KillDelay: " + getDelayInConvertedMilliSeconds());
			// Closing the BufferedWriter flushes its buffer and closes the PrintWriter beneath it;
			// without this the text might never reach the file.
			PlayerDataBufferedWriter.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Performs the same full rewrite as setPlayerKilled but writes a fixed 0, which
	 * getPlayerCanBeKilled reads as killable. It also creates the file for a player who has none,
	 * provided the data folder exists.
	 */
	public void ResetPlayerKilled(String PlayerName)
	{
		String WorldFileDirectory = getWorldFolderDirectory();
		String PlayerDataDirectory = WorldFileDirectory + "//VeltricTokensPlayerData//" + PlayerName;
		
		
		File PlayerDataFile = new File(PlayerDataDirectory);
		
		
		try
		{
			
			PrintWriter PlayerDataPrintWriter = new PrintWriter(PlayerDataFile);
			BufferedWriter PlayerDataBufferedWriter = new BufferedWriter(PlayerDataPrintWriter);
			
			PlayerDataBufferedWriter.write("#This is A personal Configuration file for the following player: " + PlayerName);
			PlayerDataBufferedWriter.newLine();
			PlayerDataBufferedWriter.write("#This file was generated by VeltricTokens.");
			PlayerDataBufferedWriter.newLine();
			PlayerDataBufferedWriter.write("KillDelay: 0");
			PlayerDataBufferedWriter.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
	}
}
