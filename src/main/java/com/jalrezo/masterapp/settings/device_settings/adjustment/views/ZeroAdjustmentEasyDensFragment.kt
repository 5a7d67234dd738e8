/*
 * Runs a zero adjustment on a connected BLE device. The start button opens a confirm dialog.
 * Confirming sends setZeroAdjustment, shows a blocking overlay and arms a timeout, and the
 * device's answer comes back through zeroAdjustmentCallback. The callback and the timeout race,
 * and three fields keep them apart: alreadyReceivedResult lets only the first answer per start
 * through, adjustmentFinished tells the timeout that an answer came, and adjustmentRun lets only
 * the newest start's timeout fire. The callback is registered in setupUI and removed in onPause.
 */
package com.jalrezo.masterapp.settings.device_settings.adjustment.views

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import logging.LogRepository
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentZeroAdjustmentEasyDensBinding
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels.ZeroAdjustmentEasyDensViewModel
import com.jalrezo.masterapp.utils.Analytics

class ZeroAdjustmentEasyDensFragment : BaseBLEDeviceFragment<FragmentZeroAdjustmentEasyDensBinding, ZeroAdjustmentEasyDensViewModel>() {

    override val layoutId = R.layout.fragment_zero_adjustment_easy_dens

    /**
     * Set by the first answer after a start; later answers for the same start are ignored until a
     * tap clears it.
     */
    private var alreadyReceivedResult = false
    internal var adjustmentFinished = false
    /**
     * Counts confirmed starts. Example: two quick starts take runs 1 and 2, so when run 1's timer
     * fires it sees 1 != 2 and stays silent.
     */
    private var adjustmentRun = 0
    private var zeroAdjustmentCallback: (ErrorCodeInterface) -> Unit =
        { errorCode ->
            activity?.runOnUiThread {
                if (!alreadyReceivedResult) {
                    alreadyReceivedResult = true
                    adjustmentFinished = true
                    mainActivity()?.hideOverlayLoadingView()
                    // Logged once per handled answer with its numeric code, for success and
                    // failure alike.
                    Analytics.logEvent(
                        context, Constants.Firebase.Tracking.ADJUSTMENT_FINISHED,
                        Bundle().apply { putInt("resultCode", errorCode.code) }
                    )
                    // Success is judged by the code alone; any other code shows its own message.
                    if (errorCode.code == GenericErrorCodes.success.code) {
                        showAdjustmentSuccessfulAlert()
                    } else {
                        showAdjustmentFailed(errorCode.message)
                    }
                }
            }
        }

    override fun setupUI(view: View) {
        viewModel.bleDevice = bleDevice
        bleDevice?.addZeroAdjustmentCallbacks(zeroAdjustmentCallback)

        binding.startAdjustmentButton.setOnClickListener { onZeroAdjustmentClicked() }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.adjustment_screen_title))
    }

    override fun onPause() {
        super.onPause()
        bleDevice?.removeZeroAdjustmentCallback(zeroAdjustmentCallback)
    }

    private fun onZeroAdjustmentClicked() {
        // Cleared on tap, before the user confirms, so even a cancelled dialog reopens the
        // callback to the next answer.
        alreadyReceivedResult = false
        val builder = AlertDialog.Builder(requireContext())
        with(builder) {
            setTitle(getString(R.string.adjustment_start_alert_title))
            setMessage(getString(R.string.adjustment_start_alert_message_easydens))
            setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { _, _ ->
                mainActivity()?.showOverlayLoadingView(getString(R.string.adjustment_locked_loading))
                bleDevice?.setZeroAdjustment()
                // Reset after the command is sent, then the run number is bumped so timers from
                // older starts lose their claim.
                adjustmentFinished = false
                val run = ++adjustmentRun
                // Report a timeout if no result has arrived in the meantime
                runAfter(60000L) {
                    // Fires only if no answer came and no newer start was confirmed since.
                    if (!adjustmentFinished && run == adjustmentRun) {
                        hideLoading()
                        showAdjustmentDidntFinishAlert()
                    }
                }
            }
            setNegativeButton(R.string.general_cancel) { _, _ -> }
        }
        // A null mainActivity() also gives false here, so the dialog shows only when an activity
        // exists and is not finishing.
        if (mainActivity()?.isFinishing == false) {
            builder.show()
        }
    }

    /** The device's address, as `ImageActionLambda` kind 8 looks it up again. */
    val deviceAddress: String? get() = bleDevice?.bluetoothDevice?.address

    /** What SettingsDialogClickListener kind 4 and ClickHandler kind 16 read of this screen: its log, tag, address and view model. */
    val logRepository: LogRepository
        get() = (requireActivity().application as MasterApp).appContainer.logRepository.get() as LogRepository
    val logTag: String get() = "ZeroAdjustmentEasyDensFragment"
    fun deviceAddress(): String? = deviceAddress
    /** Cleared as the start is confirmed (ClickHandler kind 16): the screen's flag of a result already handled. */
    var isAdjusting: Boolean by this::alreadyReceivedResult
    fun clickHandler(): ZeroAdjustmentEasyDensViewModel = viewModel

    fun hideLoading() {
        mainActivity()?.hideOverlayLoadingView()
    }

    internal fun showAdjustmentDidntFinishAlert() {
        addPopup(
            getString(R.string.adjustment_timed_out_message),
            true
        )
    }

    private fun showAdjustmentSuccessfulAlert() {
        // Success uses a global popup and then leaves the screen through navigateBack.
        addGlobalPopup(
            getString(
                R.string.adjustment_alert_successful_message,
                bleDevice?.getDeviceName(requireContext())
            )
        )
        mainActivity()?.navigateBack()
    }

    private fun showAdjustmentFailed(message: String) {
        addPopup(
            message,
            true
        )
    }
}
