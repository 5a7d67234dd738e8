/*
 * Suspend function object that looks up the repository through the fragment's view model at invoke
 * time and suspends until the device reset block completes.
 */
package app.measure3

import app.measure2.DeviceResetBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResetDeviceStateAction(private val fragment: MeasureFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the repository's block on the repository's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        withContext(repository.dispatcher, DeviceResetBlock(repository))
    }
}
