package settings

import app.ui2.ItemSelection
import com.jalrezo.masterapp.enums.DeviceType

/**
 * Whose recordings the recordings screen lists (missing, written from its callers, the recordings filter sheet):
 * all, the app's own meters', or the batch's monitoring instrument's, which has no text of its own and shows the
 * instrument's short name.
 */
enum class DeviceItem(override val stringResId: Int?) : ItemSelection {
    all(com.jalrezo.masterapp.R.string.all_devices),
    apDevices(com.jalrezo.masterapp.R.string.device_type_easydens),
    instrument(null);

    fun shows(deviceType: DeviceType): Boolean = when (this) {
        all -> true
        apDevices -> deviceType.isApDevice()
        instrument -> !deviceType.isApDevice()
    }
}
