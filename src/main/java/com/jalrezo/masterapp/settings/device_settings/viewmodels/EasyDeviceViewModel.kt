/*
 * Copies a device's name, standby time, LED intensity and battery level into bindable fields in
 * one setup call. Context is used only to build the standby time text.
 */
package com.jalrezo.masterapp.settings.device_settings.viewmodels

import android.content.Context

import androidx.databinding.ObservableField

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class EasyDeviceViewModel : SortingViewModel() {

    var deviceName: ObservableField<String> = ObservableField("")
    var battery: ObservableField<String> = ObservableField("-- %")
    var standByTime: ObservableField<String> = ObservableField("")
    var ledIntensity: ObservableField<String> = ObservableField("")

    fun setup(bleDevice: BLEDevice?, context: Context) {
        deviceName.set(bleDevice?.deviceInformation?.name)
        // A null device or missing deviceInformation stores null, replacing the empty-string
        // default.
        standByTime.set(if (bleDevice != null) bleDevice.deviceInformation?.standByTimeString(context) else null)
        ledIntensity.set(if (bleDevice != null) bleDevice.deviceInformation?.ledIntensityString(bleDevice.type) else null)
        // An unknown battery falls back to "--", so the text always has the form "<value> %".
        battery.set("${bleDevice?.deviceInformation?.battery ?: "--"} %")
    }
}
