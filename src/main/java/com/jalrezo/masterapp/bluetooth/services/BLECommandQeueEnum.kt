package com.jalrezo.masterapp.bluetooth.services

/**
 * Kind of a queued GATT operation. [string] is appended to the characteristic UUID to form the id
 * of a queued command, so one characteristic can have a read, a write and a notify pending at once.
 */
enum class BLECommandQeueEnum(val string: String) {
    READ("_read"),
    WRITE("_write"),
    NOTIFY("_notify"),
}
