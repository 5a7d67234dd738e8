package app.devicestate

import app.device.DeviceConnection

/** A reading to show: the (averaged) measured value and temperature, and the instrument they came from. */
data class AveragedMeasurement(val value: Double?, val temperature: Double?, val device: DeviceConnection?)
