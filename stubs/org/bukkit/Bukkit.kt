// Bukkit server and API stand-in.
package org.bukkit

import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.inventory.Inventory
import org.bukkit.plugin.java.JavaPlugin

enum class Material { MAP }

class World(val name: String)

class Location(val world: World, private val x: Double, private val y: Double, private val z: Double, val yaw: Float, val pitch: Float)
{
	val blockX get() = Math.floor(x).toInt()
	val blockY get() = Math.floor(y).toInt()
	val blockZ get() = Math.floor(z).toInt()
	override fun toString() = "${world.name} $x $y $z"
}

class PluginManager
{
	private val listeners = mutableListOf<Listener>()
	fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
	internal fun callEvent(event: Any) = listeners.forEach { listener -> listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(listener, event) } }
}

object Bukkit
{
	// Holder and title are ignored here, unlike Bukkit, which keeps both.
	@JvmStatic fun createInventory(holder: Any?, size: Int, title: String) = Inventory(size)
	// Any name gives a new World here, while Bukkit gives null for a world that is not loaded.
	@JvmStatic fun getWorld(name: String) = World(name)
}

class Server
{
	val pluginManager = PluginManager()
	companion object
	{
		@JvmStatic fun main(args: Array<String>)
		{
			val plugin = Class.forName(org.bukkit.plugin.java.description["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
			plugin.onEnable()
			val player = Player(args.toList())
			for (line in generateSequence(::readLine))
			{
				val words = line.split(" ")
				when (words[0])
				{
					"click" -> player.menu?.let { plugin.server.pluginManager.callEvent(InventoryClickEvent(player, it, it.items[words[1].toInt()])) }
					"tp" -> player.teleport(Location(World(words[1]), words[2].toDouble(), words[3].toDouble(), words[4].toDouble(), 0f, 0f))
					else -> plugin.getCommand(words[0].drop(1))?.let { if (!it.executor!!.onCommand(player, it, words[0].drop(1), words.drop(1).toTypedArray())) player.sendMessage("/${it.name}") }
				}
				println("${player.location}${player.menu?.items?.filterNotNull()?.joinToString(", ", " menu: ") { it.itemMeta.displayName } ?: ""}")
			}
		}
	}
}
