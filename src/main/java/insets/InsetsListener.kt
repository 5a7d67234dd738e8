package insets

import android.view.View
import compat.InsetsCompat

/** The padding a view had before insets were applied, in start/end terms. */
class PaddingState(var start: Int, var top: Int, var end: Int, var bottom: Int)

/** Applies window insets to a view, from the padding it started with; answers the insets it leaves to its children. */
interface InsetsListener {
    fun applyWindowInsets(view: View, insets: InsetsCompat, initialPadding: PaddingState): InsetsCompat
}
