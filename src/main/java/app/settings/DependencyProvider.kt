/*
 * Returns one object for each integer index: unit lists, a Coil disk cache, kotlinx serializers
 * for FeedNavigation, a Coil cache strategy or an OkHttp-backed network client. As a () -> Any?,
 * an instance can be passed wherever a factory function is expected, and callers must cast the
 * result to the type their index produces. The file-level suppressions let it build
 * kotlinx.serialization internals such as SealedClassSerializer and ObjectSerializer directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.settings

import android.os.StatFs
import coil3.disk.RealDiskCache
import coil3.network.CacheStrategy
import coil3.network.okhttp.asNetworkClient
import app.feed.FeedNavigation
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import okhttp3.OkHttpClient
import okio.FileSystem

// Each index selects one lazily created value.
class DependencyProvider(
    val factoryIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (factoryIndex) {
            0 -> UnitEnum.densityUnits
            1 -> UnitEnum.refractiveIndexUnits
            2 -> UnitEnum.allMeasureTypesAvailable

            3 -> {
                val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
                val diskCacheBytes = try {
                    // mkdir creates the cache directory if it is missing, so StatFs can query its
                    // filesystem. The cache gets 2% of that filesystem's total size, clamped to
                    // 10–250 MiB; for example, a 64 GiB volume gives about 1.28 GiB, which is
                    // clamped to 250 MiB.
                    val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                    (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                        .coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
                } catch (_: Exception) {
                    // Any exception while sizing falls back to the 10 MiB minimum.
                    10L * 1024 * 1024
                }
                RealDiskCache(diskCacheBytes, directory, FileSystem.SYSTEM, Dispatchers.IO)
            }

            4 -> SealedClassSerializer(
                "com.jalrezo.masterapp.feed.FeedNavigation",
                FeedNavigation::class,
                arrayOf(FeedNavigation.FeedDetail::class, FeedNavigation.FeedList::class),
                arrayOf(
                    FeedNavigation.FeedDetail.serializer(),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.feed.FeedNavigation.FeedList",
                        FeedNavigation.FeedList,
                        arrayOf()
                    )
                ),
                arrayOf()
            )

            // This is the same FeedList object serializer that index 4 nests inside the sealed
            // serializer.
            5 -> ObjectSerializer(
                "com.jalrezo.masterapp.feed.FeedNavigation.FeedList",
                FeedNavigation.FeedList,
                arrayOf()
            )

            // Every index outside 0–6, negatives included, yields a new OkHttp network client.
            6 -> CacheStrategy.DEFAULT
            else -> OkHttpClient().asNetworkClient()
        }
    }
}
