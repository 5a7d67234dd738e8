package app.devices

import app.brewing.project.Device2
import app.repository.MeasureRepository
import com.jalrezo.masterapp.data.model.remote.Instrument

/**
 * The account's instrument as the app keeps it (`Device2`): its id, name and kind; a deactivated
 * one carries its deactivation time as [Device2.deletedAt]. Written from DeviceViewModel, which passes the
 * repository it read the instrument from.
 */
fun Instrument.toEntity(repository: MeasureRepository): Device2 =
    Device2(deviceId = id, name = name, type = type, deletedAt = deactivatedAt)
