package com.jalrezo.masterapp.account.devices

/**
 * The registered-devices screen's view model as `app/batch/detail/DispatchLambda` kind 8 calls it (written from that
 * caller): a row's device handed to it is removed from the account. `DevicesViewModel` (out of the build) has this
 * member and is to implement this type when it comes in.
 */
interface AccountDevicesViewModel {
    fun onRemoveRegisteredDevice(registeredDevice: RegisteredDevice)
}

/** A row of the registered-devices list. */
typealias AccountDevice = RegisteredDevice

fun selectAccountDevice(viewModel: AccountDevicesViewModel, device: AccountDevice) =
    viewModel.onRemoveRegisteredDevice(device)
