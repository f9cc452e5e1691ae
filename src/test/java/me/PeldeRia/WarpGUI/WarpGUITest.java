/*
 * Runs the plugin in the stub server on scripted input and regex-checks everything printed; three
 * sessions share one config file.
 */
package me.PeldeRia.WarpGUI;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class WarpGUITest
{
	// A player with these permissions types the lines; the output must match.
	static void play(String permissions, String lines, String printed)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(permissions.split(" "));
		// (?s) lets dot cross lines, and matches needs all the output to fit.
		assertTrue(out.toString(), out.toString().matches("(?s)" + printed));
	}

	@Test
	public void playerJobs()
	{
		// Start with no warps; the second run expects a and b saved by the first.
		new File("plugins/WarpGUI/config.yml").delete();
		String all = "warpgui.warp warpgui.setwarp warpgui.delwarp";
		play(all, "/warp\n/setwarp A\n/setwarp a\n/setwarp\ntp w 1 2 -3.5\n/setwarp b\n/warp\nclick 0\n", ".*no warps set.\nworld 0.0 64.0 0.0\n.*A .*exists.*Usage.*a, .*b\nworld 0.0 64.0 0.0\n");
		// The expected -4.0 is -3.5 rounded down.
		play(all, "/warp\nclick 1\n/delwarp B\n/delwarp b\n/delwarp\n/warp\nclick 9\n", ".*b\nw 1.0 2.0 -4.0\n.*No such.*Usage.*a\nw 1.0 2.0 -4.0\n");
		play("warpgui.warp", "/setwarp x\n/delwarp a\n/warp\n", "(.*not permitted.*){2}menu: .*a\n");
	}
}
