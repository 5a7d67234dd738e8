package app.bluetooth

import android.bluetooth.BluetoothDevice

/** The instrument picked from a scan (written from its caller, `app/batch/detail/DispatchLambda` kind 11, which matches found devices against it by address). */
data class SelectedDevice(val device: BluetoothDevice)
