/*
 * Feeds a LiveData scope with the projects that are not archived, most recently updated first. It
 * builds a Room LiveData that the invalidation tracker re-runs whenever the project table changes,
 * and emits it as the scope's source.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.dao.DataDao_Impl
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable
import app.brewing.project.ZenmeVanEntity

suspend fun ProjectRepositoryImpl.query(scope: LiveDataScope<List<ZenmeVanEntity>>) {
    val localDataDao = projectDao as DataDao_Impl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM project WHERE archivedAt IS NULL ORDER BY updatedAt DESC",
        0
    )
    val liveData = localDataDao.database.invalidationTracker
        .createLiveData(arrayOf("project"), false, ProjectQueryCallable(localDataDao, query, 1))
    scope.emitSource(liveData)
}
