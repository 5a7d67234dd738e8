package app.ui.animation

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** View animations of the ABV screen (written from its callers). */
object ViewAnimationHelper {
    private const val DURATION_MS = 200L

    /** Animates the text size of [view] from the dimension [fromDimen] to [toDimen]. */
    fun setTextSizeRange(view: TextView, fromDimen: Int, toDimen: Int) {
        val resources = view.resources
        val animator = ValueAnimator.ofFloat(resources.getDimension(fromDimen), resources.getDimension(toDimen))
        animator.duration = DURATION_MS
        animator.addUpdateListener { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
        animator.start()
    }

    /** Scales [view] to [scale] after [delayMs]. */
    fun scaleTo(view: View, delayMs: Int, scale: Float) {
        view.animate().scaleX(scale).scaleY(scale).setStartDelay(delayMs.toLong()).setDuration(DURATION_MS)
    }
}
