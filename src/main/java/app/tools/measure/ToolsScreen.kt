/*
 * Draws the available tools as Compose rows sorted by localized title. ToolList sorts the tools
 * with ToolComparator kind 0 and shows each one in a lazy column. ToolItem draws one clickable row
 * with a title, an optional description and a forward arrow, and passes its tool to the callback.
 */
package app.tools.measure

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui2.TextStyleConfig as CustomTextStyle
import theme.TypographyStyle as PresetTextStyle
import theme.AppTypography
import app.ui2.TextColor
import app.ui2.TextSize
import app.ui2.TextWeight
import app.ui2.Dimens
import app.ui2.ClickableLabel
import app.ui2.ForwardArrow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool

@Composable
fun ToolItem(
    tool: Tool<*, *>,
    modifier: Modifier,
    onClick: (Tool<*, *>) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick(tool)
            }
            .background(colorResource(id = R.color.backgroundProjectListScreen))
            .padding(vertical = Dimens.verticalPadding, horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column takes all the width left over, which keeps the arrow at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            ClickableLabel(
                text = stringResource(id = tool.titleResId),
                style = PresetTextStyle(AppTypography.headline),
                maxLines = 1
            )
            val description = tool.descriptionResId

            // A tool without a description resource shows only its title; a description is cut off
            // after two lines.
            if (description != null) {
                ClickableLabel(
                    text = stringResource(description),
                    style = CustomTextStyle(TextWeight.semiBold, TextSize.tiny, TextColor.secondary),
                    maxLines = 2
                )
            }
        }
        ForwardArrow()

    }
}

@Composable
fun ToolList(
    onSelectTool: (Tool<*, *>) -> Unit
) {
    val context = LocalContext.current
    // The list is sorted again on each recomposition, using titles in the current locale.
    val toolList = Tool.availableTools.sortedWith(ToolComparator(context, 0))


    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.backgroundScreen))
    ) {
        items(toolList) { tool ->
            ToolItem(tool, Modifier, onSelectTool)
        }
    }
}
