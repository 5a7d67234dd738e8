package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui2.StyleProvider
import app.ui2.TextColor
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.textStyle
import com.jalrezo.masterapp.R

// The shared texts of the newer screens: a text in a theme style, its plain and info forms, a link
// and a text that expands on tap.

/** A text drawn in the given theme style (standard body text when none is given). */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: StyleProvider = TextStyleConfig(),
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text, modifier = modifier, style = style.textStyle(), maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/** The same as AppText, under the name the recipe, onboarding and measuring screens use. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: StyleProvider = TextStyleConfig(),
    maxLines: Int = Int.MAX_VALUE,
) {
    AppText(text, modifier, style, maxLines)
}

/** A text in the standard body style. */
@Composable
fun DefaultText(text: String, modifier: Modifier = Modifier) {
    AppText(text, modifier)
}

/** A small secondary-coloured note, e.g. for an empty list. */
@Composable
fun InfoText(text: String, modifier: Modifier = Modifier) {
    AppText(text, modifier, TextStyleConfig(fontSize = TextSize.small, color = TextColor.secondary, textAlign = TextAlign.Center))
}

/** An underlined text in the link colour that calls onClick when tapped. */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    onClick: () -> Unit,
) {
    Text(
        text,
        modifier = modifier.clickable(onClick = onClick),
        color = colorResource(R.color.fontGhostSmallButton),
        fontSize = fontSize,
        textDecoration = TextDecoration.Underline,
    )
}

/**
 * A text that shows collapsedMaxLines lines until it is tapped, then all of it; a second tap
 * collapses it again. Not editable texts only toggle; isEditable is kept for the callers' layout.
 */
@Composable
fun ExpandableText(
    text: String?,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    color: Color = Color.Unspecified,
    collapsedMaxLines: Int = 3,
    isEditable: Boolean = false,
    fontSize: Int = 16,
) {
    var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
    Text(
        text.orEmpty(),
        modifier = modifier.clickable { expanded = !expanded },
        color = color,
        fontSize = fontSize.sp,
        fontWeight = if (isEditable) FontWeight.Normal else null,
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
