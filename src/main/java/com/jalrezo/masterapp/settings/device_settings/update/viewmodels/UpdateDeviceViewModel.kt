/*
 * Holds the update screen's state as plain fields and data-binding observables. It has no logic of
 * its own, so the code that sets these fields decides what they mean.
 */
package com.jalrezo.masterapp.settings.device_settings.update.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import java.io.File

/**
 * State of the firmware update screen: what the release check found, the file being downloaded
 * and whether an update is running.
 */
class UpdateDeviceViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null
    var currentlyUpdating = false
    var downloadedFile = false
    var file: File? = null
    var fileUrl: String? = null
    var softwareFileUrl: String? = null
    var updatedFirmwareVersion: String? = null
    var updatedSoftwareVersion: String? = null
    /**
     * Starts true, so the screen is in its loading state until something sets it to false.
     */
    val loading = ObservableBoolean(true)
    val couldNotLoad = ObservableBoolean(false)
    val newFirmwareAvailable = ObservableBoolean(false)
    val needToUpdateApp = ObservableBoolean(false)
    val easyDensHasNewestVersion = ObservableBoolean(false)
    /**
     * The three texts start empty rather than null, although their type allows null.
     */
    val descriptionText = ObservableField<String?>("")
    val dateText = ObservableField<String?>("")
    val softwareText = ObservableField<String?>("")
}
