package app.measure3

import app.device.DeviceConnection
import com.jalrezo.masterapp.R

/**
 * The zero adjustment's 3-minute timeout (MeasureFragment.performZeroAdjustment): when no result came by then,
 * the loading overlay goes, the instrument stops and the user is told, as the older screen's
 * ZeroAdjustmentTimeout does.
 */
class AdjustmentTimeout(private val fragment: MeasureFragment, private val device: DeviceConnection) : Runnable {
    override fun run() {
        if (fragment.isAdjustmentComplete || !fragment.isAdded) return
        fragment.isAdjustmentRunning = false
        fragment.mainActivity()?.hideOverlayLoadingView()
        fragment.sensorViewModel.stopMeasuring(device)
        fragment.addPopup(fragment.getString(R.string.adjustment_timed_out_message), true)
        fragment.optionsMenu?.findItem(R.id.zeroAdjustment)?.isEnabled = true
    }
}
