package batchdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

/** To the batch's graph (written from BatchDetailFragment.onShowMeisterGraphClicked; the graph's name defaults). */
data class MeisterGraphDirection(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.meisterGraphFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}

/** To adding a reading to the batch (written from BatchDetailFragment.onAddValueButtonClicked). */
data class AddReadingDirection(val measureType: MeasureType, val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.addValueFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("measureType", measureType)
            putSerializable("projectId", projectId)
        }
}

/** To the batch's recordings (written from BatchDetailFragment.onShowRecordingsClicked). */
data class RecordingsDirection(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.recordingsFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}
