package app.observers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment

/**
 * The found-devices screen's connect button (its kind 15): connects the picked instruments, one per family as the
 * list allows, and closes the screen. Written from its caller.
 */
class OkClickListener(private val fragment: FoundBluetoothDevicesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val repository = fragment.scanViewModel.repository
        // The listing scan found them without connecting; the picked ones connect as a connecting scan's would.
        repository.scanning = true
        for (device in fragment.adapter.currentList.filter { it.selected }) {
            repository.connectDevice(device.bluetoothDevice, device.type.deviceGroup)
        }
        fragment.findNavController().popBackStack()
    }
}
