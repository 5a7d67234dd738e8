package app.measure3

import androidx.lifecycle.liveData
import app.deviceupdate.ObserverFunctionAdapter as ObserverAdapter
import app.measure2.saveProjectMeasure
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import java.util.UUID

class MeasureRootCallbacks(val fragment: MeasurementRootFragment, val param: Int) :
    (Any?) -> Unit {

    /**
     * Invokes the callback with the given item.
     * @param p1 The item to invoke the callback with.
     */
    override fun invoke(p1: Any?): Unit = when (param) {
        // Nothing happens if settingsFragment isn't a MeasureFragment. Params other than 0 and 1
        // expect a Boolean, and a wrong argument type throws ClassCastException.
        0 -> saveMeasurement(fragment, p1 as UUID)
        1 -> reloadMeasurement(fragment)
        else -> updateUpgradeMenu(fragment, p1 as Boolean)
    }

    /**
     * Runs the save ([saveProjectMeasure]) for the given project on the view model's io context and observes the result.
     * @param fragment The fragment whose current measure fragment is used.
     * @param projectId The id of the project.
     */
    private fun saveMeasurement(fragment: MeasurementRootFragment, projectId: UUID) {
        (fragment.settingsFragment as? MeasureFragment)?.let { measureFragment ->
            val currentDevice = measureFragment.currentDevice
            // Falls back from the current device to the view model's selection, then to the device
            // info.
            val deviceName = currentDevice?.deviceType ?: measureFragment.viewModel.selectedDeviceType ?: measureFragment.deviceInfo.deviceType
            // NONE is replaced by the device info type, e.g. a selected NONE saves with
            // deviceInfo.deviceType.
            val deviceType = if (deviceName == DeviceType.NONE) measureFragment.deviceInfo.deviceType else deviceName
            val viewModel = measureFragment.viewModel
            // The liveData block starts only once it has an active observer, which the observe
            // call below provides.
            liveData(viewModel.io) { saveProjectMeasure(viewModel, deviceType, projectId) }
                .observe(measureFragment.viewLifecycleOwner, ObserverAdapter(MeasureCallbackHandler(measureFragment, 7), 7))
        }
    }

    /**
     * Reloads the measurement for the given fragment.
     * @param fragment The fragment to reload the measurement for.
     */
    private fun reloadMeasurement(fragment: MeasurementRootFragment) {
        (fragment.settingsFragment as? MeasureFragment)?.refreshMeasurement()
    }

    /**
     * Updates the upgrade menu visibility.
     * @param fragment The fragment to update the upgrade menu for.
     * @param value The negated upgrade menu visibility.
     */
    private fun updateUpgradeMenu(fragment: MeasurementRootFragment, value: Boolean) {
        (fragment.settingsFragment as? MeasureFragment)?.setUpgradeMenuVisible(!value)
    }
}
