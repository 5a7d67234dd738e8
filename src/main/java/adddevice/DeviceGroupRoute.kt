package adddevice

import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.serialization.Serializable

/** The connect destination's route (written from `MainDestinationContent` kind 4): the group to connect. */
@Serializable
data class DeviceGroupRoute(val deviceGroup: DeviceGroup?)
