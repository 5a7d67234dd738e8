@file:JvmName("OverviewComposables")

package overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import overviewstate.OverviewState

/**
 * An overview, written plain from its restart lambda (`app/callbacks/ManageDevicesComposable` kind 14; the
 * composable is in no file): the state's title and value.
 */
@Composable
fun Overview(state: OverviewState) {
    Column(Modifier.padding(16.dp)) {
        Text(state.title)
        state.value?.let { Text(it) }
    }
}
