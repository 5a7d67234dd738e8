/*
 * Builds a LiveData holding only the devices of one group, shaped as a function from a device list
 * to LiveData for switch-mapping.
 */
package app.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceConnection
import com.jalrezo.masterapp.enums.DeviceGroup
import model.FoundDevice

/** Narrows the found (kind 0) or connected (kind 1) instruments to those of [group]. */
class DeviceGroupSwitchMap(private val kind: Int, private val group: DeviceGroup) : (List<*>?) -> LiveData<List<Any>> {
    /**
     * A null list gives a LiveData holding an empty list, and null entries are dropped before the
     * cast.
     */
    override fun invoke(devices: List<*>?): LiveData<List<Any>> = MutableLiveData(
        devices.orEmpty().filterNotNull().filter {
            when (kind) {
                0 -> (it as FoundDevice).type.deviceGroup == group
                else -> (it as DeviceConnection).type.deviceGroup == group
            }
        },
    )
}
