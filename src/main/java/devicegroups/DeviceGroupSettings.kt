package devicegroups

import android.content.Context
import android.content.SharedPreferences
import com.jalrezo.masterapp.enums.DeviceGroup

/**
 * Which instrument groups the Compose manage-devices screen shows expanded, kept across starts (written from its
 * callers, ManageDevicesActions and ManageDevicesComposeFragment).
 */
class DeviceGroupSettings(context: Context) {
    @JvmField
    val preferences = Preferences(context.getSharedPreferences("deviceGroups", Context.MODE_PRIVATE))

    class Preferences(private val store: SharedPreferences) {
        fun setExpanded(expanded: Boolean, group: DeviceGroup) = store.edit().putBoolean("expanded_${group.name}", expanded).apply()

        fun isExpanded(group: DeviceGroup): Boolean = store.getBoolean("expanded_${group.name}", false)
    }
}
