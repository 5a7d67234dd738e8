/*
 * Fills a settings screen's observable fields from one Bluetooth device: name, standby time, LED
 * intensity, battery text and a localized type label. setup reads all of them from the device and
 * its deviceInformation in one pass, and Context is used to build the standby time text and the
 * type label.
 */
package com.jalrezo.masterapp.settings.device_settings.viewmodels

import android.content.Context

import androidx.databinding.ObservableField

import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class EasyDens2SettingsViewModel : SortingViewModel() {

    var deviceName: ObservableField<String> = ObservableField("")
    var battery: ObservableField<String> = ObservableField("-- %")
    var standByTime: ObservableField<String> = ObservableField("")
    var ledIntensity: ObservableField<String> = ObservableField("")
    var deviceType: ObservableField<String> = ObservableField("")

    fun setup(bleDevice: BLEDevice?, context: Context) {
        deviceName.set(bleDevice?.deviceInformation?.name)
        // With no device or no deviceInformation, this stores null instead of keeping the
        // empty-string default.
        standByTime.set(if (bleDevice != null) bleDevice.deviceInformation?.standByTimeString(context) else null)
        // The intensity text is built from the stored information together with the device's type.
        ledIntensity.set(if (bleDevice != null) bleDevice.deviceInformation?.ledIntensityString(bleDevice.type) else null)
        battery.set("${bleDevice?.deviceInformation?.battery ?: "--"} %")
        // This runs even when bleDevice is null, and the format argument is then null.
        deviceType.set(context.getString(R.string.update_easydens, bleDevice?.getDeviceName(context)))
    }
}
