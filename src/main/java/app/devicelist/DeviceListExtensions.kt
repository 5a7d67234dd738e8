package app.devicelist

import app.device.DeviceConnection
import com.jalrezo.masterapp.enums.DeviceGroup

/** The first connected instrument of the family [group], or null (written from its caller, `DeviceStateModel`). */
fun List<DeviceConnection>.findByGroup(group: DeviceGroup): DeviceConnection? =
    firstOrNull { it.type.deviceGroup == group }
