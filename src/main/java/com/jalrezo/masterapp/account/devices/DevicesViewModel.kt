/*
 * Holds the devices screen state and runs its actions. The state starts with a null device list,
 * which the screen shows as loading until initialDataLoad fills it. Each button handler launches
 * its own coroutine in viewModelScope and collects a use case flow into a collector given this
 * view model, so repeated clicks start separate collections.
 */
package com.jalrezo.masterapp.account.devices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import usecases.GetRegisteredDevicesUseCase
import usecases.LogoutParams
import usecases.LogoutUseCase
import account2.RegisterDeviceUseCase
import account2.RemoveDeviceUseCase
import app.viewmodel2.DataViewModel

class DevicesViewModel(
    private val getRegisteredDevicesUseCase: GetRegisteredDevicesUseCase,
    private val removeRegisteredDeviceUseCase: RemoveDeviceUseCase,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val logoutUseCase: LogoutUseCase
) : DataViewModel<BaseEntity.UiState, DevicesContract.Event, DevicesContract.Effect>(BaseEntity.UiState(registeredDevices = null), BaseEntity()) {

    /**
     * Suspends until the use case flow completes, with each emission going to the collector.
     */
    suspend fun loadRegisteredDevices() {
        getRegisteredDevicesUseCase(Unit).collect(LoadingStateCollector(this))
    }

    override suspend fun initialDataLoad() {
        // The base load runs first; only after it returns are the devices fetched.
        super.initialDataLoad()
        loadRegisteredDevices()
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            registerDeviceUseCase(RegisterDeviceUseCase.Params()).collect(LoadingEventCollector(this@DevicesViewModel))
        }
    }

    fun onLogoutClicked() {
        viewModelScope.launch {
            logoutUseCase(LogoutParams(true)).collect(EffectCollector(this@DevicesViewModel))
        }
    }

    /**
     * The collector also gets the device, so it can tell which removal this result belongs to.
     */
    fun onRemoveRegisteredDevice(registeredDevice: RegisteredDevice) {
        viewModelScope.launch {
            removeRegisteredDeviceUseCase(RemoveDeviceUseCase.Params(registeredDevice))
                .collect(DeviceSelectionCollector(this@DevicesViewModel, registeredDevice))
        }
    }
}
