package app.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.recipe.ui2.RecipeCardComposables
import app.ui2.ColorBackgrounds
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment

/**
 * Draw callback picked by selector. The argument must be a DrawScope, or the cast throws
 * ClassCastException.
 */
class CanvasDrawAction(
    val selector: Int,
    val color: Long
) : (Any?) -> Any {

    /**
     * Selectors 6, 7 and 11 pass the color to shared helpers. Every other value, unlisted ones
     * included, fills the whole draw area with it.
     */
    override fun invoke(scope: Any?): Any = when (selector) {
        // The Long is taken bit for bit as the packed ULong that Color wraps, not as an ARGB int.
        0 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        1 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        2 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        3 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        4 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        5 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        6 -> RecipeDetailFragment.drawColorBackground(color, scope as DrawScope)
        7 -> RecipeCardComposables.drawBehindColor(color, scope as DrawScope)
        8 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        9 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        10 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        11 -> ColorBackgrounds.fillBackground(color, scope as DrawScope)
        12 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        13 -> (scope as DrawScope).drawRect(Color(color.toULong()))
        else -> (scope as DrawScope).drawRect(Color(color.toULong()))
    }
}
