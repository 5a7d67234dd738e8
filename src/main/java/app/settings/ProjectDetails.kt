package app.settings

import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The instrument kind whose readings RecordingsViewModel2 shows, and the batch (its id) that follows it
 * (written from its callers: the view model's selection, the device project's data, the readings' source).
 */
data class ProjectDetails(val instrumentType: InstrumentType?, val projectId: String? = null) {
    companion object {
        /** No instrument: no readings. */
        @JvmField
        val EMPTY = ProjectDetails(null)
    }
}
