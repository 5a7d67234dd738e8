/*
 * Directions for the navigation action id below, whose only argument is a device address.
 */
package app.callbacks

import android.os.Bundle
import com.jalrezo.masterapp.R

data class ActionToChangeNameFragment(
    val deviceAddress: String
) : androidx.navigation.NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeNameFragment

    fun a(): Int {
        return actionId
    }

    /**
     * Each access builds a fresh Bundle, so changes to a returned Bundle never reach later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deviceAddress", this.deviceAddress)
        return result
    }

    override fun toString(): String =
        "ActionEasydens2SettingsFragmentToChangeNameFragment(deviceAddress=$deviceAddress)"
}
