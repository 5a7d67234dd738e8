package com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

/**
 * State of the change-name screen: the name being typed and whether it is longer than the device
 * accepts.
 */
class ChangeNameViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null
    val deviceName = ObservableField("")
    val inputTooLong = ObservableBoolean(false)
    val maxNumOfChars = 20
}
