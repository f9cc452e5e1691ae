// Bukkit server and API stand-in.
package org.bukkit.inventory

class Inventory(size: Int)
{
	internal val items = arrayOfNulls<ItemStack>(size)
	fun clear() = items.fill(null)
	/**
	 * Throws when full; Bukkit returns the leftovers.
	 */
	fun addItem(item: ItemStack) { items[items.indexOf(null)] = item }
}

class ItemStack(val type: org.bukkit.Material)
{
	var itemMeta = org.bukkit.inventory.meta.ItemMeta()
}
