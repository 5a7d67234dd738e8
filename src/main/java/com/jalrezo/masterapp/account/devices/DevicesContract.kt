package com.jalrezo.masterapp.account.devices

/**
 * What the registered-devices view model's collectors send (written from them): events reduced by
 * [BaseEntity] into its state, and one-shot effects for the screen.
 */
object DevicesContract {
    sealed class Event {
        data class Loading(val isLoading: Boolean) : Event()
        data class Offline(val isOffline: Boolean) : Event()
        data class RegisteredDevicesLoaded(val devices: List<RegisteredDevice>) : Event()
        /** A removal's progress for one device (its row shows a spinner while it runs). */
        data class DeviceSelected(val device: RegisteredDevice, val isLoading: Boolean) : Event()
        /** A registration of this device runs. */
        data class LoadingChanged(val isLoading: Boolean) : Event()
    }

    sealed class Effect {
        /** The removal of the named device failed. */
        data class ShowDeviceName(val deviceName: String) : Effect()
        object Dismiss : Effect()
        object NavigateBack : Effect()
        object ShowSuccess : Effect()
        object ShowError : Effect()
    }
}
