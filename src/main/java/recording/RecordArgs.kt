package recording

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

/**
 * The arguments of `addValueFragment` (missing, written from its caller AddValueFragment, which reads the batch as
 * `entity` and the recording edited as `recording`, null when a reading is added).
 */
data class RecordArgs(val measureType: MeasureType, val entity: UUID, val recording: UUID? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordArgs = RecordArgs(
            bundle.getSerializable("measureType") as MeasureType,
            bundle.getSerializable("projectId") as UUID,
            bundle.getSerializable("recordingId") as UUID?,
        )
    }
}
