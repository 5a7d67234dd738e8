/*
 * Adds a label entity for each default type not yet present among the stored recording custom
 * values, and tags each new entity with its type.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.brewing.project.LabelEntity

class RecordingCustomValueDefaultsInserter(
    private val app: MasterApp,
    private val defaultTypes: List<RecordingCustomValueDefaultType>
) {
    suspend fun run() {
        val existingTypes = app.recordingCustomValueRepository.getAll()
            .mapNotNull { it.defaultType }
        // Skips all work when the count of stored entries that have a type equals the count of
        // defaults.
        if (defaultTypes.size == existingTypes.size) return

        val newDefaults = defaultTypes.filterNot { it in existingTypes }
            .map { LabelEntity(it.name).apply { defaultType = it } }
        if (newDefaults.isEmpty()) return

        Log.d("MasterApp", "Inserting missing default recording labels: $newDefaults")
        app.recordingCustomValueRepository.insert(newDefaults)
    }
}
