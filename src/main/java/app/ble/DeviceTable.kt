package app.ble

import app.device.DeviceConnection
import app.repository.RoomDaoWrapper
import com.jalrezo.masterapp.data.model.local.Device

/** Remembers the connected instrument under its address, with the name it was given. */
suspend fun RoomDaoWrapper.saveDevice(connection: DeviceConnection) =
    upsert(Device(connection.device.address, connection.info.name))
