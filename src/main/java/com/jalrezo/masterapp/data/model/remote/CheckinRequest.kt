package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Body of the check-in (MasterApiService.checkin): the device that registers with the account, under its
 * name, and when (milliseconds since the epoch).
 */
@Keep
@Serializable
class CheckinRequest(
    val deviceId: String = "",
    val deviceName: String = "",
    val registeredAt: Long = 0,
)
