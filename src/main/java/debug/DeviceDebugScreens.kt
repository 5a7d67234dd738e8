/*
 * Renders a debug form driven by DeviceViewModel's state flow. It shows the device UUID, a name
 * field that sends each edit back as a DeviceName event, two buttons that invoke ClickAction on
 * the view model, and the backend response once there is one.
 */
@file:JvmName("DeviceDebugScreens")

package debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.debug.hilt.ClickAction
import app.debug.hilt.DeviceName
import app.debug.hilt.DeviceViewModel
import com.jalrezo.masterapp.R

/**
 * The debug register-device screen's content (`DebugRegisterDeviceFragment` shows it; its restart lambda is
 * `app/callbacks/ManageDevicesComposable` kind 5): this device's identity and editable name, a new identity, the
 * check-in and its answer.
 */
@Composable
internal fun DeviceDetails(viewModel: DeviceViewModel) {
    // Each new state recomposes the column. The field's value comes from this state, so typed text
    // appears only after the view model updates deviceName.
    val state by viewModel.stateFlow.collectAsState()
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.uuid.toString())
        OutlinedTextField(value = state.deviceName, onValueChange = { viewModel.handleEvent(DeviceName(it)) })
        // A new ClickAction is built and invoked on each tap; only its second argument, 0 here and
        // 1 below, tells the two buttons apart.
        Button(onClick = { ClickAction(viewModel, 0).invoke() }) { Text(stringResource(R.string.reset)) }
        Button(onClick = { ClickAction(viewModel, 1).invoke() }) { Text(stringResource(R.string.debug_check_in)) }
        // While backendResponse is null, nothing is shown.
        state.backendResponse?.let { Text(it) }
    }
}
