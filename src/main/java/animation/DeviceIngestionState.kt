package animation

import app.brewing.ApiConfig
import com.jalrezo.masterapp.enums.DeviceType

/**
 * The add-instrument screen's state (written from `app/devicestate/ScreenLambda` kind 4): the unit picked for the
 * instrument's readings (null: none yet) and the cloud's ingestion endpoint of each kind of device.
 */
data class DeviceIngestionState(
    val unit: ApiConfig? = null,
    val endpoints: Map<DeviceType, String> = emptyMap(),
) {
    fun urlFor(deviceType: DeviceType): String? = endpoints[deviceType]
}
