package com.jalrezo.masterapp.account.devices

import com.jalrezo.masterapp.data.model.remote.Device

/**
 * One row of the registered-devices list: the device registered to the account and whether its
 * removal is in progress (the row then shows a progress indicator instead of the remove button).
 */
data class RegisteredDevice(
    val device: Device,
    val isLoading: Boolean = false,
)
