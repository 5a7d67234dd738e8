/*
 * Copies a Bluetooth device's name and battery level into observable fields that a layout can bind
 * to, in a single setup call.
 */
package com.jalrezo.masterapp.settings.device_settings.viewmodels

import androidx.databinding.ObservableField

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class EasyDens1SettingsViewModel : SortingViewModel() {

    var deviceName: ObservableField<String> = ObservableField("")
    var battery: ObservableField<String> = ObservableField("-- %")

    fun setup(bleDevice: BLEDevice?) {
        deviceName.set(bleDevice?.deviceInformation?.name)
        // A missing device, missing device information or unknown battery all give "-- %", the
        // same as the starting value; a battery of 80 gives "80 %".
        battery.set("${bleDevice?.deviceInformation?.battery ?: "--"} %")
    }
}
