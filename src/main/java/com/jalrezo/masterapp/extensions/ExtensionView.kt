package com.jalrezo.masterapp.extensions

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

/**
 * [View] extension method to start the animation
 */
fun View.startConnectionAnimation(
    animationCounter: Int,
    enlargeScale: Float,
) {
    var counter = animationCounter
    // first: alpha, second: scale
    val enlarge: Pair<Float, Float>
    // first: duration, second: start delay
    val shrink: Pair<Long, Long>
    // Even counters fade to alpha 0 while scaling to enlargeScale over 1200 ms. Odd counters wait
    // 1200 ms, then snap back to 1 in 0 ms. The incremented counter feeds the next call.
    if (counter++ % 2 == 0) {
        enlarge = Pair(0f, enlargeScale)
        shrink = Pair(1200L, 0L)
    } else {
        enlarge = Pair(1f, 1f)
        shrink = Pair(0L, 1200L)
    }
    this.apply {
        animate()
            .scaleX(enlarge.second).scaleY(enlarge.second).alpha(enlarge.first)
            .setInterpolator(DecelerateInterpolator()).setStartDelay(shrink.second)
            .setDuration(shrink.first)
            .withEndAction { this.startConnectionAnimation(counter, enlargeScale) }
    }
}

/**
 * [View] extension method to stop the animation
 */
fun View.stopConnectionAnimation() {
    clearAnimation()
    // Cancelling skips withEndAction, which ends the self-restarting loop. The properties are then
    // reset.
    animate().cancel()
    scaleX = 1f
    scaleY = 1f
    alpha = 1f
}

/**
 * [TextView] extension method to animate the text size
 * @param [startSize] the text size to apply to this [TextView] immediately
 * @param [endSize] the target text size towards which this [TextView] will be animated to
 * @param [durationInMilliSeconds] the animation duration in milliseconds
 */
fun TextView.animateTextSize(startSize: Int, endSize: Int, durationInMilliSeconds: Long) {
    val anim = ObjectAnimator.ofFloat(
        this, "textSize",
        (resources.getDimension(startSize) / resources.displayMetrics.density),
        (resources.getDimension(endSize) / resources.displayMetrics.density)
    )
    anim.duration = durationInMilliSeconds
    anim.start()
}
