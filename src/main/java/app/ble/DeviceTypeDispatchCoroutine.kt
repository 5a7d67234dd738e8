package app.ble

import app.bytes.ArrayUtil
import app.ble.coroutines.ConnectAction
import app.ble.coroutines.ModeRequestB
import app.ble.coroutines.ModeRequestC
import app.device.DeviceConnection

class DeviceTypeDispatchCoroutine(private val state: DeviceConnection, private val session: BleSession) {

    suspend operator fun invoke() {
        val flags = state.deviceType

        // Matches on ordinal, so reordering the enum changes which request is written; ordinals
        // above 2 write nothing.
        when (flags.ordinal) {
            0 -> ArrayUtil.edit(session.settings.store, ConnectAction(false, null))
            1 -> ArrayUtil.edit(session.settings.store, ModeRequestB(false, null))
            2 -> ArrayUtil.edit(session.settings.store, ModeRequestC(false, null))
            else -> { }
        }
    }
}
