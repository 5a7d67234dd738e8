package app.debug2

import app.ble.saveDevice
import app.device.DeviceConnection
import app.repository.RoomDaoWrapper

/**
 * The debug menu's Smart-Ref sync (written from SmartRefSyncJob): the connected Smart-Ref's record is saved to
 * the device table as its service saves it on connect, which syncs it. The call's two flags, which nothing in
 * the tree explains, change nothing.
 */
suspend fun DeviceConnection.sync(repository: RoomDaoWrapper, vararg flags: Boolean) {
    repository.saveDevice(this)
}
