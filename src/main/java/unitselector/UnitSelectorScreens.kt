@file:JvmName("UnitSelectorScreens")

package unitselector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.UnitSelectorViewModel

/**
 * The unit selector, written plain from its restart lambda (`app/callbacks/ManageDevicesComposable` kind 1; the
 * composable is in no file): each measurement type's title with its selected unit.
 */
@Composable
fun UnitSelector(viewModel: UnitSelectorViewModel) {
    val units by viewModel.unitsFlowWrapper.collectAsState()
    Column {
        for (unit in units) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(unit.title), Modifier.weight(1f))
                unit.selectedUnit.stringResId?.let { Text(stringResource(it)) }
            }
        }
    }
}
