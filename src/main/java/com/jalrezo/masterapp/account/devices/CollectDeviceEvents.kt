/*
 * Turns a flow of register effects into snackbars and callbacks by collecting it with a
 * DeviceEventCollector until the flow ends.
 */
package com.jalrezo.masterapp.account.devices

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

suspend fun Flow<BaseEntity.RegisterEffect>.collectDeviceEvents(
    snackbarHostState: SnackbarHostState,
    context: Context,
    onSuccess: () -> Unit,
    onError: () -> Unit
) : Unit {
    collect(DeviceEventCollector(snackbarHostState, context, onSuccess, onError))
}
