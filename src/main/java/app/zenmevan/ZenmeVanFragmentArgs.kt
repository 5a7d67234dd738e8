package app.zenmevan

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/**
 * The ABV recording detail's arguments (written from its callers: the graph's `zenmeVanFragment` declares
 * `recordingId`, a UUID, which the batch detail and the onboarding's reading rows put into the bundle).
 */
data class ZenmeVanFragmentArgs(val recordingId: UUID) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenmeVanFragmentArgs {
            bundle.setClassLoader(ZenmeVanFragmentArgs::class.java.classLoader)
            val recordingId = bundle.getSerializable("recordingId") as UUID?
                ?: throw IllegalArgumentException("Required argument \"recordingId\" is missing and does not have an android:defaultValue")
            return ZenmeVanFragmentArgs(recordingId)
        }
    }
}
