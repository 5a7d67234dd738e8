/*
 * Draws one device row, taken from the list at index, inside a Box whose modifier depends on where
 * the row sits and how long the list is. Clicking the row runs a DeviceConnectAction. With a
 * project, that action syncs the device into the project; without one, it passes the device back
 * to the caller. Spacing and dividers follow from the row's position, so the same composable
 * serves every row.
 */
package app.devices

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.brewing.project.Device2
import app.colors.ColorHelper
import app.ui2.divider
import app.ui.modifiers.listItemModifier
import app.ui.rows.DeviceRow
import app.ui2.Dimens
import java.util.UUID

@Composable
fun DeviceListItem(
    instruments: List<Device2>,
    projectId: UUID?,
    viewModel: DeviceViewModel,
    devicesState: State<List<Device2>>,
    onInstrumentSelected: (Device2) -> Unit,
    onDeviceConnected: () -> Unit,
    index: Int
) {
    // index must be valid for instruments, while size and lastIndex come from devicesState, so
    // both must hold the same list, as devicesLazyContent passes them.
    val instrument = instruments[index]
    // Only the row at index 0 gets top padding, every row gets horizontal list padding, and
    // listItemModifier also receives the index and the total count.
    Box(
        modifier = listItemModifier(
            index,
            devicesState.value.size,
            Modifier
                .padding(top = if (index == 0) Dimens.listPadding else 0.dp)
                .padding(horizontal = Dimens.listPadding)
        )
    ) {
        // Read here so that the action's LiveData observer is bound to the lifecycle of the
        // current composition.
        val lifecycleOwner = LocalLifecycleOwner.current
        DeviceRow(
            imageResId = instrument.type.imageResId,
            usesVector = instrument.type.usesVector,
            name = instrument.name,
            color = ColorHelper.getTiltColor(instrument),
            trailingContent = null,
            selected = false,
            onDeviceClick = remember(projectId, viewModel, instrument, lifecycleOwner, onDeviceConnected, onInstrumentSelected) {
                // Built only when one of the six remember keys changes; other recompositions reuse
                // the earlier action instance.
                DeviceConnectAction(
                    projectId = projectId,
                    viewModel = viewModel,
                    instrument = instrument,
                    lifecycleOwner = lifecycleOwner,
                    onDeviceSelected = onInstrumentSelected,
                    onDeviceConnected = onDeviceConnected
                )
            }
        )
        // With three devices, indices 0 and 1 get a divider and index 2, the lastIndex, does not.
        if (index != devicesState.value.lastIndex) {
            divider()
        }
    }
}
