package com.jalrezo.masterapp.bluetooth.constants

object SmartRefConstants {
    /**
     * Commands written (encrypted) to the SmartRef's device control point: the device state the
     * device is asked to enter.
     */
    enum class ControlCommand(val value: Int) {
        startSingleMeasurement(BluetoothConstants.SmartRef.State.DEVICE_STATE_RUNNING_MEASUREMENT),
        startTemperatureMeasurement(BluetoothConstants.SmartRef.State.DEVICE_STATE_RUNNING_MEASUREMENT + 1),
    }
}
