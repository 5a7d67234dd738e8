/*
 * Wraps a composable that shows the localized continue title, coloured by whether the text in
 * state passes NumberParser's check; the weight, size and family come from app theme values.
 */
package app.email

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.ui2.AppFonts
import com.jalrezo.masterapp.R
import numberparse.NumberParser
import app.ui2.TextWeight as AppFontWeight
import theme.TextSizes

/**
 * Draws the continue button title, coloured by whether the entered value is valid.
 */
class ContinueButton(
    @JvmField val state: MutableState<Any?>
) : (Any?, Any?) -> Any? {

    /**
     * Reads state.value as a String on each composition, so a non-String value throws
     * ClassCastException.
     */
    private val content: @Composable () -> Unit = {
        val title = stringResource(R.string.continue_button_title)
        val valid = NumberParser.isValid(state.value as String)
        val fontWeight = AppFontWeight.standard
        val fontSize = TextSizes.buttonSize
        val fontFamily = AppFonts.family
        val color = colorResource(if (valid) R.color.fontPrimaryRoundButton else R.color.fontPrimaryRoundButtonDisabled)
        val style = TextStyle(color, fontSize, fontWeight.fontWeight, fontFamily = fontFamily)
        Text(title, style = style)
    }

    /**
     * Runs content by casting it to a function of a Composer and an Int, passing p0 and p1
     * through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? = (content as (Composer, Int) -> Unit)(p0 as Composer, (p1 as Number).toInt())
}
