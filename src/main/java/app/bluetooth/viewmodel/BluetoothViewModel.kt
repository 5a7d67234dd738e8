package app.bluetooth.viewmodel

import androidx.lifecycle.ViewModel
import app.ble.BluetoothRepository

/**
 * MainActivity's handle on the Bluetooth adapter state: once the user switched Bluetooth on, the scan that
 * waited for it is started again. Written from its caller (MainNavigationListener).
 */
class BluetoothViewModel(val repository: BluetoothRepository) : ViewModel() {
    fun onBluetoothEnabled() {
        val request = repository.pendingScanRequest ?: return
        repository.startScan(request.first, request.second)
    }
}
