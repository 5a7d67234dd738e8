package model

import com.jalrezo.masterapp.account.devices.RegisteredDevice

/** The devices registered to the account, as GetRegisteredDevicesUseCase answers them (LoadingStateCollector reads [devices]). */
class RegisteredDevicesData(@JvmField val devices: List<RegisteredDevice>)
