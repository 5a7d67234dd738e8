package app.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw callback picked by selector. The argument must be a DrawScope, or the cast throws
 * ClassCastException.
 */
class CanvasDrawAction(
    val selector: Int,
    val color: Long
) : (Any?) -> Any {

    /**
     * The drawBehind blocks of several screens, merged: selector 7 (RecipeCardImage) draws a circle
     * of the color; every other value, unlisted ones included, fills the whole draw area with it.
     */
    override fun invoke(scope: Any?): Any = when (selector) {
        // The Long is taken bit for bit as the packed ULong that Color wraps, not as an ARGB int.
        0 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        1 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        2 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        3 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        4 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        5 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        6 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        7 -> (scope as DrawScope).drawCircle(Color(color.toULong()))
        8 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        9 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        10 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        11 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        12 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        13 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        else -> (scope as DrawScope).drawRect(Color(color.toULong()))
    }
}
