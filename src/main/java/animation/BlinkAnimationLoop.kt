/*
 * Runs an endless blink on a Float Animatable from the caller's coroutine. Each step suspends
 * until its animation or delay finishes, so the steps run strictly in order. The first blink fades
 * right after the jump to 1, while later blinks hold at 1 for half a second before fading.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Blinks [animatable] forever: it jumps to 1, fades to 0 within a second and then pauses for half a second.
 */
suspend fun CoroutineScope.blinkAnimationLoop(animatable: Animatable<Float, AnimationVector1D>) {
    // A zero-length tween makes the value reach 1 at once instead of rising over several frames.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 0,
            delayMillis = 0
        )
    )
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 0,
            easing = androidx.compose.animation.core.FastOutSlowInEasing
        )
    )

    delay(500.milliseconds)
    // This loop never exits on its own and stops only when the calling coroutine is cancelled,
    // which the suspending animateTo and delay calls observe.
    while (true) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 0,
                delayMillis = 0
            )
        )
        // Each loop cycle lasts 2000 ms: a 500 ms hold, a 1000 ms fade and a 500 ms pause.
        delay(500.milliseconds)
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            )
        )
        delay(500.milliseconds)
    }
}
