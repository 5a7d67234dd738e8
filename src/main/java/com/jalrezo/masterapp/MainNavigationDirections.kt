/*
 * Builds the NavDirections for three of the main graph's global actions, each pairing a generated
 * action id with a Bundle of arguments under fixed string keys that the destinations read back.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.iap.PaywallReason
import java.util.UUID

/** The main graph's global actions that the code names (safe-args form), written from their callers. */
class MainNavigationDirections private constructor() {
    /**
     * Hidden behind the NavDirections interface, so callers only ever hold the id and its Bundle.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun openPaywall(paywallReason: PaywallReason): NavDirections =
            Action(R.id.openPaywall, Bundle().apply { putSerializable("paywallReason", paywallReason) })

        fun addBatchDialog(measureType: MeasureType, batchId: UUID?): NavDirections =
            Action(R.id.addBatchDialog, Bundle().apply {
                putSerializable("measureType", measureType)
                // A null batchId is still stored under its key.
                putSerializable("batchId", batchId)
            })

        fun openAccountDialog(isLoggedIn: Boolean, hasTooManyDevices: Boolean): NavDirections =
            Action(R.id.openAccountDialog, Bundle().apply {
                putBoolean("isLoggedIn", isLoggedIn)
                // AccountDialogFragment reads this key with getBoolean, so both spellings must
                // stay identical.
                putBoolean("hasTooManyDevices", hasTooManyDevices)
            })
    }
}
