/*
 * Composes the ABV measurement summary of a batch detail screen from the project held in a Compose
 * state. With no project or no readings it shows only a hint label. Otherwise it lists the three
 * newest readings between dividers, and tapping one opens its edit screen. A final row opens the
 * full list.
 */
package app.batch.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import app.ui2.ClickableLabel
import components.FormDivider as Divider
import app.ui2.arrowIcon
import app.ui2.TextSize as FontSizeConfig
import app.brewing.project.ProjectWithData
import app.ui2.Dimens
import app.ui2.TextStyleConfig
import ui.MeasurementItem

class BatchDetailContent(
    val state: androidx.compose.runtime.MutableState<ProjectWithData?>,
    val fragment: BatchDetailFragment
) {
    @Composable
    operator fun invoke() {
        // Reading state.value during composition makes this content recompose whenever the held
        // project is replaced.
        val project = state.value
        val readings = project?.getSortedAbvReadings()
        // A null project gives null readings, so both a missing project and an empty list end at
        // the hint label.
        if (readings.isNullOrEmpty()) {
            ClickableLabel(
                text = stringResource(R.string.project_detail_no_abv_measurements_yet),
                style = TextStyleConfig(fontSize = FontSizeConfig.small),
                modifier = Modifier.padding(bottom = Dimens.spacing)
            )
            return
        }
        Divider()
        Column {
            // The sort by createdAt here doesn't rely on the order getSortedAbvReadings returns.
            // Readings created at times 1 to 5 show as 5, 4, 3, and a list of fewer than three
            // shows every reading.
            val items = readings
                .sortedByDescending { it.createdAt }
                .take(3)
            for (item in items) {
                val isFlagged = false
                MeasurementItem(
                    item = item,
                    modifier = Modifier.clickable {
                        // Each click lambda captures its own item, so a tap opens the editor for
                        // that reading.
                        fragment.openEditFragment(item)
                    },
                    isFlagged = isFlagged
                )
                Divider()
            }
            // The whole 50 dp row is the touch target, with the label and arrow pushed to opposite
            // ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(50.dp)
                    .clickable {
                        fragment.showAllMeasurements()
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClickableLabel(
                    text = stringResource(R.string.project_detail_show_all)
                )
                arrowIcon()
            }
        }
    }
}
