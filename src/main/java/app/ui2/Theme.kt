package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

// The text theme of the shared composables: the weights, sizes, colours and kinds a TextStyleConfig
// is made of, the app's font families, and the sizes and dimensions the components lay out with.

enum class TextWeight(val fontWeight: FontWeight) {
    light(FontWeight.Light),
    standard(FontWeight.Normal),
    semiBold(FontWeight.SemiBold),
    bold(FontWeight.Bold),
}

enum class TextSize(val size: TextUnit) {
    tiny(12.sp),
    small(14.sp),
    standard(16.sp),
    title(17.sp),
    title2(20.sp),
    veryLargeTitle(34.sp),
}

enum class TextColor(val colorRes: Int) {
    primary(R.color.fontBody),
    secondary(R.color.fontSecond),
    secondaryLight(R.color.fontThird),
    ghost(R.color.fontGhostSmallButton),
    input(R.color.fontBody),
    placeholder(R.color.inputHint),
    error(R.color.error),
    ;

    /** The colour of an enabled text of this kind, and of a disabled one (the disabled button text's). */
    val enabledColor: Int get() = colorRes
    val disabledColor: Int get() = R.color.fontButtonDisabled
}

/** A kind of text with its own size and colour (and weight), for texts that go by kind rather than by size. */
enum class TextType(val size: TextSize, val color: TextColor, val weight: TextWeight? = null) {
    primary(TextSize.standard, TextColor.primary),
    input(TextSize.standard, TextColor.input),
    placeholder(TextSize.standard, TextColor.placeholder),
    headline(TextSize.standard, TextColor.primary, TextWeight.semiBold),
    largeTitle(TextSize.veryLargeTitle, TextColor.primary, TextWeight.bold),
}

object AppFonts {
    val body = FontFamily(Font(R.font.rightgrotesktext_regular))
    val header = FontFamily(Font(R.font.rightgrotesktext_medium, FontWeight.Medium))
    val title = FontFamily(Font(R.font.rightgrotesktext_compactmedium, FontWeight.SemiBold))
    val family = body
    /** The narrow cut that values are drawn in (UnitPresentation). */
    val condensed = FontFamily(Font(R.font.rightgrotesktext_compactmedium, FontWeight.SemiBold))
    val semiCondensed = header
}

object FontSizes {
    val secondaryText = 14.sp
    val headerText = 17.sp
    val centeredHeaderText = 22.sp
    val centeredTitleText = 17.sp
    val title = 17.sp
    val label = 16.sp
}

val SegmentedControlPadding: Dp = 2.dp
val SegmentedControlCornerRadius: Dp = 8.dp

object Dimens {
    val badgePaddingHorizontal: Dp = 8.dp
    val listPadding: Dp = 16.dp
    val badgeSpacing: Dp = 4.dp
    val cornerRadius: Dp = 12.dp
    val verticalPadding: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val itemSpacing: Dp = 4.dp
    val itemPadding: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val padding: Dp = 16.dp
    /** Around a screen's content (MeasurementScreens). */
    val screenPadding: Dp = 16.dp
    /** Left and right of a screen's content (app/feed/ViewUtils' padding). */
    val screenHorizontalPadding: Dp = 16.dp
    val spacing: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    /** Between a button's icon and its label (FullscreenButtonContent). */
    val buttonContentSpacing: Dp = 4.dp
}

/**
 * A text style made of theme values. Whatever is left out comes from the type (if any) or the
 * standard body text; textColorRes wins over color.
 */
data class TextStyleConfig(
    val fontWeight: TextWeight? = null,
    val fontSize: TextSize? = null,
    val color: TextColor? = null,
    val textAlign: TextAlign? = null,
    val textColorRes: Int? = null,
    val type: TextType? = null,
) : StyleProvider {

    /** For Java callers, which can't name the primary constructor (it takes a value class). */
    constructor(fontWeight: TextWeight?, fontSize: TextSize?, color: TextColor?) :
        this(fontWeight, fontSize, color, null)

    /** The style of a kind of text. */
    constructor(type: TextType) : this(null, null, null, null, null, type)

    @OptIn(InternalComposeApi::class)
    override fun provide(composer: Composer): TextStyle {
        val context = composer.consume(LocalContext)
        val colorRes = textColorRes ?: (color ?: type?.color ?: TextColor.primary).colorRes
        return TextStyle(
            color = Color(ContextCompat.getColor(context, colorRes)),
            fontSize = (fontSize ?: type?.size ?: TextSize.standard).size,
            fontWeight = (fontWeight ?: type?.weight ?: TextWeight.standard).fontWeight,
            fontFamily = AppFonts.body,
            textAlign = textAlign ?: TextAlign.Start,
        )
    }

    @Composable
    fun toTextStyle(): TextStyle = provide(currentComposer)
}

/** The style a provider gives in the current composition. */
@Composable
fun StyleProvider.textStyle(): TextStyle = provide(currentComposer)
