package com.jalrezo.masterapp.debug.register_device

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
import androidx.fragment.app.viewModels
import app.debug.hilt.ClickAction
import app.debug.hilt.DeviceName
import app.debug.hilt.DeviceViewModel
import app.debug.hilt.HiltBaseFragment
import com.jalrezo.masterapp.R

/**
 * The debug menu's register-device screen (the graph's `debugRegisterDeviceFragment`; missing, written from its
 * Hilt base and view model): this device's identity and editable name, a new identity, the check-in and its answer.
 */
internal class DebugRegisterDeviceFragment : HiltBaseFragment<DeviceViewModel>() {
    override val viewModel: DeviceViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val state by viewModel.stateFlow.collectAsState()
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(state.uuid.toString())
            OutlinedTextField(value = state.deviceName, onValueChange = { viewModel.handleEvent(DeviceName(it)) })
            Button(onClick = { ClickAction(viewModel, 0).invoke() }) { Text(stringResource(R.string.reset)) }
            Button(onClick = { ClickAction(viewModel, 1).invoke() }) { Text(stringResource(R.string.debug_check_in)) }
            state.backendResponse?.let { Text(it) }
        }
    }
}
