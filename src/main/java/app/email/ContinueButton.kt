package app.email

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p_2
import colors.ColorResolver
import com.jalrezo.masterapp.R
import fonts.Fonts
import app.bytes.H_2
import p1.J_2
import numberparse.NumberParser
import r0.Q3_2
import app.ui2.TextWeight as AppFontWeight
import theme.ButtonColors
import theme.TextSizes

/**
 * Draws the continue button title, coloured by whether the entered value is valid.
 */
class ContinueButton(
    @JvmField val state: MutableState<Any?>
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val composer = p0 as Composer
        // When the low two bits of p1 equal 2 and x() is true, drawing is skipped via K().
        if (((p1 as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
            (composer as p_2).K()
        } else {
            val title = H_2.m(composer, R.string.continue_button_title)
            // Validity is recomputed from the current text on every draw; the state must hold a
            // String.
            val valid = NumberParser.isValid(state.value as String)
            val primary = ButtonColors.primary
            val fontWeight = AppFontWeight.standard
            val composerImpl = composer as p_2
            composerImpl.Q(2019395881)
            val fontSize = TextSizes.buttonSize
            val fontFamily = Fonts.family
            // Valid input uses the enabled primary colour, anything else the disabled one.
            val color = ColorResolver.resolve(composerImpl, if (valid) primary.enabled else primary.disabled)
            val style = J_2(color, fontSize, fontWeight.weight, fontFamily, null, 0L, 3, 0L, 16744408)
            composerImpl.p(false)
            Q3_2.b(
                title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, style, composer, 0, 0, 65534
            )
        }
        return Unit
    }
}
