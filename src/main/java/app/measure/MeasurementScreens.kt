/*
 * Draws the measurement mode picker as a full-screen list of every MeasurementMode entry, and the
 * stored mode is highlighted in semi-bold ghost colour. MeasurementModeScreen collects the view
 * model's mode flow as State. It passes that State, the entries and a click handler bound to the
 * view model to ListContentLambda. ModeItem renders a single clickable row that reports its mode
 * on tap.
 */
@file:JvmName("MeasurementScreens")

package app.measure

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lists.ListContentLambda
import components.StyledText
import app.ui2.Dimens
import app.ui.layout.ScreenList
import app.ui2.TextStyleConfig
import app.ui2.TextColor as AppColor
import app.ui2.TextWeight as AppFontWeight
import app.viewmodels.ViewModelLambda
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode

@Composable
fun ModeItem(
    mode: MeasurementMode,
    isSelected: Boolean,
    modifier: Modifier,
    onModeClick: (MeasurementMode) -> Unit,
) {
    // The caller's modifier comes first. Because clickable follows padding, the tap target covers
    // only the area inside the padding.
    Row(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemPadding)
            .clickable { onModeClick(mode) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = mode.title(LocalContext.current),
            style = if (isSelected) {
                TextStyleConfig(fontWeight = AppFontWeight.semiBold, color = AppColor.ghost)
            } else {
                TextStyleConfig()
            },
        )
    }
}

@Composable
fun MeasurementModeScreen(
    viewModel: MeasurementViewModel = hiltViewModel(),
) {
    // Until the flow emits, default_ is shown as the selected mode.
    val selectedMode = viewModel.measurementModeFlow.collectAsState(initial = MeasurementMode.default_)
    // Keyed on the view model, so recompositions reuse the same handler instance.
    val onModeClick = remember(viewModel) { ViewModelLambda(viewModel, 7) }
    val entries = MeasurementMode.entries

    ScreenList(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
        contentPadding = PaddingValues(Dimens.screenPadding),
        content = remember(entries, selectedMode, onModeClick) {
            // The key is the State object, not its value, so this content survives mode changes
            // and reads the new value when rows recompose.
            ListContentLambda(entries, selectedMode, onModeClick, 1)
        },
    )
}
