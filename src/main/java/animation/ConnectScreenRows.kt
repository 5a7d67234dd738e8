/*
 * Renders one device-group choice as a stateless row: the caller owns which group is selected and
 * passes it in as selected, and both the row and its radio button report a tap through the same
 * onClick.
 */
@file:JvmName("ConnectScreens")

package animation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.enums.DeviceGroup

/** A device group to pick (written from its restart lambda, `DispatchingContent` kind 1): a tap picks it, the info icon calls [onInfoClicked]. */
@Composable
fun DeviceGroupRow(selected: Boolean, deviceGroup: DeviceGroup, onClick: () -> Unit, onInfoClicked: () -> Unit, modifier: Modifier) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        // Weight 1 gives the name all the width left over, which pushes the info icon to the row's
        // end.
        Text(stringResource(deviceGroup.nameStringId), Modifier.weight(1f))
        // The icon button handles its own tap, so tapping info does not also pick the group.
        IconButton(onClick = onInfoClicked) { Icon(Icons.Filled.Info, contentDescription = null) }
    }
}
