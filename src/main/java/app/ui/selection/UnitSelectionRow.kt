package app.ui.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.brewing.MeasurementUnit
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

/**
 * One measurement type's units (ItemContentLambda kind 0, written from that call): the type's title
 * and its units by their titles (the unit's string, else its own title), the selected one bold; a tap marks the
 * unit and hands it to onSelect.
 */
@Composable
fun UnitSelectionRow(
    modifier: Modifier,
    title: Int,
    units: List<MeasurementUnit>,
    selectedUnit: MeasurementUnit,
    onSelect: (Any?) -> Unit,
) {
    val selected = remember(selectedUnit) { mutableStateOf(selectedUnit) }
    Column(modifier) {
        Text(stringResource(title))
        Row {
            units.forEach { unit ->
                Text(
                    unit.stringResId?.let { stringResource(it) } ?: (unit as? LayoutFormSelectionItem)?.title ?: unit.keyName,
                    Modifier.clickable { selected.value = unit; onSelect(unit) },
                    fontWeight = if (unit == selected.value) FontWeight.Bold else null,
                )
            }
        }
    }
}
