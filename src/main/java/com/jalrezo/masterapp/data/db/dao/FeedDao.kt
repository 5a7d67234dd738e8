package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import com.jalrezo.masterapp.data.model.local.Feed
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The feed's DAO (table `feeds`, the columns and SQL of FeedInsertAdapter, FeedUpdateAdapter and
 * FeedQueryCallable), written by hand: its generated implementation is merged with other DAOs'
 * (`AppDaos` there). Dates are stored as epoch milliseconds, booleans as 0/1.
 */
class FeedDao(@JvmField val database: RoomDatabase) {

    private val rows = TableRows(database, TABLE, COLUMNS, ::bind, ::read) { it.id }

    private fun bind(s: SupportSQLiteStatement, f: Feed) {
        listOf(f.id, f.createdAt.time, f.updatedAt.time, f.title, f.description, f.forced, f.imageUrl, f.link, f.hasSeen)
            .forEachIndexed { index, v -> s.bindAny(index + 1, v) }
    }

    suspend fun upsert(items: List<Feed>) = rows.upsert(items)

    suspend fun update(feed: Feed) = rows.update(feed)

    suspend fun getAll(): List<Feed> = rows.list("SELECT * FROM feeds ORDER BY createdAt DESC")

    suspend fun getById(id: String): Feed? = rows.list("SELECT * FROM feeds WHERE id = ?", id).firstOrNull()

    /** How many feeds are not seen yet, read again whenever the table changes. */
    fun observeUnseenCount(): Flow<Int> = CoroutinesRoom.createFlow(database, false, arrayOf(TABLE), Callable {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feeds WHERE hasSeen = 0", 0)
        val cursor = query(database, statement, false, null)
        try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    })

    companion object {
        const val TABLE = "feeds"
        val COLUMNS = listOf("id", "createdAt", "updatedAt", "title", "description", "forced", "imageUrl", "link", "hasSeen")
        const val CREATE = "CREATE TABLE IF NOT EXISTS `feeds` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, " +
            "`updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `forced` INTEGER NOT NULL, " +
            "`imageUrl` TEXT, `link` TEXT, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))"

        @JvmStatic
        fun read(c: Cursor) = Feed(
            TableRows.text(c, "id")!!, Date(TableRows.long(c, "createdAt")!!), Date(TableRows.long(c, "updatedAt")!!),
            TableRows.text(c, "title")!!, TableRows.text(c, "description")!!, TableRows.long(c, "forced") != 0L,
            TableRows.text(c, "imageUrl"), TableRows.text(c, "link"), TableRows.long(c, "hasSeen") != 0L,
        )
    }
}
