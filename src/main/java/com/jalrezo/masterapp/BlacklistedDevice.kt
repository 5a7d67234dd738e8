package com.jalrezo.masterapp

/** The blacklist state found for a connected instrument, with the document it was found in. */
data class BlacklistedDevice(
    val address: String,
    val state: BlacklistingState,
    val info: BlacklistedDeviceInfo,
)
