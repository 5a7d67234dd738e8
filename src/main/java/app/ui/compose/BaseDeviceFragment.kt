/*
 * Ties a fragment to one device through the DeviceViewModel scoped to the activity, and so shared
 * with that activity's other fragments. Two observers, both bound to the view lifecycle, react to
 * it: selecting this fragment's device pops back to manageDevicesFragment, and each value of the
 * device looked up by getDeviceAddress reaches onDeviceSelected.
 */
package app.ui.compose

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.device.DeviceConnection
import app.devices.DeviceViewModel
import app.viewmodel2.SortingViewModel

abstract class BaseDeviceFragment<V: ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>() {
    val deviceViewModel: DeviceViewModel by activityViewModels()

    abstract fun getDeviceAddress(): String

    abstract fun onDeviceSelected(device: DeviceConnection?)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceViewModel.selected.observe(viewLifecycleOwner, DeviceObserverLambda(this, 0))

        deviceViewModel.getDevice(getDeviceAddress()).observe(viewLifecycleOwner, DeviceObserverLambda(this, 1))
    }
}
