/*
 * Holds composable text labels that each wrap Material3 Text in a fixed TextStyle of color
 * resource, size, weight and font family. ClickableLabel is the configurable one: it takes a
 * StyleProvider plus line-limit and overflow settings and reads its TextStyle from that provider.
 * The other labels hard-code their styles, and HeaderLabel alone accepts an optional StyleProvider
 * that replaces its defaults.
 */
@file:JvmName("StyledTextComponents")

package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jalrezo.masterapp.R

/**
 * Text that defaults to no line limit and ellipsis overflow, so truncation happens only when a
 * caller lowers maxLines.
 */
@Composable
@JvmName("ClickableLabel")
fun ClickableLabel(
    text: String,
    modifier: Modifier = Modifier,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: StyleProvider = TextStyleConfig(),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Without a caller callback, a no-op lambda is remembered so Text receives the same instance
    // on every recomposition.
    val textLayoutCallback = onTextLayout ?: remember { { _: TextLayoutResult -> } }
    val textStyle = style.textStyle()
    // textAlign is passed separately from a second textStyle() call as well as through the style
    // argument.
    Text(
        text,
        modifier = modifier,
        textAlign = style.textStyle().textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = textLayoutCallback,
        style = textStyle,
    )
}

/**
 * Normal-weight body-font text in the fourth font color at the secondary size.
 */
@Composable
fun SecondaryLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(R.color.fontFourth),
            fontSize = FontSizes.secondaryText,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.body,
        ),
    )
}

/**
 * Medium-weight header-font text in the header color at the header size, unless a style is
 * supplied.
 */
@Composable
fun HeaderLabel(text: String, modifier: Modifier = Modifier, style: StyleProvider? = null) {
    // A style given by the caller replaces the header style.
    Text(
        text,
        modifier = modifier,
        style = style?.textStyle() ?: TextStyle(
            color = colorResource(R.color.fontHeader),
            fontSize = FontSizes.headerText,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.header,
        )
    )
}

/**
 * Same size, weight and font as HeaderLabel's default, but in the fourth font color; the modifier
 * has no default.
 */
@Composable
fun CaptionLabel(
    text: String,
    modifier: Modifier,
) {
    Text(
        text,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(R.color.fontFourth),
            fontSize = FontSizes.headerText,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.header,
        )
    )
}

/**
 * Semi-bold title-font text centered at the centered-header size; the centering is only visible
 * when the modifier makes the Text wider than its content.
 */
@Composable
fun CenteredHeaderLabel(
    text: String,
    modifier: Modifier,
) {
    Text(
        text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = colorResource(R.color.fontHeader),
            fontSize = FontSizes.centeredHeaderText,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.title,
        )
    )
}

/**
 * Same as CenteredHeaderLabel except for the centered-title size, medium weight and body font, and
 * here the modifier defaults to Modifier.
 */
@Composable
fun CenteredTitleLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = colorResource(R.color.fontHeader),
            fontSize = FontSizes.centeredTitleText,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.body,
        )
    )
}
