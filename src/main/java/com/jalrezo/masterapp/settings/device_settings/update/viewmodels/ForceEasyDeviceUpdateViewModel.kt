package com.jalrezo.masterapp.settings.device_settings.update.viewmodels

import androidx.databinding.ObservableBoolean
import app.repository.LogBuffer
import app.viewmodel2.SortingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

/**
 * State of the forced update: the download of the firmware file and whether the update is running.
 */
class ForceEasyDeviceUpdateViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null
    var currentlyUpdating = false
    val downloadingFile = ObservableBoolean(false)
    val downloadedFile = ObservableBoolean(false)

    // The newer screen's state (settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment, ClickHandler kind 0).
    lateinit var logBuffer: LogBuffer
    /** The release's file is downloaded. */
    val firmwareReady = MutableStateFlow(false)
    /** The DFU library runs the update. */
    val updateInProgress = MutableStateFlow(false)
    /** The start button started the update (its timeout reads it). */
    var updateStarted = false
}
