package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.UUID

/** The chooser's arguments as ChooseRecordingAction passes them (the batch, the unit, the asking tool input). */
data class ChooseRecordingArgs(val project: UUID, val unit: UnitEnum, val identifier: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseRecordingArgs = ChooseRecordingArgs(
            requireNotNull(bundle.getSerializable("project") as UUID?) { "Required argument \"project\" is missing" },
            requireNotNull(bundle.getSerializable("unit") as UnitEnum?) { "Required argument \"unit\" is missing" },
            bundle.getString("identifier"),
        )
    }
}
