package app.devices

import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment

/**
 * A tapped row of the found-devices list (its kind 1): the adapter has picked or released the instrument; the
 * connect button is enabled while one is picked. Written from its caller.
 */
class DeviceClickCallback(private val fragment: FoundBluetoothDevicesFragment, private val kind: Int) :
    BaseAdapter.ClickListener<FoundBluetoothDevice> {
    override fun onItemClicked(item: FoundBluetoothDevice) {
        fragment.devicesViewModel.buttonEnabled.set(fragment.adapter.listOfAddresses.isNotEmpty())
    }
}
