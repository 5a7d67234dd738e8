package app.measure3

import app.measure2.DeviceResetBlock
import kotlinx.coroutines.withContext

class ResetDeviceStateAction(private val fragment: MeasureFragment) {
    /**
     * Runs the repository's block on the repository's dispatcher.
     */
    suspend operator fun invoke() {
        val repository = fragment.viewModel.dataStoreRepository
        // The caller suspends until the block completes, then resumes on its own dispatcher.
        withContext(repository.dispatcher, DeviceResetBlock(2, null))
    }
}
