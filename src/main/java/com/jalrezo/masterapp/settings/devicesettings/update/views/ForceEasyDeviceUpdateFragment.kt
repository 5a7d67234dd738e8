package com.jalrezo.masterapp.settings.devicesettings.update.views

import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.bluetooth.viewmodel.ConnectViewModel
import app.deviceupdate.ClickHandler
import app.deviceupdate.ForceEasyDeviceUpdateFragmentArgs
import app.repository.LogBuffer
import app.ui.compose.BaseViewModelFragment
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentForceEasyDeviceUpdateBinding
import com.jalrezo.masterapp.firebase.services.FirmwareVersionService
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel
import loading.hideLoading as hideOverlay
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import java.io.File

/**
 * The newer forced-update screen (the newer Bluetooth stack's instrument of `deviceAddress`), written from its caller
 * `app/deviceupdate/ClickHandler` kind 0 (its start button) in its plainest form on the older screen's layout: it
 * downloads the release's file, and the button starts the update. The graph's `forceUpdateDialog` is the older screen
 * (README, P03).
 */
class ForceEasyDeviceUpdateFragment : BaseViewModelFragment<FragmentForceEasyDeviceUpdateBinding, ForceEasyDeviceUpdateViewModel>() {
    override val layoutId: Int = R.layout.fragment_force_easy_device_update
    override val viewModel: ForceEasyDeviceUpdateViewModel by viewModels()
    val devicesViewModel: ConnectViewModel by activityViewModels()

    val args: ForceEasyDeviceUpdateFragmentArgs get() = ForceEasyDeviceUpdateFragmentArgs.fromBundle(requireArguments())

    /** The downloaded release, once its download succeeded. */
    var firmwareUri: Uri? = null

    /** The DFU library's progress: an update runs from its start to its end, abort or error. */
    val dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDfuProcessStarting(deviceAddress: String) {
            viewModel.updateInProgress.value = true
        }

        override fun onDfuCompleted(deviceAddress: String) = updateEnded()

        override fun onDfuAborted(deviceAddress: String) = updateEnded()

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) = updateEnded()
    }

    private fun updateEnded() {
        viewModel.updateInProgress.value = false
        viewModel.updateStarted = false
        hideLoading()
        closeScreen()
    }

    override fun setupUI(view: View) {
        viewModel.logBuffer = (requireActivity().application as MasterApp).appContainer.logRepository.get() as LogBuffer
        binding.startUpdateButton.setOnClickListener(ClickHandler(this, 0))
        val file = File.createTempFile(System.currentTimeMillis().toString(), "zip")
        FirmwareVersionService.getFirmware(args.fileUrl, file) { task ->
            if (task.isSuccessful) {
                firmwareUri = Uri.fromFile(file)
                viewModel.firmwareReady.value = true
            } else if (isAdded) {
                closeScreen()
            }
        }
    }

    fun hideLoading() = hideOverlay()

    fun closeScreen() {
        findNavController().popBackStack()
    }
}
