/*
 * Implements ZenmeVanDao over the abv_recording table with raw SQL, mapping rows through Rows.
 * Suspend methods pass their work to CoroutinesRoom.execute through run. LiveData methods register
 * a query with the invalidation tracker, which re-runs it when a listed table changes. Recordings
 * are written and removed by project_id and created_at, the table's key, and are read by id or by
 * project.
 */
package com.jalrezo.masterapp.database.daos

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.models.ZenmeVanWithProject
import java.util.concurrent.Callable

/** Hand-written in place of Room's generated ZenmeVanDao implementation; the SQL is ZenmeVanDao's. */
class ZenmeVanDao_Impl(private val db: RoomDatabase) : ZenmeVanDao {

    /**
     * When inTransaction is true, Room wraps block in a transaction. getWithProject uses this so
     * that its two reads see one state.
     */
    private suspend fun <T> run(inTransaction: Boolean = false, block: () -> T): T =
        CoroutinesRoom.execute(db, inTransaction, Callable { block() })

    private fun rows(sql: String, vararg args: Any?): List<ZenmeVan> =
        Rows.list(db, sql, arrayOf(*args), Rows::zenmeVan)

    /**
     * first() throws NoSuchElementException if the recording's project row no longer exists.
     */
    private fun withProject(zenmeVan: ZenmeVan) = ZenmeVanWithProject(
        zenmeVan,
        Rows.list(db, "SELECT * FROM project WHERE id = ?", arrayOf(zenmeVan.projectId), Rows::project).first()
    )

    override suspend fun insert(zenmeVan: ZenmeVan) {
        // With CONFLICT_REPLACE, a recording whose project_id and created_at already exist
        // replaces that row.
        run { Rows.insert(db, "abv_recording", Rows.zenmeVanValues(zenmeVan), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    override suspend fun update(zenmeVan: ZenmeVan) {
        run {
            // Matches on the key rather than id, so changing projectId or createdAt on the object
            // makes this address a different row.
            Rows.update(db, "abv_recording", Rows.zenmeVanValues(zenmeVan), "project_id = ? AND created_at = ?",
                arrayOf(zenmeVan.projectId, zenmeVan.createdAt))
        }
    }

    override suspend fun delete(zenmeVan: ZenmeVan) {
        run { Rows.delete(db, "abv_recording", "project_id = ? AND created_at = ?", arrayOf(zenmeVan.projectId, zenmeVan.createdAt)) }
    }

    override suspend fun get(id: Int): ZenmeVan? =
        run { rows("SELECT * FROM abv_recording WHERE id = ? LIMIT 1", id).firstOrNull() }

    override fun getLive(id: Int): LiveData<ZenmeVan?> =
        db.invalidationTracker.createLiveData(arrayOf("abv_recording"), false, Callable {
            rows("SELECT * FROM abv_recording WHERE id = ? LIMIT 1", id).firstOrNull()
        })

    override suspend fun getWithProject(id: Int): ZenmeVanWithProject =
        run(true) { withProject(rows("SELECT * FROM abv_recording WHERE id = ? LIMIT 1", id).first()) }

    override fun getWithProjectLive(id: Int): LiveData<ZenmeVanWithProject?> =
        db.invalidationTracker.createLiveData(arrayOf("abv_recording", "project"), true, Callable {
            // Observes both tables because it reads both. A missing recording gives null instead
            // of throwing as getWithProject does.
            rows("SELECT * FROM abv_recording WHERE id = ? LIMIT 1", id).firstOrNull()?.let(::withProject)
        })

    override fun getAllOfProjectLive(projectId: Int): LiveData<List<ZenmeVan>> =
        db.invalidationTracker.createLiveData(arrayOf("abv_recording"), false, Callable {
            rows("SELECT * FROM abv_recording WHERE project_id = ?", projectId)
        })

    override suspend fun getAllOfProject(projectId: Int): List<ZenmeVan> =
        run { rows("SELECT * FROM abv_recording WHERE project_id = ?", projectId) }

    override fun getOfProjectLive(projectId: Int, limit: Int): LiveData<List<ZenmeVan>> =
        db.invalidationTracker.createLiveData(arrayOf("abv_recording"), false, Callable {
            // Newest first: a limit of 3 yields the three latest created_at values.
            rows("SELECT * FROM abv_recording WHERE project_id = ? ORDER BY created_at DESC LIMIT ?", projectId, limit)
        })
}
