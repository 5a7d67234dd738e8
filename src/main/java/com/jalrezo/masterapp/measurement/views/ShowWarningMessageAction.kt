/*
 * Shows a warning as one of two sheets, chosen by whether an image resource is given. Each sheet
 * has a learn more button that opens learnMoreLink, and each receives the device type.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

internal class ShowWarningMessageAction(private val image: Int?,
                                        private val measurementFragment: MeasurementFragment,
                                        private val title: String,
                                        private val description: String,
                                        private val bleDevice: BLEDevice,
                                        private val learnMoreLink: String)
    : () -> Unit {
    override fun invoke() {
        // A non-null image goes to showInfoSheet. A null image uses showWarningSheet, which takes
        // no image.
        if(image != null) {
            measurementFragment.showInfoSheet(
                title,
                image,
                description,
                measurementFragment.getString(R.string.learn_more),
                bleDevice.type,
                WarningInfoLearnMoreAction(learnMoreLink, measurementFragment),
            )
        } else {
            measurementFragment.showWarningSheet(
                title,
                description,
                measurementFragment.getString(R.string.learn_more),
                bleDevice.type,
                WarningSheetLearnMoreAction(learnMoreLink, measurementFragment),
            )
        }
    }
}
