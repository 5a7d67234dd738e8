package app.measure3

import app.measure2.ClearMeasurementsBlock
import kotlinx.coroutines.withContext

class ClearMeasurementsAction(private val fragment: MeasureFragment) {
    /**
     * Runs the repository's clear block on the repository's dispatcher.
     */
    suspend operator fun invoke() {
        val repository = fragment.viewModel.dataStoreRepository
        // The caller suspends until clearing completes, then resumes on its original dispatcher.
        withContext(repository.dispatcher, ClearMeasurementsBlock(2, null))
    }
}
