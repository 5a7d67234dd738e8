package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.runtime.MutableState
import app.recordings.RecordingEntry
import com.jalrezo.masterapp.data.model.local.Recording
import options.FilterOption

/** The recordings list's helpers (written from their one caller, `app.email.StateUpdater` kind 12). */
object RecordingsComposables {
    /** Stores [option] as the selected filter option. */
    fun selectOption(state: MutableState<Any?>, option: FilterOption): Any? {
        state.value = option
        return Unit
    }

    /** A recording's key in a list: its id (`app/di/ValueMapper` kind 19). */
    fun recordingKey(recording: Recording): Any = recording.projectData.id

    /** An entry's key in a list: its recording's id (`app/di/ValueMapper` kind 20). */
    fun entryKey(entry: RecordingEntry): Any = entry.id
}
