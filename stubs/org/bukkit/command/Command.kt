// Bukkit server and API stand-in.
package org.bukkit.command

open class CommandSender(private val permissions: List<String>)
{
	fun sendMessage(text: String) = println(text)
	fun hasPermission(name: String) = permissions.any { it.equals(name, true) }
}

class Command(val name: String)
{
	/**
	 * Null here until set, while Bukkit defaults it to the owning plugin.
	 */
	var executor: org.bukkit.plugin.java.JavaPlugin? = null
}
