package model

import app.device.DeviceConnection

/** The latest reading of an instrument: its measured value and temperature (null while none came). */
data class MeasurementUpdate(
    val abv: Double?,
    val temp: Double?,
    val connection: DeviceConnection,
)
