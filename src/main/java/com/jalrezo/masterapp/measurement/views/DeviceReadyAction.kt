/*
 * Runs when a connected device reports ready. It always ends the initial scan state. Only if the
 * view model holds a device of this fragment's group does it go on: it marks the device ready,
 * clears the connecting popup, refreshes the UI and starts any measurement requested earlier.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

internal class DeviceReadyAction(private val measurementFragment: MeasurementFragment,
                                 private val bleDevice: BLEDevice) : () -> Unit {
    override fun invoke() {
        if (measurementFragment.context == null) return

        measurementFragment.viewModel.initialScanning.set(false)

        measurementFragment.stopAnimatingConnectImage()

        if(measurementFragment.viewModel.bleDevice == null) return

        // A device of another group, or with no type, stops here without being marked ready.
        if (measurementFragment.viewModel.bleDevice?.type?.deviceGroup != measurementFragment.deviceGroup) return

        measurementFragment.viewModel.deviceReady.set(true)

        measurementFragment.dismissPopup(measurementFragment.getString(R.string.connecting_dots))
        measurementFragment.viewModel.moreButtonActive.set(true)

        measurementFragment.viewModel.showInitialHomeScreenView.set(false)

        measurementFragment.viewModel.notifyChange()

        measurementFragment.stopAnimatingConnectImage()

        measurementFragment.activity?.runOnUiThread {
            measurementFragment.updateUnitPicker()
        }

        // The flag is cleared first, so a pending start request runs only once.
        if(measurementFragment.shouldStartMeasuring) {
            measurementFragment.shouldStartMeasuring = false
            measurementFragment.startMeasurement()
        }

        // This color applies only outside BL mode; ConnectedAction handles the BL mode case.
        if (measurementFragment == measurementFragment.mainActivity()?.currentShownFragment
            && !bleDevice.isInBLMode) {
            measurementFragment.mainActivity()?.setStatusBarColor(R.color.measureBackground)
        }
    }
}
