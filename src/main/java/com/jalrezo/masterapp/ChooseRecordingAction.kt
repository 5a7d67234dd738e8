package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.UUID

/**
 * Opens the recordings of the chosen project (generated NavDirections written by hand): the
 * project, the unit its values are shown in, and the tool input that asked for them.
 */
data class ChooseRecordingAction(
    val project: UUID,
    val unit: UnitEnum,
    val identifier: String? = null,
) : NavDirections {

    override val actionId: Int = R.id.action_global_chooseRecording

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("project", project)
            putSerializable("unit", unit)
            putString("identifier", identifier)
        }
}
