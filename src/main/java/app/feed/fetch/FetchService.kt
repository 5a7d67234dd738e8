package app.feed.fetch

import app.units.UnitRepository
import com.jalrezo.masterapp.data.model.local.Feed
import okio.FileSystem
import okio.Path

/**
 * The feed's fetch service, written from the calls of its suspend frames (`FetchContinuation`,
 * `CacheContinuation`): `fetch` answers the feeds that the repository fetches from the cloud, the
 * stored ones when that fails; `cache` writes the stored feeds' ids to a file. Nothing in the build
 * calls it yet.
 */
class FetchService(private val feeds: UnitRepository, private val store: FileSystem = FileSystem.SYSTEM) {

    suspend fun fetch(repository: UnitRepository): List<Feed> =
        runCatching { repository.fetch() }.getOrElse { repository.getFeeds() }

    suspend fun cache(source: Path): Path {
        val value = feeds.getFeeds().joinToString("\n") { it.id }
        store.write(source) { writeUtf8(value) }
        return source
    }
}
