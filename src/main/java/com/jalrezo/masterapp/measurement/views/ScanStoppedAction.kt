/*
 * Handles a scan that ended with no device connected. It clears the initial scanning flag and any
 * pending measurement start, and swaps the connecting popup for a not-found popup. When the user
 * started the scan, it also resets the measuring screen. userTriggeredScan is consumed here, so a
 * later scan the user did not start skips that reset.
 */
package com.jalrezo.masterapp.measurement.views

import android.util.Log
import com.jalrezo.masterapp.R

internal class ScanStoppedAction(private val measurementFragment: MeasurementFragment)
    : () -> Unit {

    override fun invoke() {
        if (measurementFragment.context == null) return

        // Only react when the manager is known and no device is connected
        if(measurementFragment.mainActivity()?.bluetoothDeviceManager?.getConnectedDevices()?.size != 0) return

        measurementFragment.viewModel.initialScanning.set(false)

        Log.v(measurementFragment.LOG_TAG, "No devices found")
        measurementFragment.shouldStartMeasuring = false
        measurementFragment.dismissPopup(measurementFragment.getString(R.string.connecting_dots))
        // A user who has never connected to this device group gets the initial home view back,
        // with its status bar color.
        if (measurementFragment.viewModel.userTriggeredScan) {
            val isFirstTry = !measurementFragment.deviceGroup.userWasConnectedOnce

            measurementFragment.viewModel.showInitialHomeScreenView.set(isFirstTry)

            measurementFragment.binding.fragmentMeasurementStartView.fragmentMeasurementLineView.reset()

            if (isFirstTry) {
                measurementFragment.mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
            }

            // Measuring, results and the save-to-batch section are all switched off, so no old
            // result stays on screen.
            measurementFragment.viewModel.measuring.set(false)

            measurementFragment.viewModel.measureResultsAvailable.set(false)
            measurementFragment.viewModel.showSaveToBatchAndRestartSection.set(false)
        }
        measurementFragment.addGlobalPopup(measurementFragment.getString(R.string.could_not_find_device))

        measurementFragment.viewModel.userTriggeredScan = false

        measurementFragment.viewModel.notifyChange()

        measurementFragment.stopAnimatingConnectImage()
    }
}
