/*
 * Navigation directions to the batch-detail destination, carrying the batch's id and name as
 * arguments.
 */
package app.batch.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

/** Written from its callers (BatchesFragmentCallback): opens a batch's detail (BatchDetailFragmentArgs). */
data class BatchDetailRoute(val batchId: UUID, val batchName: String) : NavDirections {
    override val actionId: Int get() = R.id.batchDetailFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The batch id is stored under the key projectId, so the destination must read it by
            // that name.
            putSerializable("projectId", batchId)
            putString("batchName", batchName)
        }
}
