package app.measure3

import kotlinx.coroutines.CoroutineScope

/** Counts one more measurement of the free tier ([counter] is the count so far). */
class ActionRetryCallback(private val fragment: MeasureFragment, private val counter: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IncrementCounterAction(fragment, counter).invoke(scope)
    }
}
