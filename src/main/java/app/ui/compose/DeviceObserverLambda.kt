/*
 * One observer class whose kind picks its behaviour; BaseDeviceFragment uses kind 0 for the
 * selected device and kind 1 for its own device.
 */
package app.ui.compose

import androidx.navigation.fragment.findNavController
import app.device.DeviceConnection
import com.jalrezo.masterapp.R

class DeviceObserverLambda(
    val owner: BaseDeviceFragment<*, * >,
    val kind: Int,
) : (DeviceConnection?) -> Unit {


    override fun invoke(connection: DeviceConnection?) {

        when (kind) {
            0 -> {
                // Pops back to the device management screen when this fragment's device is selected
                if (connection != null && connection.device.address == owner.getDeviceAddress())  owner.findNavController().popBackStack(R.id.manageDevicesFragment, false)
            }
            else -> {
                // Every kind other than 0 passes the value on unchanged, null included.
                owner.onDeviceSelected(connection)
            }
        }
    }
}
