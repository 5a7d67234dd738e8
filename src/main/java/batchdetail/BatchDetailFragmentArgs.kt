package batchdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/**
 * The batch detail's arguments (written from its callers: BatchDetailFragment reads projectId,
 * BatchDetailRoute writes projectId and batchName into the bundle).
 */
data class BatchDetailFragmentArgs(val projectId: UUID, val batchName: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchDetailFragmentArgs {
            bundle.setClassLoader(BatchDetailFragmentArgs::class.java.classLoader)
            val projectId = bundle.getSerializable("projectId") as UUID?
                ?: throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            return BatchDetailFragmentArgs(projectId, bundle.getString("batchName"))
        }
    }
}
