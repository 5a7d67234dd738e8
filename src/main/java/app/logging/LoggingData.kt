/*
 * One log entry; module falls back to "AddDeviceViewModel" when a caller omits it.
 */
package app.logging

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

data class LoggingData(
	val message: String,
	val level: LogLevel,
	val module: String = "AddDeviceViewModel",
	val deviceType: DeviceType?,
)
