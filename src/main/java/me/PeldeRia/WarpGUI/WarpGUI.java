/*
 * Stores named warp points in the plugin config and lets players pick one from a chest menu.
 * /SetWarp writes the player's world, block position, yaw and pitch under "Warps.<lowercased
 * name>", and /DelWarp removes that section; both save the config at once. /Warp fills one shared
 * 54-slot inventory with a map item per stored key, named as a colour prefix plus the key. A click
 * handler on that inventory strips the prefix to recover the key and teleports the player to the
 * saved location.
 */
package me.PeldeRia.WarpGUI;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class WarpGUI extends JavaPlugin implements Listener
{	
	public void onEnable() 
	{	
		getCommand("Warp"   ).setExecutor(this);
		getCommand("DelWarp").setExecutor(this);
		getCommand("SetWarp").setExecutor(this);
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	 /**
	  * One instance is shared by all players; /warp rebuilds its contents, and the click handler
	  * recognises the menu by comparing against it.
	  */
	 public static Inventory warps = Bukkit.createInventory(null, 54, "§5WarpGUI §aMenu");
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		
		
		// The permission is "warpgui." followed by the command's name; a non-player who passes it
		// matches none of the branches below and gets no reply.
		if(sender.hasPermission("warpgui." + cmd.getName()))
		{
			if(cmd.getName().equalsIgnoreCase("warp") && sender instanceof Player)
			{
				if(getConfig().isSet("Warps"))
				{
					Player p = (Player)sender;
					
					
					p.openInventory(warps);
					warps.clear();
					
					// getKeys(false) yields only the direct children of Warps, the warp names, not
					// their world or coordinate fields.
					for(String warp : getConfig().getConfigurationSection("Warps").getKeys(false))
					{
						ItemStack item = new ItemStack(Material.MAP);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName("§2§l" + warp);
						meta.setLore(Arrays.asList("§aClick to teleport to this warp."));
						item.setItemMeta(meta);
						// addItem fills the first free slot, so warps beyond 54 do not fit and are
						// not shown.
						warps.addItem(item);
						p.updateInventory();
					}
				}else
				{
					sender.sendMessage("§cThere is no warps set.");
				}
			}
			
			
			
			if(cmd.getName().equalsIgnoreCase("setwarp") && sender instanceof Player)
			{
				Player p = (Player)sender;
				if(args.length > 0)
				{
					// Names are stored lowercased, so "Spawn" and "spawn" count as the same warp.
					if(!getConfig().contains("Warps." + args[0].toLowerCase()))
					{
						p.sendMessage("§2The warp §f" + args[0] + " §2was successfully set.");
						
						getConfig().set("Warps." + args[0].toLowerCase() + ".world", p.getWorld().getName());
						getConfig().set("Warps." + args[0].toLowerCase() + ".x"    , p.getLocation().getBlockX());
						getConfig().set("Warps." + args[0].toLowerCase() + ".y"    , p.getLocation().getBlockY());
						getConfig().set("Warps." + args[0].toLowerCase() + ".z"    , p.getLocation().getBlockZ());
						getConfig().set("Warps." + args[0].toLowerCase() + ".yaw"   , p.getLocation().getYaw());
						getConfig().set("Warps." + args[0].toLowerCase() + ".pitch" , p.getLocation().getPitch());
						saveConfig();
					}else
					{
						p.sendMessage("§cThis warp already exists.");
					}
					
				}else
				{
					p.sendMessage("§cUsage: §f/Setwarp <name>");
				}
			
			}
			
			
			if(cmd.getName().equalsIgnoreCase("delwarp") && sender instanceof Player)
			{
				Player p = (Player)sender;
				if(args.length > 0)
				{
					if(getConfig().contains("Warps." + args[0].toLowerCase()))
					{
						p.sendMessage("§cThe warp §f" + args[0].toLowerCase() + " §cwas successfully deleted.");
						getConfig().set("Warps." + args[0].toLowerCase() , null);
						saveConfig();
					}else
					{
						p.sendMessage("§cNo such was exists.");
					}
					
				}else
				{
					p.sendMessage("§cUsage: §f/Delwarp <name>");
				}
			}
			
		}else
		{
			sender.sendMessage("§cYou are not permitted to perform this command.");
		}
		
		// Returning true in every case keeps Bukkit from sending the command's usage message.
		return true;
	}
	
	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory() != null && e.getInventory().equals(warps))
		{
			// Cancelling keeps the menu's map items from being taken or moved.
			e.setCancelled(true);
			p.closeInventory();
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.MAP)
			{
				// The warp key is the item's display name without its colour prefix
				String name = e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§2§l", "");
				// The saved block coordinates are used as they are, so the player lands on the
				// block corner.
				p.teleport(new Location(Bukkit.getWorld(getConfig().getString("Warps." + name + ".world")), 
						getConfig().getInt("Warps." + name + ".x")   , 
						getConfig().getInt("Warps." + name + ".y")   , 
						getConfig().getInt("Warps." + name + ".z")   ,
						getConfig().getInt("Warps." + name + ".yaw") ,
						getConfig().getInt("Warps." + name + ".pitch")));
				
			}
			
		}
	}

}
