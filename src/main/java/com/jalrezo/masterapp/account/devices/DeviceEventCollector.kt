/*
 * Handles each register effect once as it is collected. The three failure kinds show a localized
 * snackbar, and showSnackbar suspends until it is dismissed, so later effects wait behind it.
 * Success and Error only call the matching callback and show nothing.
 */
package com.jalrezo.masterapp.account.devices

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class DeviceEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : FlowCollector<BaseEntity.RegisterEffect> {
    override suspend fun emit(value: BaseEntity.RegisterEffect) {
        when (value) {
            is BaseEntity.RegisterEffect.LoadFailed -> {
                snackbarHostState.showSnackbar(context.getString(R.string.could_not_load_devices))
            }
            is BaseEntity.RegisterEffect.RegisterFailed -> {
                snackbarHostState.showSnackbar(context.getString(R.string.could_not_register_your_device))
            }
            is BaseEntity.RegisterEffect.RemoveFailed -> {
                // The removed device's name is filled into the message's format argument.
                snackbarHostState.showSnackbar(context.getString(R.string.could_not_remove_device_x, value.deviceName))
            }
            is BaseEntity.RegisterEffect.Success -> onSuccess()
            is BaseEntity.RegisterEffect.Error -> onError()
        }
    }
}
