/*
 * Holds the selected BLE device and applies a chosen stand-by time to it, sending the value to the
 * device and also writing it into the device's cached information.
 */
package com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels

import androidx.lifecycle.MutableLiveData

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class ChangeStandByTimeViewModel : SortingViewModel() {

    var bleDevice: BLEDevice? = null

    private var navigatBack: Boolean = false

    fun setup(
        bleDevice: BLEDevice?
    ) {
        this.bleDevice = bleDevice
    }

    fun setStandByTime(seconds: Int) {
        bleDevice?.setStandByTime(seconds)
        // The cached standByTime is what the fragment reads to mark the current option, so
        // updating it keeps the list in step with the device.
        bleDevice?.deviceInformation?.standByTime = seconds
        if (navigatBack) {
            updatedValue.postValue(seconds)
        }
    }

    val updatedValue = MutableLiveData<Int>()
}
