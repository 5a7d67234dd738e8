@file:JvmName("ProjectComposables")

package z

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.ProjectViewModel

/**
 * The projects section's header (written from its restart lambda, `app.graph.ScreenContentLambda` kind 1): a tap calls
 * [onToggle], the arrow shows [expanded]; [onProjectSelected] is handed on by the section's rows, which are in no file.
 */
@Composable
fun ProjectSection(viewModel: ProjectViewModel, expanded: Boolean, onProjectSelected: (Any?) -> Unit, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(16.dp)) {
        Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}
