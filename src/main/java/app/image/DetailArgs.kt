/*
 * Navigation arguments of the acknowledgement detail screen. They hold one AcknowledgmentItem
 * stored as a Parcelable under the key "item", written by toBundle and read back by fromBundle.
 */
package app.image

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem

/**
 * Arguments of the acknowledgement detail screen (written from AcknowledgeDetailFragment): the
 * entry shown, under "item".
 */
data class DetailArgs(val item: AcknowledgmentItem) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("item", item) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DetailArgs {
            // Sets the class loader so the Parcelable's class can be found when the bundle is
            // read.
            bundle.classLoader = DetailArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException.
            require(bundle.containsKey("item")) { "Required argument \"item\" is missing and does not have an android:defaultValue" }
            // A key that is present with a null value throws too.
            val item = bundle.getParcelable<AcknowledgmentItem>("item")
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            return DetailArgs(item)
        }
    }
}
