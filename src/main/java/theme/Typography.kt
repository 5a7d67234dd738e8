package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui2.AppFonts
import app.ui2.StyleProvider
import com.jalrezo.masterapp.R

// The typography levels of the newer screens (titles, headlines, card texts), each with its own
// size, weight, font and colour, and the style that draws a text at one of them.

enum class AppTypography(val size: TextUnit, val weight: FontWeight, val colorRes: Int, val family: FontFamily) {
    veryLargeTitle(34.sp, FontWeight.Bold, R.color.fontHeader, AppFonts.title),
    title1(22.sp, FontWeight.SemiBold, R.color.fontHeader, AppFonts.title),
    title2(20.sp, FontWeight.SemiBold, R.color.fontHeader, AppFonts.title),
    headline(17.sp, FontWeight.SemiBold, R.color.fontBody, AppFonts.header),
    headlineSmall(14.sp, FontWeight.Medium, R.color.fontSecond, AppFonts.header),
    card(16.sp, FontWeight.Normal, R.color.fontBody, AppFonts.body),
}

/** A text at a typography level; a colour resource or weight given here wins over the level's own. */
class TypographyStyle(
    val typography: AppTypography,
    val colorRes: Int? = null,
    val fontWeight: FontWeight? = null,
) : StyleProvider {

    override fun provide(composer: Composer): TextStyle = textStyle(typography, colorRes, fontWeight, composer)

    @Composable
    fun toTextStyle(): TextStyle = provide(currentComposer)

    @Composable
    fun textStyle(): TextStyle = provide(currentComposer)
}

/** The TextStyle of a typography level, in the given colour resource and weight. */
@Composable
fun textStyle(style: AppTypography, color: Int? = null, fontWeight: FontWeight? = null): TextStyle =
    textStyle(style, color, fontWeight, currentComposer)

@OptIn(InternalComposeApi::class)
private fun textStyle(style: AppTypography, color: Int?, fontWeight: FontWeight?, composer: Composer): TextStyle {
    val context = composer.consume(LocalContext)
    return TextStyle(
        color = Color(ContextCompat.getColor(context, color ?: style.colorRes)),
        fontSize = style.size,
        fontWeight = fontWeight ?: style.weight,
        fontFamily = style.family,
    )
}

/** Font sizes of single texts (section headers, button titles). */
object TextSizes {
    val sectionHeader: TextUnit = 13.sp
    val buttonSize: TextUnit = 17.sp
    val button: TextUnit = buttonSize
}
