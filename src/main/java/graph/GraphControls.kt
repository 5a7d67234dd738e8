@file:JvmName("GraphControls")

package graph

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graph.GraphFilter
import app.graph.GraphFilters
import app.graph.GraphMode
import app.graph.GraphModes

// The graph's mode and filter pickers, written plain from their restart lambdas
// (`app.callbacks.ComposeRouterLambda` kinds 1, 2): one chip an option, the selected one marked.

@Composable
fun GraphModeSelector(modifier: Modifier, modes: GraphModes, onSelect: (GraphMode) -> Unit) {
    Row(modifier) {
        for (mode in modes.options) {
            FilterChip(selected = mode == modes.selectedMode, onClick = { onSelect(mode) }, label = { Text(mode.name) })
        }
    }
}

@Composable
fun GraphFilterSelector(modifier: Modifier, filters: GraphFilters, onSelect: (GraphFilter) -> Unit) {
    Row(modifier) {
        for (filter in filters.options) {
            FilterChip(selected = filter == filters.selectedFilter, onClick = { onSelect(filter) }, label = { Text(filter.name) })
        }
    }
}
