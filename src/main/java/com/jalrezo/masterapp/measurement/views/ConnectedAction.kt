/*
 * Runs when a device connects: while the fragment is attached and shown and the device is in BL
 * mode, it sets the status bar color, then refreshes the view model bindings.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

internal class ConnectedAction(private val measurementFragment: MeasurementFragment,
                               private val bleDevice: BLEDevice)
    : () -> Unit {

    override fun invoke() {
        // A fragment with no context is detached, so nothing is touched.
        if (measurementFragment.context == null) return

        if (measurementFragment == measurementFragment.mainActivity()?.currentShownFragment
            && bleDevice.isInBLMode) {
            measurementFragment.mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
        }

        measurementFragment.viewModel.notifyChange()
    }
}
