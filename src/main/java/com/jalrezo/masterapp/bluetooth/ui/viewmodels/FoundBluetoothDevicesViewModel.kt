package com.jalrezo.masterapp.bluetooth.ui.viewmodels

import androidx.databinding.ObservableBoolean
import app.viewmodel2.SortingViewModel

/**
 * State of the found-devices screen that its layout binds: whether any instrument was found (the list, else the
 * "no device" text) and whether the connect button is enabled (an instrument is picked). Written from its callers
 * (FragmentFoundBluetoothDevicesBindingImpl, FoundBluetoothDevicesFragment).
 */
class FoundBluetoothDevicesViewModel : SortingViewModel() {
    val devicesAvailable = ObservableBoolean(false)
    val buttonEnabled = ObservableBoolean(false)
}
