/*
 * Holds two builders that take their scope as a parameter. One adds the device list items to a
 * LazyListScope. The other registers the three routes of the choose-recording flow on a
 * NavGraphBuilder, sharing one fragment, one controller and several State objects between the
 * screens.
 */
package app.devices

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.brewing.project.Device2
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import java.util.UUID

/**
 * Adds either a single placeholder or one item per device, and then always an add-device card, so
 * an empty list yields exactly two items.
 */
fun devicesLazyContent(
    devicesState: State<List<Device2>>,
    projectId: UUID?,
    viewModel: DeviceViewModel,
    onDeviceConnected: () -> Unit,
    onDeviceSelected: (Device2) -> Unit,
    onAddDevice: () -> Unit,
    lazyListScope: LazyListScope
) {
    if (devicesState.value.isEmpty()) {
        lazyListScope.item(key = "noDevices", contentType = null, content = { NoDevicePlaceholder() })
    } else {
        // The list is captured once, so each row indexes the same snapshot that itemsIndexed
        // iterates.
        val list = devicesState.value
        // Keys are deviceId values, which must be distinct within the list because a lazy list
        // rejects duplicate keys.
        lazyListScope.itemsIndexed(list, key = { _, device -> device.deviceId }) { index, _ ->
            DeviceListItem(
                instruments = list,
                projectId = projectId,
                viewModel = viewModel,
                devicesState = devicesState,
                onInstrumentSelected = onDeviceSelected,
                onDeviceConnected = onDeviceConnected,
                index = index
            )
        }
    }
    // Added after either branch, so the add-device card is always the last item.
    lazyListScope.item(key = "addDeviceButton", contentType = null, content = { AddDeviceCard(Modifier, onClick = onAddDevice) })
}

/**
 * Registers the select_source, smartref_measurements and instruments_measurements destinations; no
 * start destination is chosen here.
 */
fun chooseRecordingNavGraph(
    navController: NavHostController,
    fragment: ChooseRecordingDialogFragment,
    sourceState: State<*>,
    selectionState: State<*>,
    measurementState: State<*>,
    smartRefState: State<*>,
    navGraphBuilder: NavGraphBuilder
) {
    // Only this route sets transitions, and it uses the same enter and exit transitions for both
    // push and pop.
    navGraphBuilder.composable(
        route = "select_source",
        enterTransition = screenEnterTransition(),
        exitTransition = screenExitTransition(),
        popEnterTransition = screenEnterTransition(),
        popExitTransition = screenExitTransition()
    ) {
        SelectSourceScreen(navController, fragment, sourceState, selectionState)
    }
    navGraphBuilder.composable("smartref_measurements") {
        SmartRefMeasurementsScreen(fragment, navController, measurementState, sourceState, smartRefState)
    }
    // The {instrumentId} placeholder makes this route match any single path segment after
    // instruments_measurements/.
    navGraphBuilder.composable("instruments_measurements/{instrumentId}") {
        InstrumentsMeasurementsScreen(fragment, navController, measurementState)
    }
}
