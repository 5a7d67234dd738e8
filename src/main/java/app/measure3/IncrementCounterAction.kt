package app.measure3

import app.measure2.IncrementCounterBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class IncrementCounterAction(private val fragment: MeasureFragment, private val index: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the repository's block with the next counter value on the repository's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment.viewModel) {
            // The block gets index + 1, e.g. index 4 passes 5; Int.MAX_VALUE would wrap to
            // Int.MIN_VALUE.
            withContext(
                dataStoreRepository.dispatcher,
                IncrementCounterBlock(index + 1, dataStoreRepository),
            )
        }
    }
}
