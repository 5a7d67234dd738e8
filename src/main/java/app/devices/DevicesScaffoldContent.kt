/*
 * Fills the screen with a scrollable device list on the screen background color, with the caller's
 * content padding. The device list is collected from the view model and passed, together with this
 * LazyColumn's scope, to devicesLazyContent, which adds the rows.
 */
package app.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.brewing.project.Device2
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
fun DevicesScaffoldContent(
    viewModel: DeviceViewModel,
    projectId: UUID?,
    onDeviceConnected: () -> Unit,
    onDeviceSelected: (Device2) -> Unit,
    onAddDevice: () -> Unit,
    contentPadding: PaddingValues
) {
    // collectAsState recomposes this content whenever the view model emits a new list; the State
    // itself is passed down so rows read the current value.
    val devicesState = viewModel.devicesState.collectAsState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
        contentPadding = contentPadding
    ) {
        // The LazyColumn scope is passed explicitly as lazyListScope rather than used as a
        // receiver.
        devicesLazyContent(
            devicesState = devicesState,
            projectId = projectId,
            viewModel = viewModel,
            onDeviceConnected = onDeviceConnected,
            onDeviceSelected = onDeviceSelected,
            onAddDevice = onAddDevice,
            lazyListScope = this
        )
    }
}
