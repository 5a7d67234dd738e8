/*
 * Builds the Compose input screen for a tool. The caller's tab state and input map are shared with
 * this code and changed by it. ToolInputsPanel shows a tab selector, then one TitledInputField for
 * each entry in the inputs map. Each edit writes back into that SnapshotStateMap, and the next
 * composition uses it again to decide whether the calculate button is enabled. The calculate and
 * reset callbacks get the tab that is current when the button is clicked. TitledSwitchRow and
 * ToolInput are separate building blocks that keep their state through parameters the caller
 * passes in.
 */
@file:JvmName("ToolInputUiKt")

package app.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.CalculateButton
import com.jalrezo.masterapp.projects.recordings.composables.ResetButton
import numberparse.NumberParser
import app.shapes.InputFieldShape
import app.ui2.TextStyleConfig
import app.theme.DefaultSpacing
import app.theme.InputTitleSpacing
import app.ui2.SegmentedControlPadding
import app.ui2.TextSize as AppFontSize
import app.ui2.TextWeight as AppFontWeight
import app.ui2.TextColor as AppTextColor
import theme.AppTypography as TextStyleType
import theme.TypographyStyle
import com.jalrezo.masterapp.R
import toolkit.ToolDefinition
import toolkit.ToolTab

/**
 * The map keys are shown as the field titles without change. When onInfoClicked is non-null, each
 * field gets a trailing icon and its font drops from 48sp to 34sp.
 */
@Composable
fun ToolInputsPanel(
    toolItem: ToolDefinition,
    tab: MutableState<ToolTab>,
    inputs: SnapshotStateMap<String, String>,
    onCalculateClicked: ((ToolTab) -> Unit)?,
    onResetClicked: (ToolTab) -> Unit,
    onInfoClicked: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.measureBackground))
            .padding(DefaultSpacing),
        verticalArrangement = Arrangement.spacedBy(DefaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The selector appears only when there are two or more tabs. With one tab, nothing here
        // changes tab.value.
        if (toolItem.tabs.size > 1) {
            TabSelector(
                tab.value,
                toolItem.tabs,
                { tab.value = it }
            )
        }

        // imePadding keeps the list clear of the soft keyboard.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(DefaultSpacing)
        ) {
            // The keys are copied to a list on each composition, in the map's iteration order. No
            // key lambda is passed, so rows are identified by their position.
            items(inputs.keys.toList()) { key ->
                TitledInputField(
                    title = key,
                    input = inputs[key].orEmpty(),
                    showClearIcon = onInfoClicked != null,
                    onValueChange = { inputs[key] = it },
                    onTrailingIconClick = onInfoClicked?.let { onClick -> { onClick(key) } }
                )
            }
        }

        // When onCalculateClicked is null, the calculate button is left out entirely rather than
        // disabled.
        if (onCalculateClicked != null) {
            // At least one non-empty value is required, so an empty map or all-blank fields give
            // false.
            val hasValue = inputs.any {
                it.value.isNotEmpty()
            }
            // every filled-in value has to be a valid number
            val isConvertable = hasValue && inputs.all {
                it.value.isEmpty() || NumberParser.parseNumber(it.value) != null
            }
            // tab.value is read inside the lambda, so the tab current at click time is passed, not
            // the one from composition.
            CalculateButton(isConvertable) { onCalculateClicked(tab.value) }
        }
        // Reset is shown in every case, whether or not a calculate callback was given.
        ResetButton { onResetClicked(tab.value) }
    }
}

/**
 * Draws a pill-shaped segmented control with one equal-width cell per tab. Only the tab equal to
 * selectedTab gets the item background.
 */
@Composable
fun TabSelector(
    selectedTab: ToolTab,
    selectableTabs: List<ToolTab>,
    onSelectTab: (ToolTab) -> Unit
) {
    // Padding comes before background, so the rounded background is drawn inside the vertical
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SegmentedControlPadding)
            .background(colorResource(R.color.backgroundSegmentedControl), CircleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        selectableTabs.forEach { tab ->
            val tabText = stringResource(tab.titleResId)
            // Tabs are compared with ==. If selectedTab is not in the list, no cell is
            // highlighted.
            val isSelected = selectedTab == tab

            // Modifier order matters here. clickable comes first, so the whole 32dp cell responds
            // to taps. The 2dp padding comes before the background, which insets the selected
            // pill. wrapContentHeight comes last and centres the text vertically. weight(1f)
            // gives, for example, three tabs a third of the width each.
            Text(
                text = tabText,
                modifier = Modifier
                    .clickable { onSelectTab(tab) }
                    .height(32.dp)
                    .weight(1f)
                    .padding(2.dp)
                    .background(
                        colorResource(
                            if (isSelected) R.color.backgroundSegmentedControlItem else android.R.color.transparent
                        ),
                        CircleShape
                    )
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = TextStyleConfig(fontWeight = AppFontWeight.semiBold, fontSize = AppFontSize.small).toTextStyle()
            )
        }
    }
}

