package abvrecordings

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/** The ABV readings list's argument: the batch whose readings it lists (written from ABVRecordingsFragment). */
data class ABVRecordingsNavArgs(val batchId: UUID) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ABVRecordingsNavArgs {
            bundle.setClassLoader(ABVRecordingsNavArgs::class.java.classLoader)
            val batchId = bundle.getSerializable("batchId") as UUID?
                ?: throw IllegalArgumentException("Required argument \"batchId\" is missing or null")
            return ABVRecordingsNavArgs(batchId)
        }
    }
}
