package ValreVex.VeltricTokens.Src;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.org.apache.commons.io.IOUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class VeltricTokensMain
extends JavaPlugin{
		public String LineConverted;
		/**
		 * A single shared handler whose path fields are static, so every listener built below
		 * reads the same data folder once onEnable sets it.
		 */
		public static VeltricTokensMainMethodHandler MMH = new VeltricTokensMainMethodHandler(); //Main Method Handler//
		public static VeltricTokensMainPlayerJoinListener PJL = new VeltricTokensMainPlayerJoinListener(MMH); //Main Player Join Listener//
		public static VeltricTokensMainPlayerDeathListener PDL = new VeltricTokensMainPlayerDeathListener(MMH); //Main Player Death Listener//
		
	/**
	 * Startup order matters: the data folder path is stored first, because the world folder lookup
	 * and every config read build their paths from it.
	 */
	@Override
	public void onEnable()
	{
		//Storing The Path Of The Data Folder As A String//
		MMH.setDataFolderDirectory(getDataFolder().getAbsolutePath());
		
		//The Bundled Main Configuration File//
		InputStream ConfigInputStream = VeltricTokensMain.class.getClassLoader().getResourceAsStream("ValreVex/VeltricTokens/SourceFolder/Config.yml");
		
		// The bundled default config is needed only if config.yml is absent, but this check runs
		// on every start.
		if(ConfigInputStream == null)
		{
			//Having An Input Stream For The Config File Return Null Would Mean That Something Had Happened To The Plugins Class Path.//
			
			MMH.LogSevereMessage("The ClassPath Source configuration source folder could not be found please contact the server adminstrator or the plugin developer!");
			MMH.LogInfoMessage("The server is now shutting down!");
			// This ends the whole JVM, not just this plugin, so the server stops along with it.
			System.exit(0);
		}
		
		
		
		//Storing The Path Of Where The Player Data Directory In As A Variable//
		File PlayerDataDirectory = new File(MMH.getWorldFolderDirectory() + "//VeltricTokensPlayerData");
		// The resulting path is the plugin data folder plus "//config.yml", which is the same path
		// every MMH getter rebuilds on its own.
		File MainConfigFile = new File(getDataFolder() + "//config.yml");
		File MainConfigDirectory = new File(getDataFolder().toString());
		
		// Per-player files are kept under the world folder, not under the plugin data folder, so
		// each world name gets its own set.
		if(!PlayerDataDirectory.exists()) //Checking If The PlayerDataDirectory Exists//
		{
			//If The Directory Does Not Exist It Will Simply Make The Directory//
			PlayerDataDirectory.mkdir();
			
		}
		// An existing config.yml is never overwritten, so edits by the server owner survive
		// restarts.
		if(!(MainConfigFile.exists())) //Checking If The Configuration File Exists//
		{
			//If The Configuration File Does Not Exist It Will Then Do The Following.//
			MMH.LogSevereMessage("Could not find main configuration file now generating if you belive this is A error contact the plugin developer or server adminstrator!");
			
			
			
			//Generating The Configuration File//
			
			if(!(MainConfigDirectory.exists()))
			{
				// mkdir creates only the last level, so this step relies on the parent plugins
				// folder already existing.
				MainConfigDirectory.mkdir();
			}
			
			try
			{
				FileOutputStream FileConfigOutputStream = new FileOutputStream(MainConfigFile);
				
				IOUtils.copy(ConfigInputStream, FileConfigOutputStream); //Loading The Contents Of the ConfigInputStream And Copying It To The MainConfigFile//
				FileConfigOutputStream.close();
			}
			catch(IOException e)
			{
				
				e.printStackTrace();
				
			}
			
			
			
			
			
			// Success is judged only by whether the file exists afterwards, so a partial copy
			// still counts as generated.
			if(!MainConfigFile.exists())
			{
				MMH.LogSevereMessage("Could not generate the configuration file please make sure that your system has gaven java the permission too interact with the following direcotry: " + MainConfigFile.getAbsolutePath());
				MMH.LogInfoMessage("If you are sure that it has permission contact the server adminstrator or the plugin developer.");
			}
			else
			{
				MMH.LogInfoMessage("Successfully generated the configuration file!");
			}
			
		}
		try 
		{
			// The bundled stream is closed on every start, whether or not a copy was made.
			ConfigInputStream.close(); //Closing The ConfigInputStream//
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		//Registering Events Handlers//
		getServer().getPluginManager().registerEvents(PJL, this);
		getServer().getPluginManager().registerEvents(PDL, this);
		//Information Log//
		MMH.LogInfoMessage("Is now enabled!");
			
	}
	@Override
	public void onDisable()
	{
	}
}
