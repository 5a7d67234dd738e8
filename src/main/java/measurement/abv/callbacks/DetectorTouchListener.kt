package measurement.abv.callbacks

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Hands a view's touches to [gestureDetector] (written from its caller, the tools' result screen). */
class DetectorTouchListener(val gestureDetector: GestureDetector) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
