/*
 * Builds the navigation action from the recordings screen to the edit-recording screen, storing
 * the recording id, measure type and project id in its arguments.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

/** The recordings screen's directions (generated NavDirections written by hand from RecordingsFragment's call). */
object RecordingsFragmentDirections {
    fun actionRecordingsFragmentToEditRecordingFragment(recordingId: UUID, measureType: MeasureType, projectId: UUID): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_recordingsFragment_to_editRecordingFragment
            // A getter, so every read of arguments builds a fresh Bundle from the captured values.
            override val arguments: Bundle
                get() = Bundle().apply {
                    // UUIDs and enums are both Serializable, so putSerializable can store all
                    // three values.
                    putSerializable("recordingId", recordingId)
                    putSerializable("measureType", measureType)
                    putSerializable("projectId", projectId)
                }
        }
}
