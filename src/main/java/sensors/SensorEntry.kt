package sensors

import com.jalrezo.masterapp.bluetooth.models.BLEDevice

/**
 * A connected instrument by its Bluetooth address (written from `app.dispatch.DispatchRunnable` kind 6, which finds the
 * device settings screen's instrument in the screen's registry before it offers to force the zero adjustment).
 */
class SensorEntry(val id: String, val device: BLEDevice)

/** The instruments a screen knows, found by address. */
class SensorRegistry(private val entries: List<SensorEntry>) {
    fun find(id: String): SensorEntry? = entries.firstOrNull { it.id == id }
}
