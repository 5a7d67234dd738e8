/*
 * Adjusts a view's margins or padding from window insets, with the mode passed at construction
 * choosing the change. Modes 0, 1, 2, 6, 7 and 8 set the top margin to zero. Mode 11 sets the top
 * margin to the system bar top inset. Modes 3, 4, 5, 9, 10, 12 and any other value set the bottom
 * padding to the system bar bottom inset. Each change replaces one value and keeps the other three
 * as they are.
 */
package app.di

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.insets.systemBarInsets

/**
 * The instance is itself a four-argument function, so it can be passed wherever a callback with
 * that signature is expected.
 */
class InsetAdjuster(
    val mode: Int,
) : (View, WindowInsetsCompat, Insets, Insets) -> Unit {

    /**
     * Only the view and windowInsets are read here, and mode alone decides which branch runs.
     */
    override fun invoke(insetView: View, windowInsets: WindowInsetsCompat, margins: Insets, initialMargins: Insets) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the view's layout params are not
                // MarginLayoutParams. Reassigning layoutParams afterwards makes the view request a
                // new layout.
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            1 -> {
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            2 -> {
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            3 -> {
                // The bottom padding is replaced rather than added to, so repeated inset
                // dispatches do not stack. For example, padding (16, 8, 16, 0) with a 48 px bottom
                // bar becomes (16, 8, 16, 48) on every call.
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            4 -> {
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            5 -> {
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            6 -> {
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            7 -> {
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            8 -> {
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                insetView.layoutParams = params
            }
            9 -> {
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            10 -> {
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            // This is the only mode that reads the top inset; the left, right and bottom margins
            // are saved first and written back unchanged.
            11 -> {
                val insets = windowInsets.systemBarInsets()
                val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                val leftMargin = params.leftMargin
                val rightMargin = params.rightMargin
                val bottomMargin = params.bottomMargin
                // For example, with a 24 px status bar the margins (0, 0, 0, 12) become (0, 24, 0,
                // 12).
                params.setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
                insetView.layoutParams = params
            }
            12 -> {
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
            else -> {
                // Unlisted modes, such as 13 or -1, get the same bottom-padding behaviour as mode
                // 3.
                val insets = windowInsets.systemBarInsets()
                insetView.setPadding(
                    insetView.paddingLeft,
                    insetView.paddingTop,
                    insetView.paddingRight,
                    insets.bottom,
                )
            }
        }
    }
}
