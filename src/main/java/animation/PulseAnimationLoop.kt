/*
 * Runs an endless pulse on the given Animatable until its coroutine is cancelled.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PulseAnimationLoop(
    private val pulse: Animatable<Float, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // set initial size
        pulse.animateTo(1f, tween(0))
        // One cycle lasts 2000 ms: it grows to 1.33 over 1000 ms, holds for 500 ms, snaps back to
        // 1 and waits another 500 ms.
        while (true) {
            pulse.animateTo(1.33f, tween(1000, easing = androidx.compose.animation.core.FastOutSlowInEasing))
            delay(500.milliseconds)
            pulse.animateTo(1f, tween(0))
            delay(500.milliseconds)
        }
    }
}
