package app.callbacks

import android.os.Bundle
import com.jalrezo.masterapp.R

/**
 * Each instance carries one device address, and a() always returns the fixed name-change action
 * id.
 */
data class ActionToChangeNameFragment(
    val deviceAddress: String
) : P2.K_2 {
    val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeNameFragment

    override fun a(): Int {
        return actionId
    }

    /**
     * Builds a new Bundle on each call whose only entry is the string key "deviceAddress".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("deviceAddress", this.deviceAddress)
        return result
    }

    override fun toString(): String =
        "ActionEasydens2SettingsFragmentToChangeNameFragment(deviceAddress=$deviceAddress)"
}
