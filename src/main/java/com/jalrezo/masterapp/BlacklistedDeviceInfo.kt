package com.jalrezo.masterapp

/**
 * The "device-call-in" document of the "device-info" collection: the serial numbers to warn about and the
 * ones to block. Read with toObject, so it keeps a no-argument constructor and the document's field names.
 */
class BlacklistedDeviceInfo(
    var blockedSerialNumbers: List<String> = emptyList(),
    var warnedSerialNumbers: List<String> = emptyList(),
)
