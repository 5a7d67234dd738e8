/*
 * Suspend function object that holds a list of measurement strings and, when invoked, passes that
 * list with the fragment's repository to the save block.
 */
package app.measure3

import app.measure2.SaveMeasurementsBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SaveMeasurementsAction(
    private val fragment: MeasureFragment,
    private val measurements: ArrayList<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the repository's save block for [measurements] on the repository's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is read when the action runs, not when it is constructed.
        val repository = fragment.viewModel.dataStoreRepository
        withContext(repository.dispatcher, SaveMeasurementsBlock(measurements, repository))
    }
}
