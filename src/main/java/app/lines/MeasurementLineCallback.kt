package app.lines

import app.measure3.MeasureFragment
import app.views.MeasureLineView
import com.jalrezo.masterapp.enums.MeasurementMode

/**
 * The measuring screen's measurement line callback (kind 28), written from its caller: when a sweep of the line
 * is complete the reading taken meanwhile is shown; a single measurement then ends, a continuous one sweeps on.
 */
class MeasurementLineCallback(private val fragment: MeasureFragment, private val kind: Int) : MeasureLineView.Callback {
    override fun onSweepFinished(line: MeasureLineView) {
        if (!fragment.isViewActive() || !fragment.viewModel.isLoading.value) return
        fragment.showMeasurement(fragment.getAveragedMeasurement())
        if (fragment.viewModel.dataStoreRepository.measurementMode.first() == MeasurementMode.continuous) {
            line.setType(fragment.deviceType)
        } else {
            fragment.finishMeasurement()
        }
    }
}
