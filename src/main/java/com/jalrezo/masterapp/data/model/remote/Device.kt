package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A device registered to the user's account (user/devices): its id, the name it registered under and when
 * (milliseconds since the epoch); the registered-devices list shows and removes them.
 */
@Keep
@Serializable
class Device(
    val id: String = "",
    val deviceName: String = "",
    val registeredAt: Long = 0,
)
