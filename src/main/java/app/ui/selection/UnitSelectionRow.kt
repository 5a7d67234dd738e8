package app.ui.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.brewing.MeasurementUnit

/**
 * One measurement type's units (ItemContentLambda kind 0, written from that call): the type's title
 * and its units by name, the selected one bold; a tap hands the unit to onSelect.
 */
@Composable
fun UnitSelectionRow(
    modifier: Modifier,
    title: Int,
    units: List<MeasurementUnit>,
    selectedUnit: MeasurementUnit,
    onSelect: (Any?) -> Unit,
) {
    Column(modifier) {
        Text(stringResource(title))
        Row {
            units.forEach { unit ->
                Text(
                    unit.keyName,
                    Modifier.clickable { onSelect(unit) },
                    fontWeight = if (unit == selectedUnit) FontWeight.Bold else null,
                )
            }
        }
    }
}
