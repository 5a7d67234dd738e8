/*
 * Archives a project by removing its relationships, stamping archivedAt with the current epoch
 * milliseconds, marking it archived, saving it, then syncing it.
 */
package app.repository

import com.jalrezo.masterapp.data.model.local.SyncState
import app.brewing.project.ZenmeVanEntity as Project
import java.util.Date

suspend fun ProjectRepositoryImpl.archiveProject(project: Project) {
    deleteProjectRelationships(project)

    val timestamp = Date().time
    project.archivedAt = timestamp
    project.syncState = SyncState.archived
    projectDao.update(project)

    sync(listOf(project))
}
