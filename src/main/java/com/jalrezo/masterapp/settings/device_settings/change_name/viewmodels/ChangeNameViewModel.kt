package com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    /** The typed name; a null name reads as empty. */
    val name: String
        get() = deviceName.get() ?: ""

    /** Sets the typed name (ClickHandler's last kind clears it). */
    fun updateName(name: String) = deviceName.set(name)

    /** True while a rename runs. */
    var isSaving = false

    /** Renames the screen's device if it has [address]; the result tells whether it was renamed. */
    fun renameDevice(address: String, name: String): LiveData<Boolean> {
        isSaving = true
        val device = bleDevice?.takeIf { it.bluetoothDevice.address == address }
        device?.changeName(name)
        isSaving = false
        return MutableLiveData(device != null)
    }
}
