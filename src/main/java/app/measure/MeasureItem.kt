package app.measure

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.MeasurementType

// Written from its call in app/devicestate/ScreenLambda kind 1 (no file holds it).
/** One measurement feature, checked while it is in [selected]; a tap hands it to [onSelected]. */
@Composable
fun MeasureItem(item: MeasurementType, selected: MutableState<MutableSet<MeasurementType>>, onSelected: (MeasurementType) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onSelected(item) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = item in selected.value, onCheckedChange = { onSelected(item) })
        Text(stringResource(item.title))
    }
}
