package app.util

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The android.graphics.Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) of a Compose weight and style, as
 * CompositeHandler's typeface kinds ask for it: weights from 600 up are bold (Compose's own rule, internal there).
 */
fun androidTypefaceStyle(weight: FontWeight, style: FontStyle): Int {
    val bold = weight >= FontWeight.W600
    val italic = style == FontStyle.Italic
    return when {
        bold && italic -> Typeface.BOLD_ITALIC
        bold -> Typeface.BOLD
        italic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}
