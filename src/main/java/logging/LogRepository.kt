package logging

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

/**
 * The app's log, as the repositories, the Bluetooth services and the API layer write to it
 * (ComponentProvider hands out LogBuffer for it).
 */
interface LogRepository {
    fun log(message: String, level: LogLevel, module: String, type: DeviceType?)
}
