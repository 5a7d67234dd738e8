package app.batch.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import java.util.UUID

// The batch detail's directions that FragmentActionLambda kinds 24, 25 and 27 and BatchDetailActionLambda kinds 2 and 3
// navigate with (written from those calls).

/**
 * The batch's PDF, shown by the web screen (its link view opens a `.pdf` link in the PDF viewer), titled with the
 * batch's name. The report's address on the cloud is in no file: `projects/<id>.pdf` under the cloud's base URL.
 */
data class OpenPdfAction(val batchId: UUID, val batchName: String?) : NavDirections {
    override val actionId: Int get() = R.id.webFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", CloudEnvironment.production.baseUrlString + "projects/$batchId.pdf")
            putString("title", batchName.orEmpty())
        }
}

/** The batch's detail, with the reading it is measured against (its original gravity; null when none). */
data class OpenBatchDetailAction(val batchId: UUID, val referenceId: UUID?) : NavDirections {
    override val actionId: Int get() = R.id.batchDetailFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("projectId", batchId)
            putSerializable("referenceId", referenceId)
        }
}

/** The batch's notes sheet (the detail's notes "Show" button). */
data class OpenBatchAction(val batchId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.batchNotesFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", batchId) }
}

/** The batch's completed summary (BatchDetailActionLambda kind 2, for the loaded batch). */
data class OpenCompletedAction(val batchId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.batchCompletedFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", batchId) }
}
