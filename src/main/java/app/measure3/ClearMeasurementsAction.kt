/*
 * Suspend function object that, when invoked, fetches the repository from the fragment's view
 * model and hands the clear block to withContext.
 */
package app.measure3

import app.measure2.ClearMeasurementsBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ClearMeasurementsAction(private val fragment: MeasureFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the repository's clear block on the repository's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        // The caller suspends until the block finishes.
        withContext(repository.dispatcher, ClearMeasurementsBlock(repository))
    }
}
