package helpers

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A gesture listener that runs [onSwipeUp] on a mostly vertical upward fling past 100 px and velocity 100 (written
 * from its caller, the tools' result screen; the thresholds the ABV screen's fling uses).
 */
fun swipeUpGestureListener(onSwipeUp: () -> Unit): GestureDetector.OnGestureListener =
    object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val diffX = e2.x - (e1?.x ?: e2.x)
            val diffY = e2.y - (e1?.y ?: e2.y)
            if (Math.abs(diffX) > Math.abs(diffY) || diffY > -100 || Math.abs(velocityY) <= 100) return false
            onSwipeUp()
            return true
        }
    }
