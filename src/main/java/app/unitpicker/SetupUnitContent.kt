package app.unitpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.config.UnitPreferences
import app.instrumentdata.InstrumentSettings
import app.setup.SetupUnitItem

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The offered units, the item's current one marked; a tap hands the unit to [onChange] while the instrument is active. */
@Composable
fun SetupUnitContent(item: SetupUnitItem, units: UnitPreferences, settings: InstrumentSettings, onChange: (Any?) -> Unit) {
    Column {
        for (unit in units.units) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = unit == item.selectedUnit, onClick = { onChange(unit) }, enabled = settings.isActive)
                Text(unit)
            }
        }
    }
}
