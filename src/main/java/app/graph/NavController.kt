@file:JvmName("NavController")

package app.graph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrezo.masterapp.R
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * The measurement graph screen, written from its callers (MeisterGraphFragment, ScreenContentLambda kind 0): the
 * batch's readings over time on the chart, the measurement against the temperature or, once the batch has an original
 * gravity, the ABV; [showFilters] (the fragment's filter menu item) opens the panel of modes and time windows,
 * and [onDismiss] closes it.
 */
@Composable
fun GraphScreen(
    viewModel: GraphViewModel = viewModel(),
    projectId: UUID,
    showFilters: Boolean,
    onDismiss: () -> Unit,
) {
    LaunchedEffect(projectId) { viewModel.projectId.value = projectId }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(showFilters, SendEventContinuation(viewModel, showFilters, null) as suspend CoroutineScope.() -> Unit)
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        GraphFilterPanel(
            state.graphModes,
            state.graphFilters,
            { mode: GraphMode -> viewModel.sendEvent(GraphModeSelected(mode)) },
            { filter: GraphFilter -> viewModel.sendEvent(GraphFilterSelected(filter)) },
            state.showFilters,
            onDismiss,
        )
        val secondary = if (state.graphModes.selectedMode == GraphMode.abv) state.abvSeries else state.temperatureSeries
        showGraph(Modifier.fillMaxWidth().weight(1f), true, state.measurementSeries, secondary, state.timestampSeries)
    }
}

/** The filter panel of the graph screen (ScreenLayoutLambda kind 0): the modes offered and the time windows. */
@Composable
fun GraphFilterPanel(
    graphModes: GraphModes,
    graphFilters: GraphFilters,
    onModeSelected: (GraphMode) -> Unit,
    onFilterSelected: (GraphFilter) -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    if (!visible) return
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Row {
            GraphMode.entries.filter { it in graphModes.options }.forEach { mode ->
                FilterChip(
                    selected = mode == graphModes.selectedMode,
                    onClick = { onModeSelected(mode) },
                    label = { Text(stringResource(if (mode == GraphMode.abv) R.string.abv else R.string.temperature)) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        Row {
            GraphFilter.entries.filter { it in graphFilters.options }.forEach { filter ->
                FilterChip(
                    selected = filter == graphFilters.selectedFilter,
                    onClick = { onFilterSelected(filter) },
                    label = { Text(filter.name) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_close)) }
    }
}
