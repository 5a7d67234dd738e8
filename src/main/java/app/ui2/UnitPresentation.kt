package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.ContextCompat

/**
 * Where a value or its unit is shown, with the size, weight and font it is drawn in there (written from
 * `TextLayoutUtils.UnitValueDisplay`, which picks one by card size and reads its font family).
 */
enum class UnitPresentation(val size: TextSize, val weight: TextWeight, val fontFamily: FontFamily) {
    card(TextSize.title2, TextWeight.semiBold, AppFonts.condensed),
    mediumResult(TextSize.title, TextWeight.semiBold, AppFonts.semiCondensed),
    input(TextSize.standard, TextWeight.standard, AppFonts.body),
    smallUnit(TextSize.tiny, TextWeight.semiBold, AppFonts.body),
    largeUnitPrimary(TextSize.title, TextWeight.semiBold, AppFonts.body),
    largeUnitSecondary(TextSize.small, TextWeight.standard, AppFonts.body),
}

/** The text style of a [UnitPresentation], in the body text's colour. */
class UnitTextStyle(val presentation: UnitPresentation) : StyleProvider {
    @OptIn(InternalComposeApi::class)
    override fun provide(composer: Composer): TextStyle = TextStyle(
        color = Color(ContextCompat.getColor(composer.consume(LocalContext), TextColor.primary.colorRes)),
        fontSize = presentation.size.size,
        fontWeight = presentation.weight.fontWeight,
        fontFamily = presentation.fontFamily,
    )
}
