/*
 * Runs the same zero-adjustment flow as the EasyDens screen, but for a SmartRef device. In setupUI
 * it requests the current adjustment and registers the result callback. A confirmed start sends
 * setZeroAdjustment behind an overlay and arms a 180000L timeout, and either the callback or the
 * timeout ends the wait. The three fields alreadyReceivedResult, adjustmentFinished and
 * adjustmentRun keep only the first answer per start and only the newest start's timeout. Unlike
 * EasyDens, this screen stays open on success, logs no analytics event and removes its callback in
 * onStop.
 */
package com.jalrezo.masterapp.settings.device_settings.adjustment.views

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.databinding.FragmentZeroAdjustmentSmartRefBinding
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels.ZeroAdjustmentSmartRefViewModel

class ZeroAdjustmentSmartRefFragment :
    BaseBLEDeviceFragment<FragmentZeroAdjustmentSmartRefBinding, ZeroAdjustmentSmartRefViewModel>() {

    override val layoutId = R.layout.fragment_zero_adjustment_smart_ref

    private var alreadyReceivedResult = false
    private var adjustmentFinished = false
    private var adjustmentRun = 0
    private var zeroAdjustmentCallback: (ErrorCodeInterface) -> Unit =
        { errorCode ->
            activity?.runOnUiThread {
                // Only the first answer after a tap is handled; it also sets adjustmentFinished so
                // the pending timeout stays silent.
                if (!alreadyReceivedResult) {
                    alreadyReceivedResult = true
                    adjustmentFinished = true
                    mainActivity()?.hideOverlayLoadingView()
                    if (errorCode.code == GenericErrorCodes.success.code) {
                        showAdjustmentSuccessful()
                    } else {
                        showAdjustmentSuccessfulFailed(errorCode.message)
                    }
                }
            }
        }

    override fun setupUI(view: View) {
        viewModel.bleDevice = bleDevice
        // Requests the device's current zero adjustment before the callback is added.
        bleDevice?.getZeroAdjustment()
        bleDevice?.addZeroAdjustmentCallbacks(zeroAdjustmentCallback)

        binding.fragmentZeroAdjustmentSmartRefStartAdjustment.setOnClickListener { onZeroAdjustmentClicked() }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.adjust_device))
    }

    override fun onStop() {
        super.onStop()
        // Removed in onStop rather than onPause, so answers still reach this screen while it is
        // only paused.
        bleDevice?.removeZeroAdjustmentCallback(zeroAdjustmentCallback)
    }

    private fun onZeroAdjustmentClicked() {
        // Cleared on tap, even if the dialog is then cancelled.
        alreadyReceivedResult = false
        val builder = AlertDialog.Builder(requireContext())
        with(builder) {
            setTitle(getString(R.string.adjustment_start_alert_title))
            setMessage(getString(R.string.adjustment_start_alert_message_smartref))
            setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { _, _ ->
                mainActivity()?.showOverlayLoadingView(getString(R.string.adjustment_locked_loading))
                bleDevice?.setZeroAdjustment()
                adjustmentFinished = false
                // Each confirmed start takes a new run number; a timer from an earlier start finds
                // a mismatch and does nothing.
                val run = ++adjustmentRun
                // Report a timeout if no result has arrived in the meantime
                runAfter(180000L) {
                    if (!adjustmentFinished && run == adjustmentRun) {
                        mainActivity()?.hideOverlayLoadingView()
                        addPopup(getString(R.string.adjustment_timed_out_message), true)
                    }
                }
            }
            setNegativeButton(R.string.general_cancel) { _, _ -> }
        }
        // A null mainActivity() gives false, so the dialog is skipped without an activity or while
        // it is finishing.
        if (mainActivity()?.isFinishing == false) {
            builder.show()
        }
    }

    private fun showAdjustmentSuccessful() {
        // Posts to the UI thread and does nothing once the fragment has no activity.
        activity?.runOnUiThread {
            addPopup(
                getString(
                    R.string.adjustment_alert_successful_message,
                    bleDevice?.getDeviceName(requireContext())
                )
            )
        }
    }

    private fun showAdjustmentSuccessfulFailed(message: String) {
        activity?.runOnUiThread {
            addPopup(
                message, true
            )
        }
    }
}
