/*
 * Runs as a zero-adjustment timeout callback. Unless the fragment already set adjustmentFinished,
 * it hides the loading overlay, stops the device measurement, shows a sticky timed-out popup and
 * re-enables the more button.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class ZeroAdjustmentTimeout(private val fragment: MeasurementFragment, private val bleDevice: BLEDevice) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.adjustmentFinished) {
            fragment.mainActivity()?.hideOverlayLoadingView()
            bleDevice.stopMeasurement()
            val message = fragment.getString(R.string.adjustment_timed_out_message)
            fragment.addPopup(message, true)
            fragment.viewModel.moreButtonActive.set(true)
        }
    }
}
