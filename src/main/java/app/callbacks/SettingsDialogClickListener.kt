/*
 * Performs the action confirmed in a dialog, chosen by actionType, after casting the fragment to
 * the screen type that branch expects, so a mismatched pair throws ClassCastException. Types 0 and
 * 1 reset the EasyDens device found at the fragment's address, 2 deletes a recording through a
 * liveData coroutine, 3 archives the loaded project and navigates up, and any other type starts a
 * zero adjustment. The which argument is ignored, so the same action runs for whichever button
 * this listener is attached to.
 */
package app.callbacks

import android.content.DialogInterface
import androidx.lifecycle.liveData
import app.zenmevan.ZenmeVanResultHandler
import app.zenmevan.DeleteRecordingCoroutine
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.launch
import app.devicestate.LambdaObserver
import app.image.ImageActionLambda
import logging.LogRepository
import androidx.navigation.fragment.NavHostFragment
import loading.showLoading
import app.repository.archiveProject
import app.repository.LogBuffer
import app.repository.ProjectRepositoryImpl
import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.LoadingText
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.abvrecordings.detail.ZenmeVanFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment

class SettingsDialogClickListener(
    private val fragment: Fragment,
    private val actionType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionType) {
            0 -> {
                val localFragment1 = (fragment as EasyDens1SettingsFragment)
                val clickHandler = localFragment1.clickHandler()
                // If no connection is known for the address, the click does nothing further and no
                // reset is sent.
                val deviceConnection = clickHandler.findDevice(localFragment1.args().deviceAddress) ?: return
                clickHandler.resetDevice(deviceConnection)
            }
            1 -> {
                val localFragment2 = (fragment as EasyDens2SettingsFragment)
                val clickHandler = localFragment2.clickHandler()
                val deviceConnection = clickHandler.findDevice(localFragment2.args().deviceAddress) ?: return
                clickHandler.resetDevice(deviceConnection)
            }
            2 -> {
                val localFragment3 = (fragment as ZenmeVanFragment)
                val viewModel = localFragment3.viewModel
                // The liveData builder runs DeleteRecordingCoroutine on viewModel.io while the
                // LiveData is observed; using viewLifecycleOwner ties delivery to the fragment's
                // view, and ZenmeVanResultHandler with index 1 receives the result through
                // LambdaObserver.
                liveData(viewModel.io, block = DeleteRecordingCoroutine(viewModel, null)).observe(
                    localFragment3.viewLifecycleOwner,
                    LambdaObserver(
                        ZenmeVanResultHandler(localFragment3, 1),
                        10
                    )
                );
            }
            3 -> {
                val localFragment4 = (fragment as BatchDetailFragment)
                // If no project is loaded, or the value is not a ProjectWithData, archiving is
                // skipped, but the screen still navigates up.
                val project = localFragment4.viewModel.projectDetailsLiveData.value as? ProjectWithData
                if (project != null) {
                    val vm = localFragment4.viewModel
                    val project1 = project.project
                    val repo = vm.projectRepository as ProjectRepositoryImpl
                    // Archiving is launched in the repository's coroutineScope rather than a
                    // fragment scope; launch returns at once, so navigateUp does not wait for it
                    // to finish.
                    repo.coroutineScope.launch { repo.archiveProject(project1) }
                }
                NavHostFragment.findNavController(localFragment4).navigateUp()
            }

            else -> {
                val localFragment = (fragment as ZeroAdjustmentEasyDensFragment)
                val logRepository: LogRepository
                logRepository = localFragment.logRepository
                val debug = LogLevel.debug
                val format = localFragment.logTag
                val deviceConnection = localFragment.clickHandler().findDevice(localFragment.deviceAddress())
                // The log entry carries the device type when a connection exists and null
                // otherwise.
                var device: DeviceType? = null
                if (deviceConnection != null) {
                    device = deviceConnection.deviceType
                }
                (logRepository as LogBuffer).log("Start Zero Adjustment from Device Settings", debug, format, device)
                // After the cast above, fragment is smart-cast, so these calls reach
                // ZeroAdjustmentEasyDensFragment members.
                val str = fragment.getString(R.string.adjustment_locked_loading)
                fragment.showLoading(LoadingText(str), null)
                val clickHandler = fragment.clickHandler()
                // If the device cannot be found, no adjustment is started, but the loading screen
                // is still shown and the timer below is still set.
                val connection2 = clickHandler.findDevice(fragment.deviceAddress())
                if (connection2 != null) {
                    clickHandler.startZeroAdjustment(connection2)
                }
                // adjustmentFinished is cleared before the callback is scheduled;
                // ImageActionLambda with index 8 then runs after 60000 ms, which is 60 seconds.
                fragment.adjustmentFinished = false
                fragment.runAfter(60000L) { ImageActionLambda(fragment, 8)() }
            }
        }
    }
}
