/*
 * Sets syncState to synced on every recording whose id matches a measurement, then passes all
 * recordings to the repository's updateAndSync.
 */
package app.network

import app.brewing.project.ProjectData
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement

suspend fun markMeasurementsSynced(
    measurements: MutableList<Measurement>,
    recordings: List<ProjectData>,
    syncer: SyncService,
) {
    for (tilt in recordings) {
        // Unmatched recordings keep their current state.
        if (measurements.any { measurement -> measurement.id == tilt.id }) tilt.syncState =
            SyncState.synced
    }

    syncer.run {
        repository.updateAndSync(recordings, false)
    }
}
