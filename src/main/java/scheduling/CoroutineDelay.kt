package scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action in a scope after a delay (the repository's delayed follow-ups). */
object CoroutineDelay {
    @JvmStatic
    fun launchAfter(scope: CoroutineScope, millis: Long, action: () -> Any?): Job =
        scope.launch {
            delay(millis)
            action()
        }
}
