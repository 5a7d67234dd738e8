package app.measure3

import app.callbacks.ClickDispatch
import com.jalrezo.masterapp.R

/**
 * Tells that the shown reading is out of range: the temperature (when [temperatureOutOfRange]) or the measured
 * value (when it shows as a placeholder although the instrument delivered readings), with a learn-more link.
 */
class OutOfRangePopupRunnable(
    private val fragment: MeasureFragment,
    private val temperatureOutOfRange: Boolean,
    private val valueOutOfRange: Boolean,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val url = fragment.currentDevice?.deviceType?.valuesOutOfRangeUrlString ?: return
        val text = when {
            temperatureOutOfRange -> fragment.getString(R.string.temperature_of_range_info_sheet_description)
            valueOutOfRange -> fragment.getString(R.string.out_of_range_info_sheet_description)
            else -> return
        }
        fragment.addPopup(text, true, fragment.getString(R.string.learn_more), ClickDispatch(8, fragment, url))
    }
}
