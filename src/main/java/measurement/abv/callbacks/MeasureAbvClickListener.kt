/*
 * Acts as a click listener for the ABV measurement screen, and the integer kind given at
 * construction picks the action. Several kinds navigate, to the account dialog, the onboarding
 * dialog or the calculation-method dialog. Others scan for devices, start or finish a measurement,
 * or run a project lookup. Every handler receives the fragment and the clicked view, and none
 * reads the view. Kinds 8 and above load the project lookup, whose result is observed through a
 * MeasureAbvCallback of kind 11.
 */
package measurement.abv.callbacks

import android.view.View
import androidx.lifecycle.liveData
import app.connection.ConnectionException
import app.devicestate.LambdaObserver
import app.flow.projectLookupSuspend
import app.navigation.FragmentNavigator
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import com.jalrezo.masterapp.ActionGlobalAbvOnboardingDialog
import com.jalrezo.masterapp.ActionGlobalAccountDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

class MeasureAbvClickListener(private val fragment: MeasureAbvFragment, private val kind: Int) : View.OnClickListener {

    private fun openAccount(fragment: MeasureAbvFragment, view: View?) {
        FragmentNavigator.navigate(fragment, ActionGlobalAccountDialog(false, false), null)
    }

    // Connects to the devices and shows the connection scale for every group that is still missing.
    private fun connectMissingDevices(fragment: MeasureAbvFragment, view: View?) {
        // Nothing happens unless the binding exists and at least one of the two device groups has
        // no device.
        if (fragment._binding != null && (fragment.getDevice(DeviceGroup.easydens) == null || fragment.getDevice(DeviceGroup.smartref) == null)) {
            fragment.viewModel.isAltPlatoVisible.set(true)
            // startScan returns a Result. On success, or on a ConnectionException failure, the
            // scale is updated for each group still missing. A ConnectionException also sets
            // isMeasuring to true, and any other failure updates nothing beyond the final flag.
            val result = fragment.deviceViewModel.repository.startScan(true, null)
            if (result.isSuccess) {
                if (fragment.getDevice(DeviceGroup.easydens) == null) {
                    fragment.updateConnectionScale(DeviceGroup.easydens)
                }
                if (fragment.getDevice(DeviceGroup.smartref) == null) {
                    fragment.updateConnectionScale(DeviceGroup.smartref)
                }
            }
            val exceptionOrNull = result.exceptionOrNull()
            if (exceptionOrNull != null && (exceptionOrNull is ConnectionException)) {
                fragment.viewModel.isMeasuring.set(true)
                if (fragment.getDevice(DeviceGroup.easydens) == null) {
                    fragment.updateConnectionScale(DeviceGroup.easydens)
                }
                if (fragment.getDevice(DeviceGroup.smartref) == null) {
                    fragment.updateConnectionScale(DeviceGroup.smartref)
                }
            }
            // This is reached on every path once the outer check passes, whatever the scan outcome
            // was.
            fragment.viewModel.isConnected.set(false)
        }
    }

    private fun openCalculationMethodDialog(fragment: MeasureAbvFragment, view: View?) {
        FragmentNavigator.navigate(fragment, ActionDirections(R.id.action_measureABVFragment_to_abvCalculationMethodDialog), null)
    }

    private fun startMeasurement(fragment: MeasureAbvFragment, view: View?) {
        val easy = fragment.getDevice(DeviceGroup.easydens)
        val smart = fragment.getDevice(DeviceGroup.smartref)
        // AbvLambda of kind 0 runs only when both devices are present. With either one missing,
        // the click has no effect.
        val abvLambda = AbvLambda(fragment, 0)
        if (easy != null && smart != null) {
            abvLambda.invoke(easy, smart)
        }
    }

    private fun measureOrConnect(fragment: MeasureAbvFragment, view: View?) {
        // Measuring is chosen only when the sample is fermenting and Plato is visible. In every
        // other case the click starts a scan instead.
        if (fragment.viewModel.isFermenting.value && fragment.viewModel.isPlatoVisible.value) {
            // In quick mode an expanded result is restored to its normal layout before the new
            // measurement starts.
            if (fragment.resultExpanded && (fragment.viewModel.settings.measurementMode.first() == MeasurementMode.quick)) {
                fragment.restoreResultLayout()
            }
            val easy = fragment.getDevice(DeviceGroup.easydens)
            val smart = fragment.getDevice(DeviceGroup.smartref)
            val abvLambda = AbvLambda(fragment, 0)
            if (easy != null && smart != null) {
                abvLambda.invoke(easy, smart)
            }
        } else {
            val result = fragment.deviceViewModel.repository.startScan(true, null)
            // The connecting popup appears only after a successful scan start, and a failed result
            // is dropped without feedback.
            if (result.isSuccess) {
                fragment.addPopup(fragment.getString(R.string.connecting_dots))
            }
        }
    }

    private fun finishMeasurement(fragment: MeasureAbvFragment, view: View?) {
        fragment.resetResultState()
        fragment.trackMeasurementFinished()
    }

    private fun openOnboarding(fragment: MeasureAbvFragment, view: View?) {
        // The ABV fragment's destination id is passed as the dialog's argument.
        FragmentNavigator.navigate(fragment, ActionGlobalAbvOnboardingDialog(R.id.measureABVFragment), null)
    }

    private fun openCalculationMethod(fragment: MeasureAbvFragment, view: View?) {
        FragmentNavigator.navigate(fragment, ActionDirections(R.id.action_measureABVFragment_to_abvCalculationMethodDialog), null)
    }

    private fun openCalculationMethodInfo(fragment: MeasureAbvFragment, view: View?) {
        FragmentNavigator.navigate(fragment, ActionDirections(R.id.action_measureABVFragment_to_abvCalculationMethodDialog), null)
    }

    private fun loadProjectLookup(fragment: MeasureAbvFragment, view: View?) {
        val viewModel = fragment.viewModel
        // The lookup runs in the viewModel.io coroutine context, and its result is delivered only
        // while the fragment's view lifecycle is active.
        liveData(viewModel.io) { projectLookupSuspend(this, viewModel) }
            .observe(fragment.viewLifecycleOwner, LambdaObserver(MeasureAbvCallback(fragment, 11), 4))
    }

    override fun onClick(p1: View?) {
        when (kind) {
            0 -> openAccount(fragment, p1)
            1 -> connectMissingDevices(fragment, p1)
            2 -> startMeasurement(fragment, p1)
            3 -> measureOrConnect(fragment, p1)
            4 -> finishMeasurement(fragment, p1)
            5 -> openOnboarding(fragment, p1)
            6 -> openCalculationMethod(fragment, p1)
            7 -> openCalculationMethodInfo(fragment, p1)
            else -> loadProjectLookup(fragment, p1)
        }
    }
}
