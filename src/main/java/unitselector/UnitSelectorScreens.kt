@file:JvmName("UnitSelectorScreens")

package unitselector

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.brewing.MeasurementUnit
import app.brewing.UnitSelectorViewModel
import app.ui.selection.LazyListContent
import app.ui.selection.SelectUnit

/**
 * The unit selector, written plain from its restart lambda (`app/callbacks/ManageDevicesComposable` kind 1; the
 * composable is in no file): one row per measurement type (`LazyListContent` kind 0, `UnitSelectionRow`), a unit
 * tapped goes to the view model as a [SelectUnit].
 */
@Composable
fun UnitSelector(viewModel: UnitSelectorViewModel) {
    val units by viewModel.unitsFlowWrapper.collectAsState()
    LazyColumn(content = LazyListContent(units, { viewModel.onEvent(SelectUnit(it as MeasurementUnit)) }, 0))
}
