/*
 * Builds the navigation request for the blacklisted-device dialog: the controller runs the global
 * action named by actionId and hands the arguments bundle to the dialog.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

/** Opens the blacklisted-device dialog for an instrument (DeviceBlacklistedFragmentArgs' two arguments). */
data class BlacklistedDeviceDialogAction(
    val deviceAddress: String,
    val blacklistingState: BlacklistingState,
) : NavDirections {
    override val actionId: Int get() = R.id.action_global_deviceBlacklistedDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // These keys must match the argument names the dialog reads.
            putString("deviceAddress", deviceAddress)
            putSerializable("blacklistingState", blacklistingState)
        }
}
