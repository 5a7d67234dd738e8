package com.jalrezo.masterapp.settings.device_settings.update.viewmodels

import androidx.databinding.ObservableBoolean
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

/**
 * State of the forced update: the download of the firmware file and whether the update is running.
 */
class ForceEasyDeviceUpdateViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null
    var currentlyUpdating = false
    val downloadingFile = ObservableBoolean(false)
    val downloadedFile = ObservableBoolean(false)
}
