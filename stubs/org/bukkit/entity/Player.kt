// Bukkit server and API stand-in.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.inventory.Inventory

class Player(permissions: List<String>) : org.bukkit.command.CommandSender(permissions)
{
	var location = Location(World("world"), 0.0, 64.0, 0.0, 0f, 0f)
		private set
	internal var menu: Inventory? = null
	val world get() = location.world
	fun teleport(location: Location) { this.location = location }
	fun openInventory(inventory: Inventory) { menu = inventory }
	fun closeInventory() { menu = null }
	/**
	 * Does nothing here; Bukkit resends the inventory.
	 */
	fun updateInventory() {}
}
