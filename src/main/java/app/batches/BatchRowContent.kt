package app.batches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectWithData
import app.measure.core.MeasureUnitFactory

/**
 * The row content of a batch list that the merged app/graph/ChartSetupLambda (kind 1) hands to `items`, written from
 * that caller: the batch at the index, drawn as BatchList draws a row; a tap hands the batch on.
 */
@Suppress("UNUSED_PARAMETER")
fun BatchRowContent(
    items: List<*>,
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    projects: List<*>,
    isArchive: Boolean,
    onProjectClicked: Function1<*, *>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = projects[index] as ProjectWithData
    @Suppress("UNCHECKED_CAST")
    val onClick = onProjectClicked as (Any?) -> Any?
    Text(
        text = item.project.name,
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
    )
    HorizontalDivider()
}
