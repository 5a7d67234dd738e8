package app.devices

import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType

/** Device lists by group (written from its caller, `app/di/ValueMapper` kinds 23 and 24). */
object DeviceLists {
    /** The device types of [list] that belong to [group]. */
    fun ofGroup(list: List<*>, group: DeviceGroup): List<DeviceType> =
        list.filterIsInstance<DeviceType>().filter { it.deviceGroup == group }
}
