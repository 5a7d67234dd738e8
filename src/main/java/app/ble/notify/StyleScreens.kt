/*
 * Compose screen for choosing a style. It reads the view model's style stream, shows up to ten
 * sorted styles in a horizontal row, and below that shows a card with a custom entry plus each
 * distinct group name. A style tile reports its style through onChooseStyle, the custom entry
 * reports null, and a group entry reports its name through onChoseGroup. StyleSelectionScreen
 * builds both lists and hands them to StyleList and CustomStyleSection; the top bar holds only a
 * clear icon that calls onNavigationItemClicked.
 */
package app.ble.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.AppBarColors
import app.image.rememberStyleIconPainter
import app.sorting.ItemComparator
import app.ui2.TextStyleConfig
import app.theme.Corners
import app.ui2.Dimens
import app.ui2.ClickableLabel
import app.ui2.clickableText
import app.ui2.divider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style

@Composable
fun StyleSelectionScreen(
    viewModel: StyleDatabaseViewModel = hiltViewModel(),
    onChooseStyle: (Style?) -> Unit,
    onChoseGroup: (String) -> Unit,
    onNavigationItemClicked: () -> Unit,
) {
    // The state value is null until the LiveData holds data, so both lists below fall back to
    // empty.
    val stylesState = viewModel.database.observeAsState()
    // At most ten styles are shown in the horizontal row
    val styleList = stylesState.value?.sortedWith(ItemComparator(5))?.take(10) ?: emptyList()
    // Styles without a group are dropped, repeats are collapsed, and the rest are sorted; for
    // example, groups B, null, A, B give [A, B].
    val groupList = (stylesState.value?.mapNotNull { it.group }?.distinct() ?: emptyList()).sorted()

    Scaffold(
        topBar = { StyleNavigationBar(onNavigationItemClicked) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The style row comes first and the group card below it; both receive the same
            // onChooseStyle.
            StyleList(styleList, onChooseStyle)
            CustomStyleSection(groupList, onChooseStyle, onChoseGroup)
        }
    }
}

/**
 * A tappable tile of at least 120 dp width: a 96 dp icon, then the name centred in up to three
 * lines. A tap anywhere in the column reports this style.
 */
@Composable
fun StyleItem(style: Style, onChooseStyle: (Style?) -> Unit) {
    Column(
        modifier = Modifier
            .widthIn(min = 120.dp)
            .padding(horizontal = Dimens.itemPadding)
            .clickable { onChooseStyle(style) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val imageBackground = colorResource(R.color.backgroundProjectStyleImage)
        val painter = rememberStyleIconPainter(style.styleIcon, LocalContext.current)
        // drawBehind fills the full 96 dp box before the padding is applied, so the 10 dp inset
        // leaves a coloured frame around the icon.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .size(96.dp)
                .drawBehind { drawRect(imageBackground) }
                .padding(10.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        ClickableLabel(
            text = style.name,
            style = TextStyleConfig(textAlign = TextAlign.Center),
            maxLines = 3,
        )
    }
}

/**
 * Every style passed in is composed at once, not lazily, inside a row that scrolls sideways.
 */
@Composable
fun StyleList(styles: List<Style>, onChooseStyle: (Style?) -> Unit) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(Dimens.contentPadding)
    ) {
        for (style in styles) {
            StyleItem(style, onChooseStyle)
        }
    }
}

@Composable
fun CustomStyleSection(groups: List<String>, onChooseStyle: (Style?) -> Unit, onChoseGroup: (String) -> Unit) {
    val custom = stringResource(id = R.string.custom_style)
    // The custom entry is always first; for example, groups [A, B] give [custom, A, B].
    val allGroups = listOf(custom) + groups
    // With no groups the whole card is hidden, the custom entry included.
    if (groups.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.padding(Dimens.contentPadding))
                .wrapContentHeight()
                .clip(RoundedCornerShape(Corners.cardRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            for (group in allGroups) {
                clickableText(
                    text = group,
                    // The custom entry picks no style; every other entry picks its group
                    onClick = { if (group == custom) onChooseStyle(null) else onChoseGroup(group) },
                )
                // A divider goes between entries, with none after the last one.
                if (group != allGroups.last()) {
                    divider()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StyleNavigationBar(onNavigationItemClicked: () -> Unit) {
    // Zero top insets mean the bar adds no padding of its own for the status bar.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = AppBarColors.colors(),
    )
}
