/*
 * Reads the optional support subject back out of a navigation argument bundle.
 */
package settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactSupportFragmentArgs(
    val subject: String?
) : NavArgs {

    companion object {
        /**
         * @param bundle containing the arguments
         * @return [ContactSupportFragmentArgs] created from [Bundle]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactSupportFragmentArgs {
            bundle.classLoader = ContactSupportFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both give subject = null.
            val subject = if (bundle.containsKey("subject")) bundle.getString("subject") else null
            return ContactSupportFragmentArgs(subject)
        }
    }
}
