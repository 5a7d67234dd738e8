package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.runtime.MutableState
import options.FilterOption

/** The recordings list's helpers (written from their one caller, `app.email.StateUpdater` kind 12). */
object RecordingsComposables {
    /** Stores [option] as the selected filter option. */
    fun selectOption(state: MutableState<Any?>, option: FilterOption): Any? {
        state.value = option
        return Unit
    }
}
