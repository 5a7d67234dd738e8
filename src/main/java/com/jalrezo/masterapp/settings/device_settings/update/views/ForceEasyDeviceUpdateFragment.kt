/*
 * Shows a screen that downloads a firmware archive into a temporary file and then sends it to a
 * Bluetooth device when the user taps start. setupUI starts the download; the download callback
 * clears the view model's downloadingFile flag and, on success, sets downloadedFile and filePath,
 * which the start button needs. Starting the update sets currentlyUpdating, which the
 * firmware-update listener clears on completion, abort or most errors. Two-minute timers watch
 * both phases and show a failure alert if the download never produces a file or if the update is
 * still running.
 */
package com.jalrezo.masterapp.settings.device_settings.update.views

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.databinding.FragmentForceEasyDeviceUpdateBinding
import com.jalrezo.masterapp.extensions.versionSum
import com.jalrezo.masterapp.firebase.services.FirmwareVersionService
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel
import com.jalrezo.masterapp.utils.VersionsUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FileDownloadTask

import java.io.File

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

class ForceEasyDeviceUpdateFragment :
    BaseFragment<FragmentForceEasyDeviceUpdateBinding, ForceEasyDeviceUpdateViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_force_easy_device_update

    /**
     * Read in onCreate from the arguments, or from saved state after recreation, and passed to
     * FirmwareVersionService as the download source.
     */
    var fileUrl: String = ""
    var minAppVersion: String = ""

    var file: File? = null
    /**
     * Stays null until a download succeeds, so the two-minute timer in setupUI and the start
     * handler both treat null as "no file available".
     */
    var filePath: Uri? = null

    /**
     * Passed to the view model in setupUI and used for the name in messages; every use is
     * null-safe, so with no device the update call and names are skipped.
     */
    var bleDevice: BLEDevice? = null

    companion object {
        /**
         * The same key is used for the fragment arguments and the saved instance state.
         */
        const val argFileUrl = "fileUrl"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments win over saved state; if neither holds a URL the fragment fails at creation
        // instead of starting a download with no source.
        fileUrl = arguments?.getString(argFileUrl) ?: savedInstanceState?.getString(argFileUrl)
                ?: throw IllegalArgumentException("fileUrl is required in ${ForceEasyDeviceUpdateFragment::class.java.name}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(argFileUrl, fileUrl)
    }

    override fun setupUI(view: View) {

        // 2 * 60 * 1000 = 120000 ms, so if no file has been downloaded after two minutes the user
        // is told and sent back.
        runAfter(2 * 60 * 1000L) {
            filePath ?: showFileNotLoadableAlert()
        }
        binding.startUpdateButton.setOnClickListener {
            onStartUpdateClicked()
        }

        viewModel.bleDevice = bleDevice

        // The name is the current time in milliseconds; createTempFile adds its own random part to
        // it, so repeated opens do not share a file.
        file = File.createTempFile(System.currentTimeMillis().toString(), "zip")

        // Set before the request so the start button does nothing until firmwareFileCallback
        // clears this flag.
        viewModel.downloadingFile.set(true)
        file?.let { FirmwareVersionService.getFirmware(fileUrl, it, firmwareFileCallback); }
    }

    override fun show() {
        super.show()

        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }

    private fun onStartUpdateClicked() {
        val minAppVersionSum = minAppVersion.versionSum()
        val installedAppVersionSum = VersionsUtil.getVersionName().versionSum()
        // The check runs before the download state is looked at, so an app older than
        // minAppVersion can never start an update, even with a file ready.
        if (minAppVersionSum > installedAppVersionSum) {
            minAppVersionAlert()
            return
        }

        // Both flags are needed; taps while downloading, or after a failed download, are ignored
        // without feedback.
        if (viewModel.downloadedFile.get() && !viewModel.downloadingFile.get()) {
            filePath?.let { file ->
                mainActivity()?.showOverlayLoadingView(getString(R.string.updating_your_easydens, bleDevice?.getDeviceName(requireContext()), 0))
                bleDevice?.update(file, mDfuProgressListener)
                // Cleared by onDfuCompleted, onDfuAborted and onError; the timer below reads it to
                // tell a finished update from one that is still running.
                viewModel.currentlyUpdating = true

                // Two-minute watchdog: it only hides the overlay and shows the failure alert, it
                // does not stop the update.
                runAfter(2 * 60 * 1000L) {
                    if (viewModel.currentlyUpdating) {
                        mainActivity()?.hideOverlayLoadingView()
                        updateFailedAlert()
                    }
                }
            } ?: run {
                mainActivity()?.hideOverlayLoadingView()
                couldNotLoadFileAlert()
            }
        }
    }


    //ALERTS

    private fun showFileNotLoadableAlert() {
        // With no attached context the alert is skipped and the user stays on the screen.
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.loading_failed))
            builder.setMessage(getString(R.string.loading_failed_file_message))
            builder.setPositiveButton(getString(R.string.general_alert_ok_btn)) { dialogInterface, arg1 ->
                mainActivity()?.setNavigationPossible(true)
                mainActivity()?.navigateBack()
            }
            // A dialog is not shown once the activity is finishing.
            mainActivity()?.takeIf { !it.isFinishing }?.let {
                builder.show()
            }
        }
    }

    fun updateSuccessfulAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.update_successful_alert_title))
            builder.setMessage(getString(R.string.update_successful_alert_msg, bleDevice?.getDeviceName(context)))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { DialogInterface, arg1 -> }
            // Uses a dismiss listener rather than the button, so closing the dialog by any means
            // rescans, re-enables navigation and leaves the screen.
            builder.setOnDismissListener {
                mainActivity()?.bluetoothDeviceManager?.singleScan()
                mainActivity()?.setNavigationPossible(true)
                mainActivity()?.navigateBack()
            }
            builder.show()
        }
    }

    fun updateFailedAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.update_failed_alert_title))
            builder.setMessage(getString(R.string.update_failed_alert_msg, bleDevice?.getDeviceName(context)))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { _, _ ->
                if (mainActivity()?.bluetoothDeviceManager?.connectedDevices?.isEmpty() == true) {
                    mainActivity()?.navigateBack()
                }
            }
            builder.show()
        }
    }

    private fun minAppVersionAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            // Cannot be dismissed, so the only way out is the button that opens the app store.
            builder.setCancelable(false)
            builder.setTitle(getString(R.string.update_not_possible))
            builder.setMessage(getString(R.string.update_not_possible_message))
            builder.setPositiveButton(getString(R.string.update_app)) { _, _ ->
                baseActivity?.goToAppStore()
            }

            builder.show()
        }
    }

    private fun couldNotLoadFileAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.update_download_failed_alert_title))
            builder.setMessage(getString(R.string.update_download_failed_alert_msg))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { _, _ ->
                mainActivity()?.setNavigationPossible(true)
                mainActivity()?.navigateBack()
            }
            builder.show()
        }
    }


    //REQUEST CALLBACKS

    private val firmwareFileCallback = object : OnCompleteListener<FileDownloadTask.TaskSnapshot> {
        override fun onComplete(task: Task<FileDownloadTask.TaskSnapshot>) {
            // Cleared first, on both success and failure, so the start handler no longer waits on
            // a download in progress.
            viewModel.downloadingFile.set(false)
            if (task.isSuccessful) {
                file?.let {
                    viewModel.downloadedFile.set(true)
                    // This assignment is what keeps the setupUI timer from showing the "file not
                    // loadable" alert.
                    filePath = Uri.fromFile(it)
                } ?: run {
                    mainActivity()?.hideOverlayLoadingView()
                    couldNotLoadFileAlert()
                }
            } else {
                System.out.print("Task failed")
                couldNotLoadFileAlert()
            }
        }
    }


    //DFU

    private val mDfuProgressListener = object : DfuProgressListenerAdapter() {

        // These overrides, through onDeviceDisconnected, only call the adapter's own methods.
        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress)
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress)
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            super.onDfuProcessStarted(deviceAddress)
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            super.onDfuProcessStarting(deviceAddress)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            super.onEnablingDfuMode(deviceAddress)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            super.onFirmwareValidating(deviceAddress)
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            super.onDeviceDisconnecting(deviceAddress)
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            // Cleared before the alert so the two-minute watchdog from the start handler sees the
            // update as finished and does not also report failure.
            viewModel.currentlyUpdating = false
            mainActivity()?.hideOverlayLoadingView()
            updateSuccessfulAlert()
        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress)
            mainActivity()?.hideOverlayLoadingView()
            updateFailedAlert()
            viewModel.currentlyUpdating = false
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)
            // Every error ends the update with a failure alert except error 1029 with errorType 3,
            // which leaves the overlay up and currentlyUpdating set, so only a later callback or
            // the watchdog ends that case.
            when (error) {
                1029 -> {
                    when (errorType) {
                        3 -> {
                            // ignored
                        }
                        else -> {
                            mainActivity()?.hideOverlayLoadingView()
                            updateFailedAlert()
                            viewModel.currentlyUpdating = false
                        }
                    }
                }
                else -> {
                    mainActivity()?.hideOverlayLoadingView()
                    updateFailedAlert()
                    viewModel.currentlyUpdating = false
                }
            }
        }

        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)

            // Each progress event rebuilds the overlay text, e.g. percent 42 formats the device
            // name with 42, replacing the 0 shown when the update started.
            context?.let { context ->
                mainActivity()?.let {
                    val deviceName = bleDevice?.getDeviceName(context)
                    val text = context.getString(R.string.updating_your_easydens, deviceName, percent)
                    it.showOverlayLoadingView(text)
                }
            }
        }
    }
}
