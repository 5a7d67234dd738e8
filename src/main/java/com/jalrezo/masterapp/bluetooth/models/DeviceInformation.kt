/*
 * Holds nullable device details that are filled in elsewhere and turns two of them into display
 * strings. LED intensity is looked up by its value and device type, and stand-by time, treated as
 * a count of seconds, is mapped to string resources.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum

class DeviceInformation {
    var name: String? = null
    var serialNumber: String? = null
    var assemblySerialNumber: String? = null
    var firmwareVersion: String? = null
    var softwareVersion: String? = null
    var hardwareVersion: String? = null
    var modelName: String? = null
    var battery: Int? = null
    var ledIntensity: Int? = null
    var standByTime: Int? = null

    fun ledIntensityString(deviceType: BluetoothDeviceType): String {
        // A missing intensity is passed to the lookup as -1.
        return LedIntensityEnum.getByValue(ledIntensity ?: -1, deviceType).title
    }

    fun standByTimeString(context: Context): String {
        val standByTimeTemp = standByTime ?: 0
        // The order of the cases matters: 0, which includes a null time, must be caught before the
        // modulo case, or 0 % 60 == 0 would show "0 minutes". In the same way, 60 gets its own
        // string before the general case. For example, 120 gives the minutes string with 2, and 90
        // gives the seconds string with 90.
        return when {
            standByTimeTemp == 0 -> context.getString(R.string.n_slash_a_not_available)
            standByTimeTemp == 1 -> context.getString(R.string.stand_by_time_util_one_second)
            standByTimeTemp == 60 -> context.getString(R.string.stand_by_time_util_one_minute)
            standByTimeTemp % 60 == 0 -> context.getString(
                R.string.stand_by_time_util_minutes,
                standByTimeTemp / 60,
            )
            else -> context.getString(R.string.stand_by_time_util_seconds, standByTimeTemp)
        }
    }
}
