package app.ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands a view's window insets to an inset rule (written from its callers, which pass `app/di/InsetAdjuster`):
 * the rule gets the view, the insets, the view's margins now and its margins when the listener was set.
 */
object InsetsHelper {
    @JvmStatic
    fun apply(view: View, rule: (View, WindowInsetsCompat, Insets, Insets) -> Unit) {
        val initialMargins = margins(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { insetView, insets ->
            rule(insetView, insets, margins(insetView), initialMargins)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    private fun margins(view: View): Insets {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return Insets.NONE
        return Insets.of(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    }
}
