package app.batch.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sync of a batch's values from its associated instrument (written from its callers, BatchDetailLoadCoroutine and
 * LambdaDispatcher kind 15, which launch it on the view model's io context): the instrument's kind gives the device
 * type its values are stored under; with no instrument the view model's save ends without saving.
 */
class DeviceSyncCoroutine(
    private val instrumentId: String?,
    private val viewModel: BatchDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceType = instrumentId?.let { viewModel.sensorRepository.dao.getById(it) }?.type?.deviceType
        viewModel.saveBatchValue(instrumentId, deviceType)
    }
}
