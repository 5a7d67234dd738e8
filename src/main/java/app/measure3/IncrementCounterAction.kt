package app.measure3

import app.measure2.IncrementCounterBlock
import kotlinx.coroutines.withContext

class IncrementCounterAction(private val fragment: MeasureFragment, private val index: Int) {
    /**
     * Runs the repository's block with the next counter value on the repository's dispatcher.
     */
    suspend operator fun invoke() {
        with(fragment.viewModel) {
            // The block gets index + 1, e.g. index 4 passes 5; Int.MAX_VALUE would wrap to
            // Int.MIN_VALUE.
            withContext(
                dataStoreRepository.dispatcher,
                IncrementCounterBlock(index + 1, dataStoreRepository, null),
            )
        }
    }
}
