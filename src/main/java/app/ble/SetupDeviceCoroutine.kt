package app.ble

import com.jalrezo.masterapp.enums.DeviceType

import app.ble.coroutines.ConnectAction
import app.ble.coroutines.ModeRequestB
import app.ble.coroutines.ModeRequestC

import app.device.DeviceConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SetupDeviceCoroutine(private val connection: DeviceConnection, private val owner: BluetoothRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (connection.type) {
            DeviceType.EasyDens -> {
                withContext(owner.settingsRepository.dispatcher, ConnectAction(skipWifiSend = true, null))
            }
            DeviceType.SmartRef -> {
                withContext(owner.settingsRepository.dispatcher, ModeRequestB(skipRscSettings = true, null))
            }
            DeviceType.EasyDens2 -> {
                withContext(owner.settingsRepository.dispatcher, ModeRequestC(skipRscSettings = true, null))
            }
            else -> {}
        }
    }
}
