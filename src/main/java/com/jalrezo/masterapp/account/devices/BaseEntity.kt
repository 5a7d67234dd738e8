package com.jalrezo.masterapp.account.devices

import app.util.ValuePair
import app.viewmodel2.Reducer

/**
 * The registered-devices screen's state, its register effects, and the reducer of
 * [DevicesContract.Event] into the state (written from DevicesViewModel, DevicesScreen,
 * DevicesContent, RegisteredDevicesKt and DeviceEventCollector).
 */
class BaseEntity : Reducer {
    /** [registeredDevices] null until loaded. */
    data class UiState(
        val registeredDevices: List<RegisteredDevice>? = null,
        val isRegistering: Boolean = false,
        val isLoading: Boolean = false,
        val isOffline: Boolean = false,
    ) {
        /** Continue registers this device: only while fewer than two are registered and none is being registered. */
        val isClickable: Boolean get() = (registeredDevices?.size ?: 2) < 2 && !isRegistering
    }

    sealed class RegisterEffect {
        object LoadFailed : RegisterEffect()
        object RegisterFailed : RegisterEffect()
        data class RemoveFailed(val deviceName: String) : RegisterEffect()
        object Success : RegisterEffect()
        object Error : RegisterEffect()
    }

    override fun reduce(currentState: Any?, action: Any?): ValuePair<*, *> {
        val state = currentState as UiState
        val next = when (action) {
            is DevicesContract.Event.Loading -> state.copy(isLoading = action.isLoading)
            is DevicesContract.Event.Offline -> state.copy(isOffline = action.isOffline)
            is DevicesContract.Event.RegisteredDevicesLoaded -> state.copy(registeredDevices = action.devices)
            is DevicesContract.Event.DeviceSelected -> state.copy(registeredDevices = state.registeredDevices?.map {
                if (it.device.id == action.device.device.id) it.copy(isLoading = action.isLoading) else it
            })
            is DevicesContract.Event.LoadingChanged -> state.copy(isRegistering = action.isLoading)
            else -> state
        }
        return ValuePair(next, null)
    }
}
