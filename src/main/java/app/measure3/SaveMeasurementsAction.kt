package app.measure3

import app.measure2.MeasurementBuffer
import app.measure2.SaveMeasurementsBlock
import kotlinx.coroutines.withContext

/**
 * Holds the list to save; each invoke runs the save block on it once.
 */
class SaveMeasurementsAction(
    private val fragment: MeasureFragment,
    private val measurements: ArrayList<MeasurementBuffer>,
) {
    /**
     * Runs the repository's save block for [measurements] on the repository's dispatcher.
     */
    suspend operator fun invoke() {
        val repository = fragment.viewModel.dataStoreRepository
        // The caller suspends until the save block completes on the repository's dispatcher.
        withContext(repository.dispatcher, SaveMeasurementsBlock(measurements, null))
    }
}
