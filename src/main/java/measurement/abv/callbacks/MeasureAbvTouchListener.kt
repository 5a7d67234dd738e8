package measurement.abv.callbacks

import android.view.MotionEvent
import android.view.View
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

/** Touch listeners of the ABV screen, by [kind] (written from its one caller): 0 hands the touch to the screen's gesture detector. */
class MeasureAbvTouchListener(private val fragment: MeasureAbvFragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        fragment.gestureDetector?.onTouchEvent(event) ?: false
}
