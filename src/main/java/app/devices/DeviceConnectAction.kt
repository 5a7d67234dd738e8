package app.devices

import androidx.lifecycle.LifecycleOwner
import app.brewing.project.Device2
import java.util.UUID

class DeviceConnectAction(
    private val projectId: UUID?,
    private val viewModel: DeviceViewModel,
    private val instrument: Device2,
    private val lifecycleOwner: LifecycleOwner,
    private val onDeviceSelected: (Device2) -> Unit,
    private val onDeviceConnected: () -> Unit
) : () -> Unit {
    // With a project the device is connected to it first; without one it is handed back directly
    override fun invoke() {
        val instrument = instrument
        if (projectId != null) {
            viewModel.fetchAndSyncDevice(instrument.deviceId, projectId).observe(lifecycleOwner, {
                if (it.isSuccess()) onDeviceConnected()
            })
        } else {
            onDeviceSelected(instrument)
        }
    }
}
