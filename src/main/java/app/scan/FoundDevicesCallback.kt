package app.scan

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import model.FoundDevice

/**
 * The found-devices screen's observer of the instruments the scan found (its kind 17): the list shows each as a
 * found device of its kind, and the "no device" text shows while there is none. Written from its caller.
 */
class FoundDevicesCallback(private val fragment: FoundBluetoothDevicesFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The repository posts its own list, which the scan keeps filling: a copy is shown.
        @Suppress("UNCHECKED_CAST")
        val found = (value as List<FoundDevice>?).orEmpty().toList()
        fragment.adapter.submitList(found.mapNotNull { foundDevice ->
            BluetoothDeviceType.valueOf(foundDevice.type.type)?.let { FoundBluetoothDevice(foundDevice.device, it) }
        })
        fragment.devicesViewModel.devicesAvailable.set(found.isNotEmpty())
        return Unit
    }
}
