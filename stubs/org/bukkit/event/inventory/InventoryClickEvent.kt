// Bukkit server and API stand-in.
package org.bukkit.event.inventory

import org.bukkit.inventory.*

class InventoryClickEvent(val whoClicked: org.bukkit.entity.Player, val inventory: Inventory, val currentItem: ItemStack?)
{
	var isCancelled = false
}
