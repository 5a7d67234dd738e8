package com.jalrezo.masterapp.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.database.databases.DateConverter
import com.jalrezo.masterapp.data.model.local.Feed
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The feed's DAO (table `feeds`), written by hand over the first commit's adapters and callables
 * (FeedInsertAdapter, FeedUpdateAdapter, FeedQueryCallable, FeedBatchTransactionCallable,
 * RecipeTransactionCallable): its generated implementation (`AppDaos` there) is merged with the
 * instrument associations' DAO, whose insertion adapter the callables' last branch writes with.
 * Dates are stored as epoch milliseconds, booleans as 0/1.
 */
class FeedDao(@JvmField val database: RoomDatabase) {

    @JvmField val dateConverter = DateConverter()

    @JvmField val feedUpdateAdapter = FeedUpdateAdapter(this, database as AppDatabase_Impl, 0)

    @JvmField val feedInsertAdapter = FeedInsertAdapter(this, database as AppDatabase_Impl, 0)

    @JvmField val feedUpsertionAdapter =
        EntityUpsertionAdapter(FeedInsertAdapter(this, database as AppDatabase_Impl, 1), FeedUpdateAdapter(this, database, 1))

    /** The instrument associations' insertion adapter, which the merged DAO's callables write with in their last branch. */
    @JvmField val instrumentAssociationInsertAdapter = InstrumentAssociationInsertAdapter(database)

    private suspend fun <T> read(sql: String, mode: Int, vararg args: String): T {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), FeedQueryCallable(this, statement, mode) as Callable<T>)
    }

    suspend fun upsert(items: List<Feed>) {
        CoroutinesRoom.execute(database, true, FeedBatchTransactionCallable(this, items, 1))
    }

    suspend fun update(feed: Feed) {
        CoroutinesRoom.execute(database, true, RecipeTransactionCallable(this, feed, 0))
    }

    suspend fun getAll(): List<Feed> = read("SELECT * FROM feeds ORDER BY createdAt DESC", 1)

    suspend fun getById(id: String): Feed? = read("SELECT * FROM feeds WHERE id = ?", 2, id)

    /** How many feeds are not seen yet, read again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeUnseenCount(): Flow<Int> = CoroutinesRoom.createFlow(database, false, arrayOf(TABLE),
        FeedQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feeds WHERE hasSeen = 0", 0), 3) as Callable<Int>)

    companion object {
        const val TABLE = "feeds"
        const val CREATE = "CREATE TABLE IF NOT EXISTS `feeds` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, " +
            "`updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `forced` INTEGER NOT NULL, " +
            "`imageUrl` TEXT, `link` TEXT, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }
}
