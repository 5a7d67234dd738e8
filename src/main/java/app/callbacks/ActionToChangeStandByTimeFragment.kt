/*
 * Directions for the stand-by time action id below; the data class compares and hashes by the
 * device address alone.
 */
package app.callbacks

import android.os.Bundle
import com.jalrezo.masterapp.R

data class ActionToChangeStandByTimeFragment(
    val deviceAddress: String
) : androidx.navigation.NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeStandByTimeFragment

    fun a(): Int {
        return actionId
    }

    /**
     * Rebuilt on every read, holding only the "deviceAddress" string.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deviceAddress", this.deviceAddress)
        return result
    }

    override fun toString(): String =
        "ActionEasydens2SettingsFragmentToChangeStandByTimeFragment(deviceAddress=$deviceAddress)"
}
