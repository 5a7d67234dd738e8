package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import theme.AppTypography
import theme.CardShape
import theme.TypographyStyle

// Titled blocks of the newer screens: a card with a title and an action, titled sections and
// lists, a section that opens on tap, and a label above its content.

/** A small upper-cased header above a section, in the given colour resource (secondary if 0). */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier, colorRes: Int = 0) {
    Text(
        text.uppercase(),
        modifier = modifier,
        style = TypographyStyle(AppTypography.headlineSmall, colorRes.takeIf { it != 0 }).textStyle(),
    )
}

/** A title row (with the action at its end) above a card holding the content. */
@Composable
fun SectionCard(
    title: String?,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    action: @Composable () -> Unit = {},
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(title.orEmpty())
            action()
        }
        Column(
            Modifier.fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView), CardShape)
                .padding(horizontal = horizontalPadding, vertical = 8.dp),
        ) {
            content()
        }
    }
}

/** A card whose content is the given composables one under another, divided by lines. */
@Composable
fun SectionCard(
    title: String?,
    contents: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    action: @Composable () -> Unit = {},
) {
    SectionCard(title, {
        contents.forEachIndexed { index, item ->
            if (index > 0) FormDivider()
            item()
        }
    }, modifier, horizontalPadding, action)
}

/** A titled block of content; the action, if any, sits at the title's end. */
@Composable
fun TitledSection(
    title: String,
    content: @Composable () -> Unit,
    titleColorRes: Int = 0,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(title, colorRes = titleColorRes)
            action?.invoke()
        }
        content()
    }
}

/** A titled list in a card. */
@Composable
fun ListSection(
    title: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleColorRes: Int = 0,
) {
    TitledSection(title, {
        Column(
            Modifier.fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView), CardShape)
                .padding(horizontal = 16.dp),
        ) { content() }
    }, titleColorRes, modifier)
}

/** A titled text block. */
@Composable
fun TextSection(title: String, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    TitledSection(title, content, modifier = modifier)
}

/**
 * A section whose title row opens and closes it; open, it shows the given composables one under
 * another.
 */
@Composable
fun ExpandableSection(
    title: Int,
    contentSectionList: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionTitle(stringResource(title))
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        AnimatedVisibility(expanded) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                contentSectionList.forEach { it() }
            }
        }
    }
}

/** A small label (from a string resource) above its content. */
@Composable
fun LabeledText(labelId: Int, text: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(labelId), style = TypographyStyle(AppTypography.headlineSmall).textStyle())
        Box { Column { text.forEach { it() } } }
    }
}

