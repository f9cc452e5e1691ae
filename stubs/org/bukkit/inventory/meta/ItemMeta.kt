// Bukkit server and API stand-in.
package org.bukkit.inventory.meta

class ItemMeta
{
	var displayName = ""
	var lore = listOf<String>()
}
