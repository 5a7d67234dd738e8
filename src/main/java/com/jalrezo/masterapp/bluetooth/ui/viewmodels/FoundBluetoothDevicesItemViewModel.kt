/*
 * Holds one row's observable name, description and flags; they read "N/A" and false until setup
 * copies them from the device.
 */
package com.jalrezo.masterapp.bluetooth.ui.viewmodels

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.masterapp.base.viewmodels.BaseItemViewModel
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class FoundBluetoothDevicesItemViewModel(
    private val foundDevice: FoundBluetoothDevice
) : BaseItemViewModel() {

    var name = ObservableField("N/A")
    var description = ObservableField("N/A")
    var checked = ObservableBoolean(false)
    var disabled = ObservableBoolean(false)

    fun setup(context: Context) {
        // Name falls back from the saved name for the address to the device's own name, then to
        // the type's name.
        name.set(
            SharedPreferencesUtil.getDeviceName(foundDevice.bluetoothDevice.address)
                ?: foundDevice.bluetoothDevice.name
                ?: foundDevice.type.deviceName(context)
        )
        description.set(foundDevice.type.deviceName(context))
        disabled.set(foundDevice.disabled)
        checked.set(foundDevice.selected)
    }
}
