package device

import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/** A connected instrument as the rename menu reads it: the [settings] the app keeps for it. */
class ConnectedDevice(val settings: Settings) {

    /** The name the app shows for the instrument and the address it is kept under. */
    class Settings(var name: String, val address: String?)

    /** Keeps a device's name under its address, where the scan and the settings screens read it. */
    object Store {
        fun save(device: ConnectedDevice) {
            val address = device.settings.address ?: return
            SharedPreferencesUtil.setDeviceName(address, device.settings.name)
        }
    }
}
