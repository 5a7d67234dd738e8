package app.bluetooth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ble.BluetoothRepository
import com.jalrezo.masterapp.BlacklistedDevice
import model.FoundDevice

/**
 * MainActivity's view of the connection state of the newer Bluetooth stack: whether the location dialog is
 * to show (the repository's location-disabled flag, reset by the activity once shown) and the blacklist state
 * of the last checked instrument. Written from its callers (MainActivityObserver).
 */
class ConnectViewModel(val repository: BluetoothRepository) : ViewModel() {
    val showLocationDialog: MutableLiveData<Boolean> get() = repository.locationDisabledData

    val blacklistedDevice: LiveData<BlacklistedDevice> get() = repository.blacklistStateView

    /** The instruments the last scan found (the found-devices screen lists them). */
    val foundDevices: LiveData<List<FoundDevice>> get() = repository.foundDevicesView
}
