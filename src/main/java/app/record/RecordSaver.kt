package app.record

import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.model.local.SyncState
import timing.Clock

/**
 * Marks a project or a recording changed here before it is stored and synced: it is dated now and,
 * once the cloud has it, marked modified (a row the cloud has never had stays created).
 */
object RecordSaver {
    fun saveChange(project: ZenmeVanEntity) {
        project.updatedAt = Clock.now()
        if (project.syncState != SyncState.created) project.syncState = SyncState.modified
    }

    fun prepareUpdate(recording: ProjectData) {
        recording.updatedAt = Clock.now()
        if (recording.syncState != SyncState.created) recording.syncState = SyncState.modified
    }
}
