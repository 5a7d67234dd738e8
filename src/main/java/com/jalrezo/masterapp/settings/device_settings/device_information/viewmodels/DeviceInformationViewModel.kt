/*
 * Holds device details for data binding, filled from a BLE device's deviceInformation when setup
 * is called. Four ObservableFields start as "N/A" and fall back to it when the device, its
 * deviceInformation or the value is null. boardSerialNumber is a bindable property that raises its
 * own change notice.
 */
package com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class DeviceInformationViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null

    var serialNumber: ObservableField<String> = ObservableField("N/A")

    var firmwareRev: ObservableField<String> = ObservableField("N/A")

    var softwareRev: ObservableField<String> = ObservableField("N/A")

    var modelNr: ObservableField<String> = ObservableField("N/A")

    /**
     * Unlike the other fields it has no "N/A" default or fallback, so a missing assembly serial
     * number leaves it null.
     */
    @get:Bindable
    var boardSerialNumber: String? = null
        set(value) {
            field = value
            // data binding id of boardSerialNumber
            notifyPropertyChanged(9)
        }

    fun setup(bleDevice: BLEDevice?) {
        this.bleDevice = bleDevice
        serialNumber.set(bleDevice?.deviceInformation?.serialNumber ?: "N/A")
        boardSerialNumber = bleDevice?.deviceInformation?.assemblySerialNumber
        firmwareRev.set(bleDevice?.deviceInformation?.firmwareVersion ?: "N/A")
        softwareRev.set(bleDevice?.deviceInformation?.softwareVersion ?: "N/A")
        modelNr.set(bleDevice?.deviceInformation?.modelName ?: "N/A")
    }
}
