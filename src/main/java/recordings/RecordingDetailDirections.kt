package recordings

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

/** Opens an ABV recording's detail, the graph's `zenmeVanFragment` (written from `app/dispatch2/DispatchLambda` kind 15). */
data class RecordingDetailDirections(val recordingId: UUID) : NavDirections {
    override val actionId: Int = R.id.zenmeVanFragment
    override val arguments = bundleOf("recordingId" to recordingId)
}
