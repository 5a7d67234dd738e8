package com.jalrezo.masterapp.enums

/**
 * Instruments that can be associated with a batch. [deviceType] is the device code recorded with
 * their readings.
 */
enum class InstrumentType(val deviceType: DeviceType) {
    NONE(DeviceType.NONE),
    tilt(DeviceType.TILT),
    raptPill(DeviceType.RAPTPILL),
    iSpindel(DeviceType.ISPINDEL);

    /** The name the cloud API uses. */
    val apiName: String
        get() = name
}
