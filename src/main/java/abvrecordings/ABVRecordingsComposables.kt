package abvrecordings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.AbvReading
import app.ui2.ClickableLabel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import components.FormDivider
import ui.MeasurementItem

/**
 * The ABV readings list's body (written from its caller, ABVRecordingsFragment): nothing while loading, a
 * hint when the batch has no readings, else one row a reading.
 */
@Composable
fun ABVRecordingsComposables(state: List<AbvReading>?, fragment: ABVRecordingsFragment) {
    val readings = state ?: return
    if (readings.isEmpty()) {
        ClickableLabel(stringResource(R.string.project_detail_no_abv_measurements_yet), Modifier.padding(16.dp))
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        items(readings) { reading ->
            MeasurementItem(reading)
            FormDivider()
        }
    }
}
