package app.ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Runs [adjust] on [view] each time window insets are applied to it, with the view's padding and margins as they
 * were when the listener was set. Written from its callers (the screens' applyWindowInsets with app.di.InsetAdjuster).
 */
fun setInsetsListener(view: View, adjust: (View, WindowInsetsCompat, Insets, Insets) -> Unit) {
    val padding = Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    val margins = if (params == null) Insets.NONE else Insets.of(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    ViewCompat.setOnApplyWindowInsetsListener(view) { insetView, windowInsets ->
        adjust(insetView, windowInsets, padding, margins)
        windowInsets
    }
    if (view.isAttachedToWindow) ViewCompat.requestApplyInsets(view)
}
