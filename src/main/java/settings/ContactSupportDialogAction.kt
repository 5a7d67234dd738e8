/*
 * Navigation direction from settings to the contact-support dialog, which always carries a null
 * subject.
 */
package settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ContactSupportDialogAction : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_contactSupportDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is present but holds null, so ContactSupportFragmentArgs.fromBundle yields
            // subject = null.
            result.putString("subject", null)
            return result
        }

    /**
     * Every instance is equal, which matches the constant hash code.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ContactSupportDialogAction

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionSettingsFragmentToContactSupportDialog(subject=null)"
}
