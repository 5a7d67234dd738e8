/*
 * Navigation directions carrying one device address to the destination of the action id below;
 * equal addresses make equal instances.
 */
package app.callbacks

import android.os.Bundle
import com.jalrezo.masterapp.R

data class ActionToChangeLedFragment(
    val deviceAddress: String
) : androidx.navigation.NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeLedFragment

    fun a(): Int {
        return actionId
    }

    /**
     * Builds a new Bundle on each read, keyed "deviceAddress".
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deviceAddress", this.deviceAddress)
        return result
    }

    override fun toString(): String =
        "ActionEasydens2SettingsFragmentToChangeLedFragment(deviceAddress=$deviceAddress)"
}