/**
 * The field is controlled by the caller: it shows only input. If onValueChange is null or does not
 * update input, typing has no visible effect.
 */
@Composable
fun TitledInputField(
    title: String,
    input: String,
    modifier: Modifier = Modifier,
    showClearIcon: Boolean = false,
    onValueChange: ((String) -> Unit)?,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(InputTitleSpacing)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 6.dp),
            style = TextStyleConfig(
                fontWeight = AppFontWeight.semiBold,
                fontSize = AppFontSize.tiny,
                color = AppTextColor.secondaryLight
            ).toTextStyle()
        )

        // The selection handle uses the full colour and the highlight uses the same colour at 40%
        // alpha. These colours are supplied only to this field through CompositionLocalProvider
        // below.
        val selectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.primarySaturated),
            backgroundColor = colorResource(R.color.primarySaturated).copy(alpha = 0.4f)
        )
        // The smaller 34sp size applies whenever showClearIcon is true, even when no icon is drawn
        // because onTrailingIconClick is null.
        val textStyle = TypographyStyle(TextStyleType.card).textStyle()
            .copy(fontSize = if (showClearIcon) 34.sp else 48.sp)
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorResource(R.color.fontBody),
            unfocusedTextColor = colorResource(R.color.fontBody),
            focusedContainerColor = colorResource(R.color.inputBackground),
            unfocusedContainerColor = colorResource(R.color.inputBackground),
            cursorColor = colorResource(R.color.primarySaturated),
            focusedBorderColor = colorResource(R.color.inputFocusOutlineColor),
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = colorResource(R.color.inputHint),
            unfocusedPlaceholderColor = colorResource(R.color.inputHint),
        )
        // remember keeps the same interaction source across recompositions, so the focus state is
        // not lost.
        val interactionSource = remember { MutableInteractionSource() }

        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            OutlinedTextField(
                value = input,
                onValueChange = { onValueChange?.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                trailingIcon = if (showClearIcon && onTrailingIconClick != null) {
                    {
                        // The click only calls the given lambda; it does not clear the text
                        // itself.
                        IconButton(onClick = onTrailingIconClick) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
                singleLine = true,
                interactionSource = interactionSource,
                colors = colors
            )
        }
    }
}

/**
 * The title sits at the start and the switch at the end because of SpaceBetween. checked comes
 * from the caller and changes only through onCheckedChange.
 */
@Composable
fun TitledSwitchRow(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.inputBackground), InputFieldShape)
            .padding(horizontal = DefaultSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyleConfig(color = AppTextColor.secondaryLight).toTextStyle()
        )

        // Only the unchecked thumb colour is set. The checked thumb keeps the SwitchDefaults
        // colour.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = colorResource(R.color.accentSecondary),
                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                uncheckedTrackColor = colorResource(R.color.backgroundSegmentedControl),
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * One tool input (written from its restart lambda, ComposableLambda kind 1; the first commit's body is in no file):
 * [state]'s title, with [unit] after it, over a field that shows [value]. Typing stores the text and calls
 * [onValueChange], the clear icon empties it and calls [onCleared] with the old text, the keyboard's done calls
 * [onDone] with the text.
 */
@Composable
fun ToolInput(
    state: toolinput.ToolInputState,
    value: MutableState<String>,
    unit: String? = null,
    onValueChange: (String) -> Unit,
    onCleared: (String) -> Unit = {},
    onDone: (String) -> Unit = {},
) {
    Column {
        // For example, title "Volume" with unit "ml" shows "Volume (ml)". A null unit shows just
        // the title.
        Text(if (unit == null) state.title else "${state.title} ($unit)")
        // Each callback reads value only after it has been updated, or, for clear, before it is
        // emptied. Unlike TitledInputField, the clear icon is always shown here.
        OutlinedTextField(
            value = value.value,
            onValueChange = { value.value = it; onValueChange(it) },
            trailingIcon = { IconButton(onClick = { val old = value.value; value.value = ""; onCleared(old) }) { Icon(Icons.Filled.Clear, null) } },
            keyboardActions = KeyboardActions(onDone = { onDone(value.value) }),
        )
    }
}
