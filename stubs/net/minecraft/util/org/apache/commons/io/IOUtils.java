// Stand-in for the Minecraft server's relocated commons-io IOUtils: hands on to commons-io's IOUtils.
package net.minecraft.util.org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils
{
	public static int copy(InputStream input, OutputStream output) throws IOException
	{
		return org.apache.commons.io.IOUtils.copy(input, output);
	}
}
