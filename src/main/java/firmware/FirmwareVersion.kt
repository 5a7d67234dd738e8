/*
 * Pairs a device address with firmware version data for that device.
 */
package firmware

import com.jalrezo.masterapp.firebase.models.FirmwareVersion as FirmwareVersionData

data class FirmwareVersion(
    val deviceAddress: String,
    val versionData: FirmwareVersionData,
)
