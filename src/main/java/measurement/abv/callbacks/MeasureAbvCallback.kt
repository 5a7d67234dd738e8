/*
 * Routes single values from observed LiveData sources into the ABV fragment and its view models,
 * and the integer kind chooses the handler. Each handler receives the argument cast to the type
 * that kind expects, so pairing a kind with the wrong value type throws ClassCastException. Kind 0
 * starts a save and observes it with a new instance of kind 10, so the save result comes back into
 * this same class. Kinds 11 and above all land in onLookupResult.
 */
package measurement.abv.callbacks

import androidx.lifecycle.liveData
import app.device.DeviceConnection
import app.device.DeviceStatus
import app.devicestate.LambdaObserver
import app.flow.recordingSaveSuspend
import app.result.ResultState
import app.ble.coroutines.usePlato
import session.CurrentUser
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import java.util.UUID

class MeasureAbvCallback(private val fragment: MeasureAbvFragment, private val kind: Int) : (Any?) -> Unit {

    private fun onProjectId(projectId: UUID) {
        // The liveData builder runs recordingSaveSuspend only once it is observed. Binding the
        // observer to viewLifecycleOwner stops delivery when the fragment's view is destroyed.
        liveData { recordingSaveSuspend(this, fragment.viewModel, projectId) }
            .observe(fragment.viewLifecycleOwner, LambdaObserver(MeasureAbvCallback(fragment, 10), 4))
    }

    private fun onDeviceStatus(deviceStatus: DeviceStatus?) {
        // The status value itself is ignored. It only acts as a trigger to recompute ABV, and only
        // once a sample has been saved.
        if (fragment.viewModel.isSampleSaved.value) {
            fragment.updateAbv()
        }
    }

    private fun onDeviceConnection(deviceConnection: DeviceConnection?) {
        // A null connection is ignored, while any non-null connection clears the shown result and
        // the limit popup.
        if (deviceConnection != null) {
            fragment.resetResultState()
            fragment.dismissLimitPopup()
        }
    }

    private fun onMeasuringChanged(isMeasuring: Boolean?) {
        // A null value changes nothing. When measuring stops (false), both device states are
        // refreshed from the current deviceViewModel values, and the easydens and smartref
        // animations are cleared.
        if (isMeasuring != null) {
            fragment.viewModel.isMeasuring.set(isMeasuring)
            if (!isMeasuring) {
                fragment.updateDensitymeterState(fragment.deviceViewModel.densitymeter.value as DeviceConnection?)
                fragment.updateRefractometerState(fragment.deviceViewModel.refractometer.value as DeviceConnection?)
                fragment.clearDeviceAnimation(DeviceGroup.easydens)
                fragment.clearDeviceAnimation(DeviceGroup.smartref)
            }
        }
    }

    private fun onDensitymeterChanged(deviceConnection: DeviceConnection?) {
        fragment.updateDensitymeterState(deviceConnection)
    }

    private fun onRefractometerChanged(deviceConnection: DeviceConnection?) {
        fragment.updateRefractometerState(deviceConnection)
    }

    private fun onWarnings(warnings: List<DeviceStatus>) {
        fragment.handleDeviceWarnings(fragment.deviceViewModel, warnings)
    }

    private fun onErrors(errors: List<DeviceStatus>) {
        fragment.handleDeviceErrors(fragment.deviceViewModel, errors)
    }

    private fun onUserChanged(user: CurrentUser?) {
        if (user != null) {
            fragment.dismissLimitPopup()
            // isUnitsReady is set from the first() value of the usePlato setting, and only when a
            // user is present.
            fragment.viewModel.isUnitsReady.set(fragment.viewModel.settings.usePlato.first())
        }
    }

    private fun onMethodChanged(changed: Boolean) {
        // The changed flag is not read. The method is always re-read from settings and the detail
        // results are shown afterwards.
        fragment.viewModel.methodState.set(ABVCalculationMethod.fromSettings(fragment.viewModel.settings))
        if (fragment.viewModel.isValidMeasurement.value) {
            fragment.updateAbv()
        }
        fragment.updateAbv()
        fragment.showDetailResults()
    }

    private fun onProjectSaveResult(resultState: ResultState<*>) {
        fragment.onSaveResult(resultState)
    }

    private fun onLookupResult(resultState: ResultState<*>) {
        // Lookup results go through the same fragment handler as save results.
        fragment.onSaveResult(resultState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0 through 10 map one to one onto the handlers. Every other value, including kind
        // 11, falls to the lookup handler.
        when (kind) {
            0 -> onProjectId(p1 as UUID)
            1 -> onDeviceStatus(p1 as DeviceStatus?)
            2 -> onDeviceConnection(p1 as DeviceConnection?)
            3 -> onMeasuringChanged(p1 as Boolean?)
            4 -> onDensitymeterChanged(p1 as DeviceConnection?)
            5 -> onRefractometerChanged(p1 as DeviceConnection?)
            6 -> onWarnings(p1 as List<DeviceStatus>)
            7 -> onErrors(p1 as List<DeviceStatus>)
            8 -> onUserChanged(p1 as CurrentUser?)
            9 -> onMethodChanged(p1 as Boolean)
            10 -> onProjectSaveResult(p1 as ResultState<*>)
            else -> onLookupResult(p1 as ResultState<*>)
        }
    }
}
