/*
 * Keeps a local feed table in step with a JSON array served by the cloud environment chosen in
 * settings. fetch downloads the array, builds a Feed from each object while carrying over the
 * hasSeen flag of the stored row with the same id, upserts them and rereads the table. The
 * remaining methods pass straight to the DAO, and only updateFeed turns failures into a
 * DataResult.
 */
package app.units

import android.database.SQLException
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.network.CloudEnvironment
import errors.DatabaseError
import errors.UnexpectedError
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import result.DataFailure
import result.DataResult
import result.DataSuccess

/**
 * The feed repository (AppContainer.provideDocumentRepository; `FeedRepository` to
 * UpdateFeedHasSeenUseCase): the news the cloud of the chosen environment serves at `feeds`, kept
 * in the feed table with the seen state the user gave each. Written from its callers.
 */
class UnitRepository(private val dao: FeedDao, private val settings: MeasurementSettingsRepository) {

    private val client = OkHttpClient()

    /** Fetches the feeds from the cloud and stores them, keeping the seen state of those already stored. */
    suspend fun fetch(): List<Feed> {
        val environment = settings.batchFlow.first() ?: CloudEnvironment.production
        // The environment's string is resolved through valueOf, which throws when it names no
        // CloudEnvironment constant.
        val url = CloudEnvironment.valueOf(environment.toString()).baseUrlString + "feeds"
        // The call blocks the current thread; a non-2xx status fails check with
        // IllegalStateException, and use closes the response either way.
        val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "feeds: HTTP ${response.code}" }
            response.body!!.string()
        }
        val stored = dao.getAll().associateBy { it.id }
        // A new id starts unseen; an item lacking a string id throws at parse's !!.
        val feeds = Json.parseToJsonElement(body).jsonArray.map { parse(it.jsonObject, stored[field(it.jsonObject, "id")]?.hasSeen ?: false) }
        dao.upsert(feeds)
        // Nothing is deleted, so stored rows missing from the response stay in the result.
        return dao.getAll()
    }

    suspend fun getFeeds(): List<Feed> = dao.getAll()

    suspend fun getFeed(id: String): Feed? = dao.getById(id)

    fun observeUnseenCount(): Flow<Int> = dao.observeUnseenCount()

    suspend fun updateFeed(feed: Feed): DataResult = try {
        dao.update(feed)
        DataSuccess
    } catch (e: SQLException) {
        DataFailure(DatabaseError(e))
    } catch (e: Exception) {
        DataFailure(UnexpectedError(e))
    }

    private fun field(item: JsonObject, key: String) = (item[key] as? JsonPrimitive)?.contentOrNull

    /**
     * createdAt must be a primitive or the cast throws, while absent or non-numeric timestamps
     * become Date(0) and missing texts become empty strings.
     */
    private fun parse(item: JsonObject, hasSeen: Boolean) = Feed(
        id = field(item, "id")!!,
        createdAt = Date((item["createdAt"] as JsonPrimitive).longOrNull ?: 0L),
        updatedAt = Date((item["updatedAt"] as? JsonPrimitive)?.longOrNull ?: 0L),
        title = field(item, "title") ?: "",
        description = field(item, "description") ?: "",
        forced = (item["forced"] as? JsonPrimitive)?.booleanOrNull ?: false,
        imageUrl = field(item, "imageUrl"),
        link = field(item, "link"),
        hasSeen = hasSeen,
    )
}
