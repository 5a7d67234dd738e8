/*
 * Checks whether newer firmware exists for the connected device and, once the user confirms,
 * downloads it and runs the over-the-air update. setupUI starts a firmware version query, and
 * firmwareVersionCallback2 picks the newest record, compares it with the device's reported
 * versions and fills the view model's observable flags, texts and fileUrl. The install dialog then
 * calls startEasyDensUpdate, which downloads fileUrl into a temp file; firmwareFileCallback hands
 * that file to bleDevice.update together with mDfuProgressListener, which drives the overlay and
 * the final alerts. The flags shared through viewModel (downloadedFile, currentlyUpdating,
 * fileUrl, softwareFileUrl) are what the 30-second and 120-second runAfter checks and the error
 * retry read.
 */
package com.jalrezo.masterapp.settings.device_settings.update.views

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalrezo.masterapp.ACTIVE_TAB
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.databinding.FragmentUpdateDeviceBinding
import com.jalrezo.masterapp.extensions.versionSum
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.firebase.services.FirmwareVersionService
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.UpdateDeviceViewModel
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.VersionsUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FileDownloadTask
import java.io.File
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

/**
 * Keeps no state of its own beyond the callback objects; everything that must survive between the
 * query, the download and the update steps lives in viewModel.
 */
class UpdateDeviceFragment :
    BaseBLEDeviceFragment<FragmentUpdateDeviceBinding, UpdateDeviceViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_update_device

    /**
     * Version lookup starts as soon as the UI is set up, so the result flags are filled before the
     * user can reach the install button.
     */
    override fun setupUI(view: View) {
        viewModel.bleDevice = bleDevice
        mainActivity()?.bluetoothDeviceManager?.addCallback(connectionCallback)
        getFirmwareVersion()
        binding.installButton.setOnClickListener { onInstallClicked() }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.update_easydens, bleDevice?.getDeviceName(requireContext())))
    }

    /**
     * When bleDevice or its type is null, no query runs and the view model flags keep their
     * earlier values.
     */
    private fun getFirmwareVersion() {
        bleDevice?.type?.let { deviceType ->
            FirmwareVersionService.getAllFirmwareVersions(
                deviceType,
                firmwareVersionCallback2
            )
        }
    }

    /**
     * Cancel only closes the dialog. Confirming stops any running measurement before the update
     * starts, then arms a two-minute watchdog.
     */
    private fun onInstallClicked() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.update_install_alert_title))
        builder.setMessage(
            getString(
                R.string.update_install_alert_msg,
                bleDevice?.getDeviceName(requireContext())
            )
        )
        builder.setPositiveButton(getString(R.string.update_install_alert_btn)) { _, _ ->
            bleDevice?.stopMeasurement()
            mainActivity()?.showOverlayLoadingView(
                getString(R.string.update_updating)
            )
            startEasyDensUpdate()
            // 120000 ms is two minutes; the alert appears only if currentlyUpdating is still true
            // then, meaning the update had started and had not yet completed, aborted or failed.
            runAfter(120000) {
                if (viewModel.currentlyUpdating) {
                    mainActivity()?.hideOverlayLoadingView()
                    updateFailedAlert()
                }
            }
        }
        builder.setNegativeButton(R.string.general_cancel) { _, _ ->
        }
        builder.show()
    }

    /**
     * Also re-entered from onError for the retry with the software file. With no fileUrl it shows
     * the failure alert at once and downloads nothing.
     */
    fun startEasyDensUpdate() {
        viewModel.fileUrl?.let {
            // A fresh temp file is created on each call, so a retry downloads into a new file.
            setUpFile()
            viewModel.file?.let { file ->
                FirmwareVersionService.getFirmware(
                    it,
                    file,
                    firmwareFileCallback
                )
                // Give up if the firmware download has not finished after 30 seconds
                runAfter(30000) {
                    if (!viewModel.downloadedFile) {
                        mainActivity()?.hideOverlayLoadingView()
                        couldNotLoadFileAlert()
                    }
                }
            } ?: run {
                mainActivity()?.hideOverlayLoadingView()
                updateFailedAlert()
                viewModel.currentlyUpdating = false
            }
        } ?: run {
            mainActivity()?.hideOverlayLoadingView()
            updateFailedAlert()
            viewModel.currentlyUpdating = false
        }
    }

    /**
     * downloadedFile is set before success is checked, so the 30-second check stays quiet on any
     * answer, and failed downloads are reported here instead.
     */
    private val firmwareFileCallback =
        OnCompleteListener<FileDownloadTask.TaskSnapshot> { task ->
            viewModel.downloadedFile = true
            if (task.isSuccessful) {
                viewModel.file?.let { localFile ->
                    val firmwareUri = Uri.fromFile(localFile)
                    // currentlyUpdating turns true only here, once a downloaded file is being
                    // passed to the device, which arms the two-minute check.
                    activity?.runOnUiThread {
                        viewModel.currentlyUpdating = true
                        bleDevice?.update(
                            firmwareUri,
                            mDfuProgressListener)
                    }
                } ?: run {
                    mainActivity()?.hideOverlayLoadingView()
                    couldNotLoadFileAlert()
                }
            } else {
                print("Task failed")
                mainActivity()?.hideOverlayLoadingView()
                couldNotLoadFileAlert()
            }
        }

    /**
     * This callback is added in setupUI and removed only in the OK handlers of the success,
     * failure and download-failed alerts.
     */
    private val connectionCallback = object : BluetoothDeviceManagerInterface {
        override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {
        }

        override fun scanning() {
        }

        override fun scanStopped() {
            super.scanStopped()
        }

        override fun permissionDenied() {
        }

        override fun deviceReady(bleDevice: BLEDevice) {
        }

        override fun onConnected(bleDevice: BLEDevice) {
            super.onConnected(bleDevice)
        }

        override fun onDisconnected(bleDevice: BLEDevice) {
            super.onDisconnected(bleDevice)
        }
    }

    /**
     * Replaces the reference held in viewModel.file, so later callbacks read whichever file was
     * created last.
     */
    private fun setUpFile() {
        viewModel.file =
            File.createTempFile("firmware", "zip")
    }

    /**
     * Clears the four result flags so that only the flag set right after a call stays true;
     * couldNotLoad and the text fields are left unchanged.
     */
    fun resetValues() {
        viewModel.loading.set(false)
        viewModel.newFirmwareAvailable.set(false)
        viewModel.needToUpdateApp.set(false)
        viewModel.easyDensHasNewestVersion.set(false)
    }

    /**
     * Decides which of four outcomes the screen shows: update available, app too old, already
     * newest, or query failed. Empty or missing result documents count as already newest.
     */
    private val firmwareVersionCallback2 =
        OnCompleteListener<QuerySnapshot> { task ->
            if (task.isSuccessful) {
                task.result?.documents?.let {
                    if (it.size > 0) {
                        val firmwareList = it.map { FirmwareVersion(it.id, it.data) }.toMutableList()
                        if (firmwareList.size > 1) {
                            // Sorted ascending by software_version sum, with a missing version
                            // counted as 0, so last() is the record with the highest software
                            // version; bootloader_version plays no part in the ordering.
                            firmwareList.sortWith(compareBy { it.software_version?.versionSum() ?: 0 })
                        }
                        val latestVersion = firmwareList.last()
                        // The installed bootloader is compared against
                        // deviceInformation.firmwareVersion. Missing values count as 0, so a
                        // device reporting no version is offered any record that has one.
                        val installedBootloaderVersion = bleDevice?.deviceInformation?.firmwareVersion?.versionSum() ?: 0
                        val latestBootloaderVersion = latestVersion.bootloader_version?.versionSum() ?: 0
                        val installedSoftwareVersion = bleDevice?.deviceInformation?.softwareVersion?.versionSum() ?: 0
                        val latestSoftwareVersion = latestVersion.software_version?.versionSum() ?: 0
                        // Example: installed firmware sum 5 and latest bootloader sum 7 give the
                        // bootloader URL; installed software sum 9 and latest software sum 9 give
                        // null for the software URL.
                        val bootloaderUpdateUrl = if (installedBootloaderVersion < latestBootloaderVersion) latestVersion.bootloader_file_url else null
                        val softwareUpdateUrl = if (installedSoftwareVersion < latestSoftwareVersion) latestVersion.software_file_url else null
                        if (bootloaderUpdateUrl != null || softwareUpdateUrl != null) {
                            // An update is offered only when this app's version sum is at least
                            // correctMinAppVersion's; otherwise needToUpdateApp is shown instead.
                            if (latestVersion.correctMinAppVersion.versionSum() <= VersionsUtil.getVersionName().versionSum()) {
                                viewModel.newFirmwareAvailable.set(true)
                                viewModel.descriptionText.set(latestVersion.description())
                                viewModel.dateText.set(DateUtil.getLongDate(latestVersion.timestamp))
                                // Kept separately even when the bootloader file is chosen below,
                                // because onError switches to it for the retry.
                                viewModel.softwareFileUrl = softwareUpdateUrl
                                // When both files are newer, the bootloader file is installed
                                // first, so fileUrl holds the bootloader URL and softwareFileUrl
                                // the software URL.
                                bootloaderUpdateUrl?.let {
                                    viewModel.softwareText.set("Firmware ${latestVersion.bootloader_version}")
                                    viewModel.fileUrl = bootloaderUpdateUrl
                                    viewModel.updatedFirmwareVersion = latestVersion.bootloader_version
                                } ?: run {
                                    softwareUpdateUrl?.let {
                                        viewModel.softwareText.set("Software ${latestVersion.software_version}")
                                        viewModel.fileUrl = softwareUpdateUrl
                                        viewModel.updatedSoftwareVersion = latestVersion.software_version
                                    } ?: run {
                                        resetValues()
                                        viewModel.easyDensHasNewestVersion.set(true)
                                    }
                                }
                            } else {
                                resetValues()
                                viewModel.needToUpdateApp.set(true)
                            }
                        } else {
                            resetValues()
                            viewModel.easyDensHasNewestVersion.set(true)
                        }
                    } else {
                        resetValues()
                        viewModel.easyDensHasNewestVersion.set(true)
                    }
                } ?: run {
                    resetValues()
                    viewModel.easyDensHasNewestVersion.set(true)
                }
            } else {
                // A failed query sets couldNotLoad rather than any of the version flags.
                resetValues()
                viewModel.couldNotLoad.set(true)
            }
        }

    /**
     * Most overrides only pass through to the adapter; completion, abort, progress and error are
     * the events that change the screen.
     */
    val mDfuProgressListener: DfuProgressListenerAdapter =
        object : DfuProgressListenerAdapter() {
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

            // Clearing currentlyUpdating first keeps the two-minute watchdog from also showing the
            // failure alert after success.
            override fun onDfuCompleted(deviceAddress: String) {
                super.onDfuCompleted(deviceAddress)
                viewModel.currentlyUpdating = false
                mainActivity()?.hideOverlayLoadingView()
                updateSuccessfulAlert()
                // Starts one scan through bluetoothDeviceManager after the device has been
                // updated.
                mainActivity()?.bluetoothDeviceManager?.singleScan()
            }

            override fun onDfuAborted(deviceAddress: String) {
                super.onDfuAborted(deviceAddress)
                mainActivity()?.hideOverlayLoadingView()
                updateFailedAlert()
                viewModel.currentlyUpdating = false
            }

            override fun onProgressChanged(
                deviceAddress: String, percent: Int, speed: Float,
                avgSpeed: Float, currentPart: Int, partsTotal: Int
            ) {
                super.onProgressChanged(
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
                // Each progress event replaces the overlay text with the current percent, for
                // example 42 out of 100.
                mainActivity()?.showOverlayLoadingView(
                    getString(
                        R.string.updating_your_easydens,
                        bleDevice?.getDeviceName(requireContext()),
                        percent
                    )
                )
            }

            override fun onError(
                deviceAddress: String, error: Int, errorType: Int,
                message: String?
            ) {
                super.onError(deviceAddress, error, errorType, message)
                // Only this one error and errorType pair leads to a retry, and only while the
                // software file differs from the current file. The file URL switches
                // to the software file and the whole download and update runs again. If
                // softwareFileUrl is null, startEasyDensUpdate shows the failure alert instead.
                if (error == 1029 && errorType == 3 && viewModel.fileUrl != viewModel.softwareFileUrl) {
                    viewModel.fileUrl = viewModel.softwareFileUrl
                    startEasyDensUpdate()
                }
                else {
                    // Any other error ends the update. Example: a first 1029/3 error while the
                    // bootloader file is running retries with the software file; a second 1029/3
                    // then finds fileUrl equal to softwareFileUrl and lands here.
                    mainActivity()?.hideOverlayLoadingView()
                    updateFailedAlert()
                    viewModel.currentlyUpdating = false
                }
            }
        }

    /**
     * Shown only while the fragment still has a context. OK removes connectionCallback and either
     * navigates back or, when the settings tab is active, reopens settings through its bottom
     * navigation handler.
     */
    fun updateSuccessfulAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.update_successful_alert_title))
            builder.setMessage(getString(R.string.update_successful_alert_msg, bleDevice?.getDeviceName(requireContext())))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { _, _ ->
                mainActivity()?.bluetoothDeviceManager?.removeCallback(connectionCallback)
                if (mainActivity()?.activeTab != ACTIVE_TAB.SETTINGS) {
                    mainActivity()?.navigateBack()
                }
                else {
                    mainActivity()?.onBottomNavSettingsClicked(null)
                }
            }
            builder.show()
        }
    }

    /**
     * Same guard and OK handling as the success alert, with the failure title and message.
     */
    fun updateFailedAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.update_failed_alert_title))
            builder.setMessage(getString(R.string.update_failed_alert_msg, bleDevice?.getDeviceName(requireContext())))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { _, _ ->
                mainActivity()?.bluetoothDeviceManager?.removeCallback(connectionCallback)
                if (mainActivity()?.activeTab != ACTIVE_TAB.SETTINGS) {
                    mainActivity()?.navigateBack()
                }
                else {
                    mainActivity()?.onBottomNavSettingsClicked(null)
                }
            }
            builder.show()
        }
    }

    /**
     * Unlike the other two alerts, OK always navigates back, whatever tab is active.
     */
    fun couldNotLoadFileAlert() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.update_download_failed_alert_title))
            builder.setMessage(getString(R.string.update_download_failed_alert_msg))
            builder.setPositiveButton(R.string.general_alert_ok_btn) { _, _ ->
                mainActivity()?.bluetoothDeviceManager?.removeCallback(connectionCallback)
                mainActivity()?.navigateBack()
            }
            builder.show()
        }
    }


    /**
     * Starts an update straight from the given URI, skipping the download, the view model flags
     * and both runAfter checks; progress and results still go through mDfuProgressListener.
     */
    fun startUpdate(path: Uri) {
        bleDevice?.update(path, mDfuProgressListener)
    }
}
