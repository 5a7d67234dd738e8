/*
 * Inserts a recording label, marked synced, for each default type missing from the stored labels,
 * then passes them to the repository's insert-and-sync call.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState

class RecordingLabelDefaultsInserter(
    private val app: MasterApp,
    private val defaultTypes: List<RecordingLabel.DefaultType>
) {
    suspend fun run() {
        val existingTypes = app.recordingLabelRepository.getAll()
            .mapNotNull { it.defaultType }
        // Returns early when the count of typed stored labels equals the count of defaults; the
        // entries themselves are not compared here.
        if (defaultTypes.size == existingTypes.size) return

        val newDefaults = defaultTypes.filterNot { it in existingTypes }
            .map { RecordingLabel(it.name).apply { syncState = SyncState.synced } }
        if (newDefaults.isEmpty()) return

        Log.d("MasterApp", "Inserting missing default recording labels: $newDefaults")
        app.recordingLabelRepository.insertAndSync(newDefaults, false)
    }
}
