package app.measureflow

import app.auth.AuthResult
import app.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The count that the measure graph's first screen shows on its feed badge, as a flow of results. Written from its
 * caller, DeviceMeasureViewModel; the counting itself is the feed's `FeedLoadUseCase(…, 2)` (BindingProvider 32),
 * which extends it.
 */
abstract class MeasureFlowProvider(dispatcher: CoroutineDispatcher) : FlowUseCase<Unit, AuthResult<IntPayload>>(dispatcher)

/** A count carried by a result. */
class IntPayload(val value: Int)
