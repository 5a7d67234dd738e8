package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding as updateViewPadding

/** What [onApplyInsets] hands its block: the view's padding and the insets of the system bars. */
class InsetsScope(val view: View, val bars: Insets) {
    fun updatePadding(
        left: Int = view.paddingLeft,
        top: Int = view.paddingTop,
        right: Int = view.paddingRight,
        bottom: Int = view.paddingBottom,
    ) = view.updateViewPadding(left, top, right, bottom)
}

/** Runs [block] each time window insets reach this view (written from its caller, the unit picker). */
fun View.onApplyInsets(block: InsetsScope.() -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        InsetsScope(view, insets.getInsets(WindowInsetsCompat.Type.systemBars())).block()
        insets
    }
}
