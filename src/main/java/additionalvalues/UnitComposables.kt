@file:JvmName("UnitComposables")

package additionalvalues

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.enums.UnitEnum

/** [unit] as a chip with its title, selected while [selected] holds it; a tap stores it there (written plain from `app.callbacks.ComposeSwitchLambda` kind 12). */
@Composable
fun UnitSelector(selected: MutableState<Any?>, unit: UnitEnum) {
    Row {
        FilterChip(selected = selected.value == unit, onClick = { selected.value = unit }, label = { Text(unit.title) })
    }
}
