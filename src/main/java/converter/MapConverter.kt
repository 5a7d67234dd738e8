package converter

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The instrument DAO's type converter of a string map (its metadata), stored as JSON (written from
 * the DAO's calls; R8 merged it into app/bridge/MultiCallbackAdapter).
 */
class MapConverter {
    private val serializer = MapSerializer(String.serializer(), String.serializer())

    fun serializeMap(map: Map<String, String>): String = Json.encodeToString(serializer, map)

    fun deserializeMap(value: String?): Map<String, String>? = value?.let { Json.decodeFromString(serializer, it) }
}
