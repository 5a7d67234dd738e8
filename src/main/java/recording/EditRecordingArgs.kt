package recording

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

/**
 * The arguments of `editRecordingFragment` (the navigation args class, missing; written from its caller
 * EditRecordingFragment, which reads the batch as `entity` and the recording as `recording`).
 */
data class EditRecordingArgs(val recording: UUID, val measureType: MeasureType, val entity: UUID) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRecordingArgs = EditRecordingArgs(
            bundle.getSerializable("recordingId") as UUID,
            bundle.getSerializable("measureType") as MeasureType,
            bundle.getSerializable("projectId") as UUID,
        )
    }
}
