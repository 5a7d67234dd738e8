package app.measureflow

import app.auth.AuthResult
import kotlinx.coroutines.flow.Flow

/**
 * The count that the measure graph's first screen shows on its feed badge, as a flow of results
 * (the DI graph hands `FeedLoadUseCase(…, 2)` here). Written from its caller, DeviceMeasureViewModel.
 */
fun interface MeasureFlowProvider {
    operator fun invoke(params: Unit): Flow<AuthResult<IntPayload>>
}

/** A count carried by a result. */
class IntPayload(val value: Int)
