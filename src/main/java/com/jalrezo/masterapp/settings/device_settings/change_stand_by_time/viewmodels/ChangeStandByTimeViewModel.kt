package com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels

import androidx.lifecycle.MutableLiveData

import com.jalrezo.masterapp.base.viewmodels.BaseViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

class ChangeStandByTimeViewModel : BaseViewModel() {

    var bleDevice: BLEDevice? = null

    private var navigatBack: Boolean = false

    fun setup(
        bleDevice: BLEDevice?
    ) {
        this.bleDevice = bleDevice
    }

    /**
     * Writes the value both to the device and to its cached device information, which the
     * selection list reads to mark the current choice.
     */
    fun setStandByTime(seconds: Int) {
        bleDevice?.standByTime = seconds
        bleDevice?.deviceInformation?.standByTime = seconds
        if (navigatBack) {
            updatedValue.postValue(seconds)
        }
    }

    val updatedValue = MutableLiveData<Int>()
}
