/*
 * Shows projects as a full-size lazy column of tappable rows, each showing the project's name
 * followed by a divider. A tap passes that row's project item to the click callback.
 */
package app.batches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectWithData
import app.measure.core.MeasureUnitFactory

/** Written from its caller (BatchesContent): the projects, one row each, in the order given; a tap hands the row's project on. */
@Composable
fun BatchList(
    isArchive: Boolean,
    projectList: List<ProjectWithData>,
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    onProjectClicked: (Any?) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are keyed by project id, so on list updates each row's state stays with its
        // project. Duplicate ids in the list would make the lazy list throw.
        items(projectList, key = { it.project.id }) { item ->
            Text(
                text = item.project.name,
                modifier = Modifier.fillMaxWidth().clickable { onProjectClicked(item) }.padding(16.dp),
            )
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
    }
}
