// Stand-in for the maker's cloud API that MasterApiService (Retrofit) calls: a small HTTP server on this
// machine's loopback that keeps in memory what the app posts and answers the service's endpoints with it,
// in the JSON shapes of data.model.remote. Start it with `main` (prints its base URL) and point the app at it
// with the system property masterapp.cloud.baseUrl (read by CloudEnvironment).
package cloudstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class CloudStubServer(port: Int = 0) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Posted objects per collection, keyed by their "id" (insertion order kept). */
    private val collections = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** The user's preferences as last put; none until the app puts them. */
    private var preferences: JsonElement? = null
    private val subscriptions = ArrayList<JsonElement>()
    private val checkins = ArrayList<JsonElement>()
    private var profileImage: ByteArray? = null

    /** How many devices an account without premium may register; a check-in of one more is refused (403). */
    var deviceLimit = 1

    /** Every request as "METHOD /path?query", in arrival order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start(): CloudStubServer { server.start(); return this }

    fun stop() = server.stop(0)

    /** Puts an object the app reads but never posts (instruments, their measurements, feeds) into a collection. */
    fun seed(collection: String, item: JsonObject) = synchronized(this) {
        store(collection)[(item["id"] as JsonPrimitive).content] = item
    }

    private fun store(name: String) = collections.getOrPut(name) { LinkedHashMap() }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/').split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        requests.add("$method ${exchange.requestURI}")
        val body = exchange.requestBody.readBytes()
        try {
            val answer = route(method, path, query, body, exchange.requestHeaders.getFirst("Content-Type") ?: "")
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1)
            } else {
                val bytes = answer.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        } catch (e: NotFound) {
            exchange.sendResponseHeaders(404, -1)
        } catch (e: Refused) {
            exchange.sendResponseHeaders(403, -1)
        } catch (e: Exception) {
            val bytes = (e.toString()).toByteArray()
            exchange.sendResponseHeaders(400, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
        exchange.close()
    }

    private class NotFound : Exception()
    private class Refused : Exception()

    private fun items(name: String, filter: (JsonObject) -> Boolean = { true }) =
        JsonArray(store(name).values.filter(filter))

    /**
     * Stores each posted object under its key: its "id", else its "name" (labels, additional value
     * types), else a new id it is given. Answers with the stored objects.
     */
    private fun upsert(name: String, body: ByteArray): JsonArray {
        val posted = Json.parseToJsonElement(String(body)).jsonArray.map { it.jsonObject }
        val stored = posted.map { item ->
            val key = field(item, "id") ?: field(item, "name")
            val kept = if (key == null) JsonObject(item + ("id" to JsonPrimitive(UUID.randomUUID().toString()))) else item
            store(name)[key ?: field(kept, "id")!!] = kept
            kept
        }
        return JsonArray(stored)
    }

    private fun field(item: JsonObject, key: String) = (item[key] as? JsonPrimitive)?.contentOrNull

    /**
     * A project as the API answers it: with its chosen original and final gravity recordings (from
     * the posted recordings) where the posted project doesn't carry them itself.
     */
    private fun withRecordings(project: JsonObject): JsonObject {
        fun recording(key: String, idKey: String) = (project[key] as? JsonObject)
            ?: field(project, idKey)?.let { store("measurements")[it] } ?: JsonNull
        return JsonObject(project + mapOf(
            "originalGravity" to recording("originalGravity", "originalGravityId"),
            "finalGravity" to recording("finalGravity", "finalGravityId"),
        ))
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: ByteArray, contentType: String): JsonElement? {
        fun one(name: String, id: String) = store(name)[id] ?: throw NotFound()
        return when {
            // user
            p == listOf("user") && method == "DELETE" -> { collections.clear(); preferences = null; null }
            p == listOf("user", "devices") && method == "GET" -> items("devices")
            p.size == 3 && p[0] == "user" && p[1] == "devices" && method == "DELETE" ->
                { store("devices").remove(p[2]) ?: throw NotFound(); null }
            p == listOf("user", "premiumstatus") && method == "GET" -> JsonObject(mapOf("premium" to JsonPrimitive(false)))
            p == listOf("user", "checkin") && method == "POST" -> {
                val checkin = Json.parseToJsonElement(String(body)).jsonObject
                val id = field(checkin, "deviceId")
                if (id != null && id !in store("devices")) {
                    if (store("devices").size >= deviceLimit) throw Refused()
                    store("devices")[id] = JsonObject(mapOf("id" to checkin["deviceId"]!!,
                        "deviceName" to (checkin["deviceName"] ?: JsonPrimitive("")), "registeredAt" to (checkin["registeredAt"] ?: JsonPrimitive(0))))
                }
                checkins.add(checkin)
                JsonObject(mapOf("checkins" to JsonPrimitive(checkins.size)))
            }
            p == listOf("user", "profileimage") && method == "POST" -> {
                require(contentType.startsWith("multipart/")) { "multipart body expected" }
                profileImage = body
                JsonObject(mapOf("url" to JsonPrimitive("${baseUrl}user/profileimage/${body.size}")))
            }
            p == listOf("user", "labels") -> if (method == "POST") upsert("labels", body) else items("labels")
            p == listOf("user", "additionalvalues") -> if (method == "POST") upsert("additionalvalues", body) else items("additionalvalues")
            p == listOf("user", "preferences") && method == "GET" -> preferences ?: throw NotFound()
            p == listOf("user", "preferences") && method == "PUT" -> { preferences = Json.parseToJsonElement(String(body)); null }
            // ingestion endpoints and instruments
            p == listOf("ingestion-endpoints") -> if (method == "POST") upsert("ingestion-endpoints", body.let { "[${String(it)}]".toByteArray() })[0] else items("ingestion-endpoints")
            p == listOf("instruments") && method == "GET" -> items("instruments")
            p.size == 2 && p[0] == "instruments" -> one("instruments", p[1])
            p.size == 3 && p[0] == "instruments" && (p[2] == "deactivate" || p[2] == "reactivate") -> {
                val instrument = one("instruments", p[1])
                val changed = JsonObject(instrument + ("deactivatedAt" to
                    if (p[2] == "deactivate") JsonPrimitive(System.currentTimeMillis()) else JsonNull))
                store("instruments")[p[1]] = changed
                changed
            }
            p.size == 4 && p[0] == "instruments" && p[2] == "measurements" -> {
                one("instruments", p[1])
                val from = q["from"]?.toLong() ?: Long.MIN_VALUE
                val to = q["to"]?.toLong() ?: Long.MAX_VALUE
                JsonObject(mapOf("instrumentId" to JsonPrimitive(p[1]), "interval" to JsonPrimitive(p[3]),
                    "measurements" to items("instrument-measurements") { field(it, "instrumentId") == p[1] &&
                        (field(it, "createdAt")?.toLongOrNull() ?: 0L) in from..to }))
            }
            // recipes, projects, measurements, ABV recordings
            p == listOf("recipes") -> if (method == "POST") upsert("recipes", body) else items("recipes")
            p == listOf("projects") && method == "POST" -> upsert("projects", body)
            // All projects (archive=0) leave out the deleted ones; the changes since a sync time carry them, so a device drops its copy.
            p == listOf("projects") && method == "GET" -> JsonArray(items("projects") { q["archive"] != "0" || field(it, "deletedAt") == null }.map { withRecordings(it.jsonObject) })
            p.size == 2 && p[0] == "projects" && method == "GET" -> withRecordings(one("projects", p[1]))
            p.size == 3 && p[0] == "projects" && p[2] == "measurements" && method == "GET" ->
                items("measurements") { field(it, "projectId") == p[1] }
            p == listOf("measurements") && method == "POST" -> upsert("measurements", body)
            p == listOf("abvrecordings") && method == "POST" -> upsert("abvrecordings", body)
            p.size == 2 && p[0] == "abvrecordings" && method == "GET" -> items("abvrecordings") { field(it, "projectId") == p[1] }
            // the support log's download link (seeded), for an app version and the latest (LogFlowUseCase)
            (p == listOf("logs", "download") || p == listOf("logs", "download", "latest")) && method == "GET" ->
                JsonObject(mapOf("data" to (store("logs").values.lastOrNull() ?: throw NotFound())))
            // the news feed (seeded)
            p == listOf("feeds") && method == "GET" -> items("feeds")
            p == listOf("subscriptions", "app") && method == "POST" -> { subscriptions.add(Json.parseToJsonElement(String(body))); null }
            else -> throw NotFound()
        }
    }
}

/** Starts the server on loopback (port from the first argument, else a free one) and prints its base URL. */
fun main(args: Array<String>) {
    val server = CloudStubServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("cloud stub listening at ${server.baseUrl}")
    println("run the app or tests with -Dmasterapp.cloud.baseUrl=${server.baseUrl}")
}
