// Bukkit server and API stand-in.
package org.bukkit.plugin.java

import org.bukkit.command.*
import org.yaml.snakeyaml.Yaml

private typealias Section = MutableMap<String, Any?>

internal val description = Yaml().load<Section>(JavaPlugin::class.java.getResourceAsStream("/plugin.yml"))

class ConfigurationSection(internal val map: Section)
{
	private fun get(path: String) = path.split('.').fold<String, Any?>(map) { value, key -> (value as? Section)?.get(key) }
	fun isSet(path: String) = get(path) != null
	fun contains(path: String) = isSet(path)
	fun getConfigurationSection(path: String) = (get(path) as? Section)?.let(::ConfigurationSection)
	// deep is ignored and only direct keys come back, unlike Bukkit, where true adds nested paths.
	fun getKeys(deep: Boolean) = map.keys
	fun getString(path: String) = get(path)?.toString()
	fun getInt(path: String) = (get(path) as? Number)?.toInt() ?: 0
	fun set(path: String, value: Any?)
	{
		val keys = path.split('.')
		val section = keys.dropLast(1).fold(map) { section, key -> section.getOrPut(key) { mutableMapOf<String, Any?>() } as Section }
		if (value == null) section.remove(keys.last()) else section[keys.last()] = value
	}
}

open class JavaPlugin
{
	val server = org.bukkit.Server()
	private val file = java.io.File("plugins/${description["name"]}/config.yml")
	private val commands = (description["commands"] as Section).keys.map(::Command)
	// No defaults from the jar's config.yml are merged here, unlike Bukkit's getConfig.
	val config = ConfigurationSection(if (file.exists()) Yaml().load(file.readText()) else mutableMapOf())
	open fun onEnable() {}
	open fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) = false
	fun getCommand(name: String) = commands.find { it.name.equals(name, true) }
	fun saveConfig() = file.apply { parentFile.mkdirs() }.writeText(Yaml().dump(config.map))
}
